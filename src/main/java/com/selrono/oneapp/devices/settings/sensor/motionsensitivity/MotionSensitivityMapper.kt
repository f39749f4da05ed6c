/*
 * Maps each motion sensitivity level to its display string resource, and the when must cover every
 * level to compile.
 */
package com.selrono.oneapp.devices.settings.sensor.motionsensitivity

import com.selrono.oneapp.R
import com.selrono.oneapp.domain.devices.model.MotionSensitivityLevel

val MotionSensitivityLevel.nameRes: Int
    get() = when (this) {
        MotionSensitivityLevel.High -> R.string.high
        MotionSensitivityLevel.Medium -> R.string.medium
        MotionSensitivityLevel.Low -> R.string.low
    }
