/*
 * Reads a device's preferred video quality from the user location settings and maps the stored
 * string to a VideoQuality. It runs through the ResultParamUseCase base, which receives the IO
 * dispatcher and the error interceptor. Callers pass a Params that holds the device id.
 */
package com.selrono.oneapp.domain.devices.camera

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.UnknownError
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserLocationSettings
import javax.inject.Inject

class FetchPreferredVideoQualityUseCase @Inject constructor(
    @UserLocationSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers,
): ResultParamUseCase<VideoQuality, OneAppError, FetchPreferredVideoQualityUseCase.Params>(
    dispatchers.io, errorInterceptor
) {
    override suspend fun execute(params: Params): Result<VideoQuality, OneAppError> {
        // Each device has its own key, so a device key of cam1 gives preferred_video_quality_cam1.
        val key = "preferred_video_quality_${params.deviceId.key}"
        // A settings error is passed back unchanged. A stored "sd" or an empty string gives Sd,
        // "hd" gives Hd, and any other value becomes an UnknownError.
        return when(val result = settings.getString(key)) {
            is Ok -> when(result.value) {
                "sd", "" -> Ok(VideoQuality.Sd)
                "hd" -> Ok(VideoQuality.Hd)
                else -> Err(UnknownError("Unknown video quality preference ${result.value}"))
            }
            is Err -> result
        }
    }

    class Params(
        val deviceId: DeviceId
    )
}
