/*
 * Defines the common contract for controlling a device over one connection type: connection state
 * as a shared flow, availability, unicast and multicast command sending, connection locks, RSSI
 * and indicate mode. Several members have defaults that report no support, either by throwing
 * UnsupportedOperationException or by returning it inside Err. Implementations therefore override
 * only what their transport handles. checkSupport lets callers reject a command before sending it.
 */
package com.zalnorel.cbygekit.services.devices.controller

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand
import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandException
import com.zalnorel.cbygekit.services.devices.exception.UnsupportedDeviceCommandException
import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.IndicateDeviceState
import com.zalnorel.cbygekit.util.ok
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flow

interface DeviceController {
    val connectionStateFlow: SharedFlow<ConnectionState>
    val connectionType: ConnectionType

    fun observeIsConnectionAvailable(): Flow<Boolean>

    suspend fun <T> sendCommand(
        command: DeviceCommand<T, *>,
        destination: MeshAddress? = null,
    ): Result<T, DeviceCommandException> = TODO()

    suspend fun <T> sendMulticastCommand(
        command: DeviceCommand<T, *>,
        destination: MeshAddress?,
    ): Result<Flow<T>, DeviceCommandException>

    /**
     * The default throws, so a lock can only be obtained from controllers that override this.
     */
    fun newConnectionLock(
        tag: String,
        connectionPriority: ConnectionPriority = ConnectionPriority.LOW_POWER,
    ): ConnectionLock {
        throw UnsupportedOperationException()
    }

    suspend fun getRssi(): Result<Int, Throwable> {
        return Err(UnsupportedOperationException())
    }

    fun <T> checkSupport(
        command: DeviceCommand<T, *>,
        destination: MeshAddress?,
    ): Result<Unit, UnsupportedDeviceCommandException> {
        // ROUTING controllers accept every command, and the other connection types must appear in
        // the command's supportedConnectionTypes.
        val commandIsSupported =
            connectionType == ConnectionType.ROUTING || command.supportedConnectionTypes.contains(connectionType)

        if (!commandIsSupported) {
            return Err(UnsupportedDeviceCommandException("Command ${command.simpleName} is not supported by $connectionType"))
        }

        // A command without element support still passes if there is no destination, if the
        // destination is neither a device nor self, or if it targets element 0. A device
        // destination with deviceElementId 2 fails.
        val elementCommandIsSupported = (command.supportsDeviceElements
                || destination == null
                || !(destination.isDevice || destination.isSelf)
                || destination.deviceElementId == 0
                )

        if (!elementCommandIsSupported) {
            return Err(UnsupportedDeviceCommandException("Command ${command.simpleName} doesn't support device elements"))
        }

        return ok
    }

    suspend fun startIndicate(): Result<Unit, Throwable> = Err(UnsupportedOperationException())
    suspend fun stopIndicate(): Result<Unit, Throwable> = Err(UnsupportedOperationException())
    /**
     * The exception is thrown only when the flow is collected, not when this method is called.
     */
    fun observeIndicateState(): Flow<IndicateDeviceState> =
        flow { throw UnsupportedOperationException() }
}
