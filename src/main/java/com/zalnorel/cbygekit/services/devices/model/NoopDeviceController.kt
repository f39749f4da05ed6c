/*
 * Stands in for a DeviceController that does nothing: it reports BLE, a NONE connection state and
 * no available connection. Single commands return getOk() without sending anything, and multicast
 * commands return an error.
 */
package com.zalnorel.cbygekit.services.devices.model

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandException
import com.zalnorel.cbygekit.util.getOk
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOf

object NoopDeviceController : DeviceController {
    override val connectionType: ConnectionType
        get() = ConnectionType.BLE
    /**
     * The getter builds a new flow on every access, so each caller sees only NONE.
     */
    override val connectionStateFlow: SharedFlow<ConnectionState>
        get() = MutableStateFlow(ConnectionState.NONE)

    override fun observeIsConnectionAvailable(): Flow<Boolean> = flowOf(false)

    /**
     * The cast is unchecked, so this compiles for any T.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> sendCommand(
        command: DeviceCommand<T, *>,
        destination: MeshAddress?,
    ): Result<T, DeviceCommandException> = getOk() as Result<T, DeviceCommandException>

    /**
     * Always returns Err with the message "NoopDeviceController", whatever the command or
     * destination.
     */
    override suspend fun <T> sendMulticastCommand(
        command: DeviceCommand<T, *>,
        destination: MeshAddress?,
    ): Result<Flow<T>, DeviceCommandException> = Err(DeviceCommandException("NoopDeviceController"))
}
