package com.selrono.tuyasdk.device

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.devices.model.WifiRssiLevel
import com.selrono.tuyasdk.TuyaError
import com.selrono.tuyasdk.playback.TuyaCloudPlaybackCredentials
import com.selrono.tuyasdk.playback.TuyaPlaybackClip

/**
 * A live handle to one Tuya device. Failures are returned as a [TuyaError] result.
 */
interface TuyaDeviceApi {
    suspend fun renameDevice(name: String): Result<Unit, TuyaError>
    suspend fun publishDps(dps: Array<TuyaDps>): Result<Unit, TuyaError>
    suspend fun requestDpUpdate(vararg dpIds: String): Result<Unit, TuyaError>
    suspend fun tearDown(): Result<Unit, TuyaError>
    suspend fun deleteDevice(): Result<Unit, TuyaError>

    /** Current wifi signal strength for this device. */
    suspend fun fetchWifiRssi(): Result<WifiRssiLevel, TuyaError>

    /**
     * One page of cloud-footage clips starting from [timeSec], requesting up to [limit] clips.
     */
    suspend fun fetchCloudPlaybackPage(timeSec: Long, limit: Int): Result<List<TuyaPlaybackClip>, TuyaError>

    /**
     * The cloud-storage playback credentials the video session needs.
     */
    suspend fun fetchCloudPlaybackCredentials(): Result<TuyaCloudPlaybackCredentials, TuyaError>

    /**
     * Cloud-footage clips relative to watermark [timeSec].
     */
    suspend fun fetchCloudPlaybackAfter(timeSec: Long): Result<List<TuyaPlaybackClip>, TuyaError>
}
