/*
 * Holds the edit screen's state: the loaded schedule, the editable fields of one schedule item,
 * and the saving and validity flags.
 */
package com.selrono.oneapp.devices.settings.motion.schedule.edit

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.domain.devices.model.MotionSensorSchedule
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleItem
import java.time.LocalTime

data class EditDeviceScheduleViewState(
    val schedule: Async<MotionSensorSchedule, Throwable> = Loading,

    val enabled: Boolean = false,
    val simpleMode: Boolean = false,
    val startTime: LocalTime = LocalTime.of(0,0),
    val endTime: LocalTime = LocalTime.of(0,0),
    val brightness: Int = 0,
    val cct: CCTColor = CCTColor(0),

    val saving: Boolean = false,
    val isScheduleItemValid: Boolean = true
) : BaseViewState {
    /**
     * Built on first access from the six editable fields; each copy of this immutable data class
     * gets its own lazy, so the item always matches that instance's fields.
     */
    val updatedItem by lazy {
        MotionSensorScheduleItem(enabled,
            simpleMode,
            startTime,
            endTime,
            brightness,
            cct)
    }
}
