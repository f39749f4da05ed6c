/*
 * Declares the contract for one BLE device, where suspend operations return Result values carrying
 * typed exceptions instead of throwing, and status notifications and firmware upload progress
 * arrive as Flow streams.
 */
package com.zalnorel.cbygekit.services.devices.controller

import com.zalnorel.cbygekit.services.devices.exception.DeviceConnectionException
import com.zalnorel.cbygekit.services.devices.exception.DeviceOperationException
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.MeshCredentials
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateState
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

interface BleDeviceController : DeviceController {
    companion object {
        /**
         * Default for connect's timeout: 30_000 ms, that is thirty seconds per connection attempt.
         */
        const val CONNECT_TIMEOUT_MILLIS = 30_000L
    }

    val deviceId: DeviceId

    val statusNotificationFlow: Flow<StatusNotification>

    /**
     * Establishes a connection to the device.
     *
     * @param timeoutMillis Timeout for connection attempt.
     *
     * @return Success if connected, Failure with a [DeviceConnectionException] otherwise.
     */
    suspend fun connect(timeoutMillis: Long = CONNECT_TIMEOUT_MILLIS): Result<Unit, DeviceConnectionException>

    /**
     * Returns without waiting and, unlike connect, reports no Result, so the caller cannot see
     * from this call whether it completed or failed.
     */
    fun disconnectAsync()

    suspend fun pairMesh(credentials: MeshCredentials): Result<Unit, DeviceOperationException>

    suspend fun readFirmwareVersion(): Result<FirmwareVersion, DeviceOperationException>

    /**
     * Not a suspend function; progress and outcome of the image write are reported only through
     * the emitted FirmwareUpdateState values.
     */
    fun writeFirmwareImage(firmwareData: ByteArray, firmwareVersion: FirmwareVersion): Flow<FirmwareUpdateState>
}
