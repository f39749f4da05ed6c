/*
 * Feeds component updates from the kit's device state flow into the shared component caches, next
 * to the per-key observers injected under the GE qualifier. Collection starts in init, so it runs
 * from construction in stateScope. Each state part is turned into components by the mapper
 * registered for its class, and non-empty results are stored for the device id converted to the
 * app's type.
 */
package com.selrono.oneapp.data.devices.ge

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.DeviceStatePart
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.data.devices.common.ComponentObserver
import com.selrono.oneapp.data.devices.common.DeviceComponentsDataSource
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceStatePartToComponentsMapper
import com.selrono.oneapp.data.di.GE
import com.selrono.oneapp.data.errors.GEErrorMapper
import com.selrono.oneapp.data.extensions.toAppType
import com.selrono.oneapp.data.logging.NoopTree
import com.selrono.oneapp.domain.devices.model.ComponentKey
import com.selrono.oneapp.domain.devices.model.DeviceId
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@Singleton
internal class GEDeviceComponentsDataSource
@Inject constructor(private val deviceService: DeviceService,
                    private val errorMapper: GEErrorMapper,
                    private val geDeviceStatePartToComponentsMappers: Map<Class<out DeviceStatePart>,
                            @JvmSuppressWildcards GEDeviceStatePartToComponentsMapper<*>>,
                    @GE override val observers: Map<Class<out ComponentKey<*>>,
                            @JvmSuppressWildcards ComponentObserver<DeviceId>>,
                    appDispatchers: AppDispatchers)
    : DeviceComponentsDataSource(appDispatchers) {

    init {
        observeDeviceComponents()
    }

    private fun observeDeviceComponents() {
        deviceService
            .deviceStateFlow
            .catch { error -> log.e(errorMapper.map(error)) }
            .onEach { deviceStateInfo ->
                val deviceStateMapper = geDeviceStatePartToComponentsMappers[
                    deviceStateInfo.state.javaClass]
                        // Mappers are keyed by the exact runtime class of the state part; a part
                        // without a mapper is skipped.
                        as? GEDeviceStatePartToComponentsMapper<DeviceStatePart> ?: return@onEach
                val components = deviceStateMapper.map(deviceStateInfo.state)

                // Null or empty mapping results leave the caches unchanged.
                components?.also {
                    if (it.isNotEmpty()) {
                        val deviceId = deviceStateInfo.deviceId.toAppType()
                        updateComponents(deviceId, *it.toTypedArray())
                    }
                }
            }
            .launchIn(stateScope)
    }

    // Every key gets the largest possible max age.
    override fun cacheMaxAge(key: ComponentKey<*>): Long = Long.MAX_VALUE

    companion object {
        private const val traceEnabled: Boolean = false
        /**
         * A getter, so the tag is applied on each use.
         */
        private val log: Timber.Tree get() = Timber.tag("GEDeviceComponentsDataSource")
        private val trace: Timber.Tree get() = NoopTree
        /**
         * Five minutes, which is 300000 milliseconds.
         */
        val DEFAULT_KEEP_IN_CACHE = TimeUnit.MINUTES.toMillis(5)
    }
}
