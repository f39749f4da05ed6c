/*
 * Maps each LightRingIndicatorMode to the string resource id of its display name; a new mode will
 * not compile until a branch is added here.
 */
package com.selrono.oneapp.devices.settings.lightringindicator

import com.selrono.oneapp.R
import com.selrono.oneapp.domain.devices.model.LightRingIndicatorMode

fun LightRingIndicatorMode.toNameResId(): Int {
    val stringId = when (this) {
        LightRingIndicatorMode.AlwaysOn -> R.string.always_on
        LightRingIndicatorMode.MotionEnabled -> R.string.motion_enabled
        LightRingIndicatorMode.Off -> R.string.off
    }

    return stringId
}
