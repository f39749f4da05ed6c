/*
 * Forwards commands for one device to a controller picked per call by the device manager. It falls
 * back to the manager's default controller when the mesh proxy cannot be reached. Both send
 * methods first run checkSupport, then go through withBestController with the command's supported
 * connection types. They turn a thrown DeviceOperationException into a DeviceCommandException
 * result. Indication goes to the indicate use case, and RSSI is read from the default controller.
 */
package com.zalnorel.cbygekit.services.devices.controller

import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.DeviceManagerImpl
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand
import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandException
import com.zalnorel.cbygekit.services.devices.exception.DeviceOperationException
import com.zalnorel.cbygekit.services.devices.exception.ProxyDeviceNotAvailableException
import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.IndicateDeviceState
import com.zalnorel.cbygekit.services.devices.usecase.IndicateDeviceUseCase
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapBoth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class RoutingDeviceController internal constructor(
    private val deviceId: DeviceId,
    deviceManager: DeviceManagerImpl,
    private val indicateDeviceUseCase: IndicateDeviceUseCase,
) : AbstractDeviceController(deviceManager) {

    companion object {
        private val log = Logging.getLogger("RoutingDeviceController")
    }

    override val connectionType: ConnectionType
        get() = ConnectionType.ROUTING

    override val connectionStateFlow: StateFlow<ConnectionState>
        get() = TODO()

    /**
     * Counts as available whenever the manager reports at least one connection type, whichever it
     * is.
     */
    override fun observeIsConnectionAvailable(): Flow<Boolean> =
        deviceManager.availableConnectionTypesFlow.map { it.isNotEmpty() }

    /**
     * Looked up again on every call, so it follows the manager's current default connection type.
     */
    private fun defaultController(): DeviceController =
        deviceManager.getDeviceController(deviceId, deviceManager.defaultConnectionType)

    private suspend fun bestController(connectionTypes: Set<ConnectionType>): DeviceController =
        deviceManager.getBestDeviceController(deviceId, connectionTypes)

    // Runs the block on the best controller; if the mesh proxy is unavailable, retries once with the default controller.
    private suspend fun <T> withBestController(
        connectionTypes: Set<ConnectionType>,
        block: suspend (DeviceController) -> Result<T, DeviceCommandException>,
    ): Result<T, DeviceCommandException> {
        // Any exception thrown while picking the controller or inside the block is not caught here
        // and reaches the caller's catch.
        val result = block(bestController(connectionTypes))
        if (result !is Err) {
            return result
        }
        // Only a ProxyDeviceNotAvailableException as the cause of the DeviceCommandException leads
        // to a fallback; every other failure is returned unchanged.
        if (result.error.cause !is ProxyDeviceNotAvailableException) {
            return Err(result.error)
        }
        val defaultController = defaultController()
        // If the default is itself the BLE proxy, a retry would take the same route, so the
        // failure is wrapped and returned instead.
        if (defaultController.connectionType == ConnectionType.BLE_PROXY) {
            return Err(DeviceCommandException("Can't succeed using mesh proxy", result.error))
        }
        log.i(result.error, "Can't succeed using mesh proxy. Will retry with default device controller...")
        // The retry's result is returned as is, with no further fallback.
        return block(defaultController)
    }


    override suspend fun <T> sendCommand(
        command: DeviceCommand<T, *>,
        destination: MeshAddress?
    ): Result<T, DeviceCommandException> {
        // mapBoth is inline, so the returns inside its lambdas leave sendCommand directly. A
        // failed support check is logged and returned without using any controller.
        checkSupport(command, destination).mapBoth(
            success = {
                try {
                    return withBestController(command.supportedConnectionTypes) {
                        it.sendCommand(command, destination)
                    }
                }
                catch (ex: DeviceOperationException) {
                    // A DeviceOperationException thrown while choosing a controller or sending
                    // becomes an Err naming the command's instance id and simple name.
                    return Err(DeviceCommandException("Can't send command #${command.instanceId} ${command.simpleName}", ex))
                }
            },
            failure = {
                log.e(it, "Can't send command #${command.instanceId} $command to $destination")
                return Err(it)
            }
        )
    }

    override suspend fun <T> sendMulticastCommand(
        command: DeviceCommand<T, *>,
        destination: MeshAddress?
    ): Result<Flow<T>, DeviceCommandException> {
        // Same path as sendCommand, but a success yields a Flow of values, and the failure log
        // names the command by simpleName.
        checkSupport(command, destination).mapBoth(
            success = {
                try {
                    return withBestController(command.supportedConnectionTypes) {
                        it.sendMulticastCommand(command, destination)
                    }
                }
                catch (ex: DeviceOperationException) {
                    return Err(DeviceCommandException("Can't send command #${command.instanceId} ${command.simpleName}", ex))
                }
            },
            failure = {
                log.e(it, "Can't send command #${command.instanceId} ${command.simpleName} to $destination")
                return Err(it)
            }
        )
    }

    /**
     * Indication skips controller selection and is handled entirely by the use case.
     */
    override suspend fun startIndicate(): Result<Unit, Throwable> = indicateDeviceUseCase.startIndicate()

    override suspend fun stopIndicate(): Result<Unit, Throwable> = indicateDeviceUseCase.stopIndicate()

    override fun observeIndicateState(): Flow<IndicateDeviceState> = indicateDeviceUseCase.observeState()

    /**
     * RSSI always comes from the default controller, never from the best controller for a command.
     */
    override suspend fun getRssi(): Result<Int, Throwable> = defaultController().getRssi()
}
