/*
 * Describes one motion-sensor schedule entry and classifies it into a MotionSensorScheduleState.
 */
package com.selrono.oneapp.domain.devices.model

import com.selrono.oneapp.domain.colors.model.CCTColor
import java.time.LocalTime

data class MotionSensorScheduleItem(
    val enabled: Boolean,
    val simpleMode: Boolean,
    val startTime: LocalTime,
    val endTime: LocalTime,
    val brightness: Int,
    val cct: CCTColor
) {
    fun getState(): MotionSensorScheduleState {
        // Disabled wins over simpleMode: enabled=false with simpleMode=true yields Disabled, so
        // only enabled items reach Simple or Custom.
        return when {
            !enabled -> MotionSensorScheduleState.Disabled
            simpleMode -> MotionSensorScheduleState.Simple
            else -> MotionSensorScheduleState.Custom
        }
    }
}
