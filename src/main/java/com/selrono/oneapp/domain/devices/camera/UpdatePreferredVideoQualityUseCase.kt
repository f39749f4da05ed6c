/*
 * Saves a device's preferred video quality as a lowercase string in the user-location settings and
 * returns the repository's Result, so a failed write reaches the caller as a OneAppError.
 */
package com.selrono.oneapp.domain.devices.camera

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserLocationSettings
import javax.inject.Inject
import kotlin.Unit

class UpdatePreferredVideoQualityUseCase @Inject constructor(
    @UserLocationSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, UpdatePreferredVideoQualityUseCase.Params>(dispatchers.io, errorInterceptor) {
    class Params(val deviceId: DeviceId, val quality: VideoQuality)

    override suspend fun execute(params: Params): Result<Unit, OneAppError> {
        /**
         * The key and the strings here must match what ObservePreferredVideoQualityUseCase reads.
         * For example, Hd for device key "abc" stores "hd" under "preferred_video_quality_abc".
         */
        return settings.putString("preferred_video_quality_%s".format(params.deviceId.key), when (params.quality) {
            VideoQuality.Sd -> "sd"
            VideoQuality.Hd -> "hd"
        })
    }
}
