/*
 * Translates the device's LED indicator mode into the app's light-ring indicator mode, one domain
 * value per device constant.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.LEDIndicatorMode
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.LightRingIndicatorMode
import javax.inject.Inject

class GELEDIndicatorModeToLightRingIndicatorModeMapper @Inject constructor() :
    Mapper<LEDIndicatorMode, LightRingIndicatorMode> {

    override suspend fun map(from: LEDIndicatorMode): LightRingIndicatorMode {
        // The when has no else branch, so it must cover every LEDIndicatorMode constant; a new
        // constant stops this compiling until it is mapped here.
        return when (from) {
            LEDIndicatorMode.ALWAYS_OFF -> LightRingIndicatorMode.Off
            LEDIndicatorMode.ALWAYS_ON -> LightRingIndicatorMode.AlwaysOn
            LEDIndicatorMode.NORMAL -> LightRingIndicatorMode.MotionEnabled
        }
    }
}
