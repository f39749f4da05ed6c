/*
 * Adapts an XlinkDeviceManager to the Wi-Fi controller contract: connection state, status, device
 * type, change notifications and connection locks come straight from the manager, while connect
 * turns thrown failures into Result errors. Every command takes one shared path: the subclass
 * resolves the destination through getRealAddress, checkSupport must succeed, and then the manager
 * sends it. After sending, sendCommand waits for a single result and sendMulticastCommand hands
 * back a flow of results, and both log failures at debug level through the subclass's logger.
 */
package com.zalnorel.cbygekit.services.devices.controller

import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.xlink.DeviceChangeNotification
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.isMulticast
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand
import com.zalnorel.cbygekit.services.devices.command.UnitDeviceCommand
import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandException
import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandResultTimeoutException
import com.zalnorel.cbygekit.services.devices.exception.DeviceConnectionException
import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.isConnected
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.xlink.XlinkDeviceManager
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map

internal abstract class AbstractXlinkDeviceController(
        private val xlinkDeviceManager: XlinkDeviceManager
) : WifiDeviceControllerInternal {

    override val connectionType: ConnectionType = ConnectionType.WIFI
    override val connectionStateFlow: SharedFlow<ConnectionState>
        get() = xlinkDeviceManager.connectionStateFlow
    override val statusNotificationFlow: Flow<StatusNotification>
        get() = xlinkDeviceManager.statusNotificationFlow
    override val deviceType: DeviceType
        get() = xlinkDeviceManager.deviceType

    /**
     * Supplied by the subclass; the two send methods use it to log failed commands with the
     * command's instance id and simple name.
     */
    protected abstract val log: Logger

    /**
     * Each state the manager emits becomes one Boolean, decided by isConnected(false).
     */
    override fun observeIsConnectionAvailable(): Flow<Boolean> =
            xlinkDeviceManager.connectionStateFlow.map { it.isConnected(false) }

    override fun observeDeviceChangeNotifications(): Flow<DeviceChangeNotification> =
            xlinkDeviceManager.observeDeviceChangeNotifications()

    final override suspend fun connect(timeoutMillis: Long): Result<Unit, DeviceConnectionException> {
        // The manager's connect signals failure by throwing, so this block turns a normal return
        // into Ok and a caught throwable into Err.
        val result: Result<Unit, Throwable> = try {
            xlinkDeviceManager.connect(timeoutMillis)
            Ok(Unit)
        } catch (e: Throwable) {
            // Timeouts become errors; any other cancellation is propagated
            if (e is CancellationException && e !is TimeoutCancellationException) throw e
            Err(e)
        }
        // A DeviceConnectionException passes through unchanged; any other error is wrapped, so a
        // timeout with message "t" becomes DeviceConnectionException("Can't connect - t") with the
        // timeout as its cause.
        return result
                .mapError { error ->
                    if (error is DeviceConnectionException) error
                    else DeviceConnectionException("Can't connect - ${error.message}", error)
                }
    }

    final override fun connectAsync() {
        xlinkDeviceManager.connectAsync()
    }

    final override fun disconnectAsync() {
        xlinkDeviceManager.disconnectAsync()
    }

    /**
     * Every lock created through this controller passes true as the manager's third argument.
     */
    override fun newConnectionLock(
            tag: String,
            connectionPriority: ConnectionPriority
    ): ConnectionLock = xlinkDeviceManager.newConnectionLock(tag, connectionPriority, true)

    private suspend fun performSendCommand(
            command: DeviceCommand<*, *>,
            destination: MeshAddress?
    ): Result<Unit, DeviceCommandException> {
        // The destination is resolved first so that the support check and the send both see the
        // same concrete address, including when the caller passed null.
        val realDestination = getRealAddress(destination)
        // andThen runs the send only when checkSupport returns Ok; otherwise its error is returned
        // and nothing is sent.
        return checkSupport(command, realDestination)
                .andThen {
                    xlinkDeviceManager.sendCommand(command, realDestination)
                }
    }

    final override suspend fun <T> sendCommand(
            command: DeviceCommand<T, *>,
            destination: MeshAddress?
    ): Result<T, DeviceCommandException> {
        // This check throws IllegalArgumentException instead of returning an Err.
        require(destination == null || !destination.isMulticast()) {
            "Destination can't be multicast. Use sendMulticastCommand() instead."
        }
        return performSendCommand(command, destination)
                .andThen {
                    // A UnitDeviceCommand's wait result is returned as it is, while for other
                    // commands a failed wait is wrapped in DeviceCommandResultTimeoutException
                    // together with the command.
                    if (command is UnitDeviceCommand) {
                        command.awaitResult()
                    } else {
                        command.awaitResult()
                                .mapError { error ->
                                    DeviceCommandResultTimeoutException(command, error)
                                }
                    }
                }
                .onFailure { log.d(it, "Command failed: #${command.instanceId} ${command.simpleName}") }
    }

    final override suspend fun <T> sendMulticastCommand(
            command: DeviceCommand<T, *>,
            destination: MeshAddress?
    ): Result<Flow<T>, DeviceCommandException> {
        // Unlike sendCommand, no multicast check is applied to the destination. Ok means only that
        // the send succeeded, and results arrive later through the returned flow.
        return performSendCommand(command, destination)
                .map { command.awaitMulticastResult() }
                .onFailure { log.d(it, "Command failed: #${command.instanceId} ${command.simpleName}") }
    }

    override val connectionLocks: List<ConnectionLock>
        get() = xlinkDeviceManager.connectionLocks

    /**
     * Turns the caller's optional destination into the concrete address used for both the support
     * check and the send.
     */
    protected abstract suspend fun getRealAddress(destination: MeshAddress?): MeshAddress

}
