/*
 * Maps each schedule time slot to at most one schedule item.
 */
package com.selrono.oneapp.domain.devices.model

data class MotionSensorSchedule(
    val items: Map<MotionSensorScheduleTimeSlot, MotionSensorScheduleItem>
)
