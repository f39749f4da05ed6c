/*
 * Declares firmware operations: a suspending fetch yielding a nullable string or TuyaError, a flow
 * of that string, and an update emitting progress states.
 */
package com.selrono.tuyasdk.firmware

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.firmware.FirmwareUpdate
import com.selrono.tuyasdk.TuyaError
import kotlinx.coroutines.flow.Flow

interface TuyaFirmwareManager {
    suspend fun fetchFirmwareUpdates(): Result<String?, TuyaError>
    fun observeFirmwareUpdates(): Flow<String?>
    suspend fun performUpdate(): Flow<FirmwareUpdate.ProgressState>
}
