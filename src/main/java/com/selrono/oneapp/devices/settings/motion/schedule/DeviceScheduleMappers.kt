/*
 * Maps schedule time slots and schedule states to the string and drawable resources used to
 * display them.
 */
package com.selrono.oneapp.devices.settings.motion.schedule

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.selrono.oneapp.R
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleState
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleTimeSlot

@StringRes
fun MotionSensorScheduleTimeSlot.getNameRes(): Int {
    // The when is an expression with no else branch, so adding a time slot fails to compile until
    // it gets a name here and an icon below.
    return when (this) {
        MotionSensorScheduleTimeSlot.Morning -> R.string.morning
        MotionSensorScheduleTimeSlot.Daytime -> R.string.daytime
        MotionSensorScheduleTimeSlot.Evening -> R.string.evening
        MotionSensorScheduleTimeSlot.Sleep -> R.string.sleep
    }
}

@DrawableRes
fun MotionSensorScheduleTimeSlot.getIconRes(): Int {
    return when (this) {
        MotionSensorScheduleTimeSlot.Morning -> R.drawable.ic_circadian_sunrise
        MotionSensorScheduleTimeSlot.Daytime -> R.drawable.ic_circadian_sun
        MotionSensorScheduleTimeSlot.Evening -> R.drawable.ic_circadian_sunset
        MotionSensorScheduleTimeSlot.Sleep -> R.drawable.ic_circadian_moon
    }
}

@StringRes
fun MotionSensorScheduleState.getNameRes(): Int {
    // Likewise exhaustive: each schedule state needs its own label, with no fallback text.
    return when (this) {
        MotionSensorScheduleState.Custom -> R.string.custom
        MotionSensorScheduleState.Disabled -> R.string.disabled
        MotionSensorScheduleState.Simple -> R.string.simple
    }
}
