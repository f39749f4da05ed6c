/*
 * Maps each noise sensitivity level to its display string resource.
 */
package com.selrono.oneapp.devices.settings.camera.detection

import com.selrono.oneapp.R
import com.selrono.oneapp.domain.devices.model.NoiseSensitivityLevel

val NoiseSensitivityLevel.nameRes: Int
    get() {
        // With no else branch, any new level fails compilation here until mapped.
        return when (this) {
            NoiseSensitivityLevel.Low -> R.string.low
            NoiseSensitivityLevel.High -> R.string.high
        }
    }
