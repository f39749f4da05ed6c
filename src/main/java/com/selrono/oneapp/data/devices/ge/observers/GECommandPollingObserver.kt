/*
 * Periodically asks a device to send a command so that it reports fresh state, without producing
 * component values itself. On each tick of interval, observe picks a device controller for the id,
 * builds a new command from commandClass by reflection and sends it, then maps the tick to an
 * empty list. When requiresDirectConnection is set, the controller is requested over BLE. The
 * constructor checks that the polling interval stays below the components data source's cache
 * lifetime.
 */
package com.selrono.oneapp.data.devices.ge.observers

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.selrono.oneapp.common.extensions.interval
import com.selrono.oneapp.data.devices.ge.GEDeviceComponentsDataSource
import com.selrono.oneapp.data.extensions.toGEType
import com.selrono.oneapp.data.logging.NoopTree
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import java.util.concurrent.TimeUnit

abstract class GECommandPollingObserver(
    private val commandClass: Class<out DeviceCommand<*, *>>,
    private val interval: Long = TimeUnit.SECONDS.toMillis(30),
    internal val requiresDirectConnection: Boolean = false,
    internal val deviceService: DeviceService,
) : GEComponentObserver {

    init {
        // require throws IllegalArgumentException during construction unless interval is strictly
        // less than DEFAULT_KEEP_IN_CACHE, compared as a raw Long; the default is 30 seconds,
        // which is 30000 ms.
        require(interval < GEDeviceComponentsDataSource.DEFAULT_KEEP_IN_CACHE) {
            "Polling interval should be less then keep in cache lifetime"
        }
    }

    override suspend fun observe(id: GEDeviceId): Flow<List<Component>> {
        return interval(interval).onEach {
            val controller = if (!requiresDirectConnection) {
                deviceService.getDeviceController(id.toGEType())
            } else {
                deviceService.getDeviceController(id.toGEType(), ConnectionType.BLE)
            }
            // newInstance needs a no-argument constructor on commandClass and creates a fresh
            // command object on every tick.
            val command = commandClass.newInstance()
            // A null controller skips this tick's send without failing the flow, and the next tick
            // tries again.
            controller?.sendCommand(command)
        }.map {
            // Polling only triggers the command; no components are emitted directly
            emptyList<Component>()
        }
    }

    companion object {
        /**
         * The log and trace getters build a tagged tree on every access; with traceEnabled false,
         * trace always resolves to NoopTree.
         */
        private const val traceEnabled = false

        private val log: Timber.Tree
            get() = Timber.tag("GECommandPollingObserver")

        private val trace: Timber.Tree
            get() = if (traceEnabled) Timber.tag("Trace:GECommandPollingObserver") else NoopTree
    }
}
