/*
 * Pairs one motion sensitivity level with whether it is the chosen one.
 */
package com.selrono.oneapp.devices.settings.sensor.motionsensitivity

import com.selrono.oneapp.domain.devices.model.MotionSensitivityLevel

data class SensitivitySelection(val sensitivity: MotionSensitivityLevel, val selected: Boolean)
