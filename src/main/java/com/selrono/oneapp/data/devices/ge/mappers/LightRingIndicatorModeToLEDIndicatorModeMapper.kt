/*
 * Converts the app's light ring indicator setting into the device kit's LED indicator mode, one
 * mode per setting.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.LEDIndicatorMode
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.LightRingIndicatorMode
import javax.inject.Inject

class LightRingIndicatorModeToLEDIndicatorModeMapper @Inject constructor() :
    Mapper<LightRingIndicatorMode, LEDIndicatorMode> {

    override suspend fun map(from: LightRingIndicatorMode): LEDIndicatorMode = when (from) {
        LightRingIndicatorMode.Off -> LEDIndicatorMode.ALWAYS_OFF
        LightRingIndicatorMode.AlwaysOn -> LEDIndicatorMode.ALWAYS_ON
        // Motion-enabled maps to the kit's NORMAL mode, the one case whose names do not match.
        LightRingIndicatorMode.MotionEnabled -> LEDIndicatorMode.NORMAL
    }
}
