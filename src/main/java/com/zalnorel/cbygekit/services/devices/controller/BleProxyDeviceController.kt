/*
 * Sends mesh commands for one device by relaying them through another device that acts as a BLE
 * proxy. Each send resolves the destination address, runs the inherited support check, waits up to
 * ten seconds for a proxy manager, and hands the command to the proxy device's BLE controller.
 * Errors from any of these steps are logged and converted to DeviceCommandException, while
 * indication calls go straight to the indicate use case. Construction fails for device types
 * marked as lacking mesh support.
 */
package com.zalnorel.cbygekit.services.devices.controller

import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.BleProxyManager
import com.zalnorel.cbygekit.services.devices.BleProxyManagerProvider
import com.zalnorel.cbygekit.services.devices.DeviceManagerImpl
import com.zalnorel.cbygekit.services.devices.MeshDataProvider
import com.zalnorel.cbygekit.services.devices.getMeshAddress
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand
import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandException
import com.zalnorel.cbygekit.services.devices.exception.DeviceException
import com.zalnorel.cbygekit.services.devices.exception.ProxyDeviceNotAvailableException
import com.zalnorel.cbygekit.services.devices.exception.UnsupportedDeviceTypeException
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
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * [DeviceController] that use a [ConnectionType.BLE_PROXY] to send commands.
 */
internal class BleProxyDeviceController(
    private val deviceId: DeviceId,
    deviceManager: DeviceManagerImpl,
    private val meshDataProvider: MeshDataProvider,
    private val proxyManagerProvider: BleProxyManagerProvider,
    private val indicateDeviceUseCase: IndicateDeviceUseCase,
) : AbstractDeviceController(deviceManager) {

    override val connectionType: ConnectionType = ConnectionType.BLE_PROXY

    /**
     * Rejecting NoMesh types here means an instance can only exist for a device that can be
     * reached by mesh address.
     */
    init {
        if (Capability.NoMesh in deviceManager.deviceType.capabilities) {
            throw UnsupportedDeviceTypeException("${deviceManager.deviceType} doesn't support mesh")
        }
    }

    override val connectionStateFlow: SharedFlow<ConnectionState>
        get() = TODO()

    /**
     * Suspends until the provider emits a non-null manager. After 10,000 ms withTimeout throws
     * TimeoutCancellationException, which proxyDeviceController turns into an error result.
     */
    private suspend fun proxyManager(): BleProxyManager? = withTimeout(10_000) {
        proxyManagerProvider.observeBleProxyManager().filterNotNull().first()
    }

    /**
     * Both a missing proxy device manager and a timeout end up as Err, so callers see these
     * failures only through the Result.
     */
    private suspend fun proxyDeviceController(): Result<DeviceController, DeviceException> {
        val result: Result<DeviceController, Throwable> = try {
            val manager = proxyManager()?.getProxyDeviceManager()
                ?: throw ProxyDeviceNotAvailableException("BLE proxy is not available")
            Ok(manager.getMainDeviceController(ConnectionType.BLE))
        } catch (e: Throwable) {
            // Plain cancellations propagate; timeouts become errors
            if (e is CancellationException && e !is TimeoutCancellationException) {
                throw e
            }
            Err(e)
        }

        // A DeviceException passes through unchanged, so a ProxyDeviceNotAvailableException keeps
        // its type. Any other throwable is wrapped, with the original kept as the cause.
        return result.mapError {
            val exception = when (it) {
                is DeviceException -> it
                else -> DeviceException("Can't get BLE proxy device controller", it)
            }

            exception
        }
    }

    /**
     * A null destination targets the device's own mesh address. An isSelf address is replaced by
     * the device's address narrowed to the element from deviceId. Any other address is used as
     * given.
     */
    private suspend fun getRealAddress(destination: MeshAddress?): MeshAddress = when {
        destination == null -> meshDataProvider.getMeshAddress(deviceId)
        destination.isSelf -> meshDataProvider.getMeshAddress(deviceId).withElement(deviceId.elementId)
        else -> destination
    }

    override suspend fun <T> sendCommand(
        command: DeviceCommand<T, *>,
        destination: MeshAddress?,
    ): Result<T, DeviceCommandException> {

        val address = getRealAddress(destination)

        // A failed support check short-circuits flatMap, so an unsupported command causes no proxy
        // lookup and no timeout wait.
        return checkSupport(command, address)
            .flatMap {
                proxyDeviceController().flatMap {
                    it.sendCommand(command = command, destination = address)
                }
            }.onFailure {
                // Logs the caller's original destination, which may be null, rather than the
                // resolved address.
                log.d(it, "Can't send command #${command.instanceId} $command to $destination")
            }.mapError {
                // Errors already of type DeviceCommandException are kept. Other errors are wrapped
                // with the command's instance id and simple name.
                it as? DeviceCommandException ?: DeviceCommandException("Can't send command #${command.instanceId} ${command.simpleName}", it)
            }
    }

    override suspend fun <T> sendMulticastCommand(
        command: DeviceCommand<T, *>,
        destination: MeshAddress?,
    ): Result<Flow<T>, DeviceCommandException> {
        // Follows the same resolve, check, relay and error-conversion path as sendCommand, but the
        // proxy controller returns a flow of results instead of one value.
        val address = getRealAddress(destination)
        return checkSupport(command, address)
            .flatMap { proxyDeviceController().flatMap { it.sendMulticastCommand(command = command, destination = address) } }
            .onFailure { log.d(it, "Can't send command #${command.instanceId} $command to $destination") }
            .mapError {
                it as? DeviceCommandException ?: DeviceCommandException("Can't send command #${command.instanceId} ${command.simpleName}", it)
            }
    }

    /**
     * Indication goes through the use case, not through the proxy connection.
     */
    override suspend fun startIndicate(): Result<Unit, Throwable> = indicateDeviceUseCase.startIndicate()

    override suspend fun stopIndicate(): Result<Unit, Throwable> = indicateDeviceUseCase.stopIndicate()

    override fun observeIndicateState(): Flow<IndicateDeviceState> = indicateDeviceUseCase.observeState()

    companion object {
        private val log = Logging.getLogger(BleProxyDeviceController::class.simpleName!!)
    }
}
