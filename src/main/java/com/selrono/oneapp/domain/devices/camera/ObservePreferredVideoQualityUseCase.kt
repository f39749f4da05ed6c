/*
 * Streams one device's preferred video quality from the user-location settings, turning the stored
 * string into a VideoQuality. The io dispatcher and error interceptor are only handed to the base
 * use case.
 */
package com.selrono.oneapp.domain.devices.camera

import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.UnknownError
import com.selrono.oneapp.domain.common.FlowableParamUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserLocationSettings
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObservePreferredVideoQualityUseCase @Inject constructor(
    @UserLocationSettings private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : FlowableParamUseCase<VideoQuality, ObservePreferredVideoQualityUseCase.Params>(dispatchers.io, errorInterceptor) {
    class Params(val deviceId: DeviceId)

    override fun execute(params: Params): Flow<VideoQuality> {
        /**
         * The key must match what UpdatePreferredVideoQualityUseCase writes: a device key of "abc"
         * reads "preferred_video_quality_abc".
         */
        return settings.observeString("preferred_video_quality_%s".format(params.deviceId.key))
            .map {
                // A missing or empty preference falls back to SD
                when (it) {
                    // Any other stored value, such as "4k", throws UnknownError rather than
                    // defaulting.
                    null, "sd", "" -> VideoQuality.Sd
                    "hd" -> VideoQuality.Hd
                    else -> throw UnknownError("Unknown video quality preference $it")
                }
            }
    }
}
