/*
 * Holds the motion sensitivity screen's state: the chosen level, which is null until set, and a
 * loading flag.
 */
package com.selrono.oneapp.devices.settings.sensor.motionsensitivity

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.domain.devices.model.MotionSensitivityLevel

data class MotionSensitivityViewState(
    val selectedLevel: MotionSensitivityLevel? = null,
    val loading: Boolean = false
) : BaseViewState
