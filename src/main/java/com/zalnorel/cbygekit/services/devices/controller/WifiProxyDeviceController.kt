/*
 * Routes commands for one device through a Wi-Fi proxy instead of a direct link. Each send
 * resolves the target mesh address and checks that the command is supported. It then waits up to
 * ten seconds for a proxy manager and asks that manager for the proxy's own device controller. The
 * send is handed to that controller, and any failure along the way becomes a
 * DeviceCommandException. Indication calls go unchanged to the indicate use case, and construction
 * fails for device types marked NoMesh.
 */
package com.zalnorel.cbygekit.services.devices.controller

import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.DeviceManagerImpl
import com.zalnorel.cbygekit.services.devices.MeshDataProvider
import com.zalnorel.cbygekit.services.devices.WifiProxyManager
import com.zalnorel.cbygekit.services.devices.WifiProxyManagerProvider
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand
import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandException
import com.zalnorel.cbygekit.services.devices.exception.DeviceException
import com.zalnorel.cbygekit.services.devices.exception.ProxyDeviceNotAvailableException
import com.zalnorel.cbygekit.services.devices.exception.UnsupportedDeviceTypeException
import com.zalnorel.cbygekit.services.devices.getMeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.IndicateDeviceState
import com.zalnorel.cbygekit.services.devices.usecase.IndicateDeviceUseCase
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal class WifiProxyDeviceController(
    private val deviceId: DeviceId,
    deviceManager: DeviceManagerImpl,
    private val meshDataProvider: MeshDataProvider,
    private val proxyManagerProvider: WifiProxyManagerProvider,
    private val indicateDeviceUseCase: IndicateDeviceUseCase
) : AbstractDeviceController(deviceManager) {

    override val connectionType: ConnectionType = ConnectionType.WIFI_PROXY
    override val connectionStateFlow: StateFlow<ConnectionState>
        get() = throw NotImplementedError()

    init {
        // Every send resolves a mesh address for this device, so a type flagged NoMesh is rejected
        // before the controller can be used.
        if (deviceManager.deviceType.capabilities.contains(Capability.NoMesh)) {
            throw UnsupportedDeviceTypeException("${deviceManager.deviceType} doesn't support mesh")
        }
    }

    /**
     * Suspends until the provider emits its first non-null manager; if none arrives within the
     * timeout, withTimeout throws TimeoutCancellationException, which proxyDeviceController turns
     * into an error result.
     */
    private suspend fun proxyManager(): WifiProxyManager = withTimeout(PROXY_MANAGER_TIMEOUT) {
        proxyManagerProvider.observeWifiProxyManager()
            .filterNotNull()
            .first()
    }

    private suspend fun proxyDeviceController(): Result<DeviceController, DeviceException> {
        // A null proxy controller is thrown as ProxyDeviceNotAvailableException only so that the
        // catch below turns it into an Err like any other failure.
        val result: Result<DeviceController, Throwable> = try {
            Ok(
                proxyManager().getProxyDeviceController()
                    ?: throw ProxyDeviceNotAvailableException("WiFi proxy is not available")
            )
        } catch (e: Throwable) {
            // Timeouts become errors, any other cancellation is propagated
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            Err(e)
        }
        // Errors that are already DeviceException pass through as they are; anything else, such as
        // a timeout, is wrapped with the original as its cause.
        return result.mapError {
            if (it is DeviceException) it else DeviceException("Can't get WIFI proxy device controller", it)
        }
    }

    /**
     * A null destination means the device's own address; a self destination is that address
     * narrowed to the device's element id; any other address is used as given.
     */
    private suspend fun getRealAddress(destination: MeshAddress?): MeshAddress = when {
        destination == null -> meshDataProvider.getMeshAddress(deviceId)
        destination.isSelf -> meshDataProvider.getMeshAddress(deviceId).withElement(deviceId.elementId)
        else -> destination
    }

    override suspend fun <T> sendCommand(
        command: DeviceCommand<T, *>,
        destination: MeshAddress?
    ) = getRealAddress(destination)
        .let { address ->
            checkSupport(command, address).flatMap {
                // The support check runs before the proxy lookup, so an unsupported command fails
                // at once instead of waiting up to the proxy timeout.
                proxyDeviceController()
            }.onFailure {
                // Only failures of the support check or the proxy lookup are logged here, not
                // failures of the delegated send.
                log.d(it, "Can't send command #${command.instanceId} ${command.simpleName}")
            }.flatMap {
                it.sendCommand(command, address)
            }
        }.mapError {
            if (it is DeviceCommandException) it else DeviceCommandException(
                "Can't send command #${command.instanceId} ${command.simpleName}", it
            )
        }

    /**
     * Follows the same address, support, proxy and wrapping steps as sendCommand, but the proxy
     * controller returns a flow of responses instead of a single value.
     */
    override suspend fun <T> sendMulticastCommand(
        command: DeviceCommand<T, *>,
        destination: MeshAddress?
    ): Result<Flow<T>, DeviceCommandException> =
        getRealAddress(destination)
            .let { address ->
                checkSupport(command, address).flatMap {
                    proxyDeviceController()
                }.onFailure {
                    log.d(it, "Can't send command #${command.instanceId} ${command.simpleName}")
                }.flatMap {
                    it.sendMulticastCommand(command, address)
                }
            }.mapError {
                if (it is DeviceCommandException) it else DeviceCommandException(
                    "Can't send command #${command.instanceId} ${command.simpleName}",
                    it
                )
            }

    override suspend fun startIndicate() = indicateDeviceUseCase.startIndicate()

    override suspend fun stopIndicate() = indicateDeviceUseCase.stopIndicate()

    override fun observeIndicateState(): Flow<IndicateDeviceState> = indicateDeviceUseCase.observeState()

    companion object {
        private val log = Logging.getLogger("WifiProxyDeviceController")
        // Time in milliseconds, the unit withTimeout takes for a Long, so ten seconds.
        private const val PROXY_MANAGER_TIMEOUT = 10_000L
    }
}
