/*
 * Maps each AmbientLightLevel to its display string; the when is used as a value, so a new level
 * will not compile until it is mapped here.
 */
package com.selrono.oneapp.devices.settings.sensor.ambientlight

import androidx.annotation.StringRes
import com.selrono.oneapp.R
import com.selrono.oneapp.domain.devices.model.AmbientLightLevel

@get:StringRes
val AmbientLightLevel.nameRes: Int
    get() = when (this) {
        AmbientLightLevel.Any -> R.string.any_light
        AmbientLightLevel.Average -> R.string.average_light
        AmbientLightLevel.Bright -> R.string.bright_light
    }
