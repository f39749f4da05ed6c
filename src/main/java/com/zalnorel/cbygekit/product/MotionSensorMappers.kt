/*
 * Converts between schedule time slots and the numeric sensor schedule IDs 0..3, and gives each
 * slot a display name.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.services.groups.SensorScheduleId

fun ScheduleTimeSlot.toScheduleId() = SensorScheduleId(
    when (this) {
        ScheduleTimeSlot.MORNING -> 0
        ScheduleTimeSlot.DAYTIME -> 1
        ScheduleTimeSlot.EVENING -> 2
        ScheduleTimeSlot.SLEEP -> 3
    }
)

/**
 * This mapping is the inverse of toScheduleId, so a slot round-trips to itself. Any value outside
 * 0..3 throws IllegalArgumentException.
 */
fun SensorScheduleId.toScheduleTimeSlot(): ScheduleTimeSlot = when (this.value) {
    0 -> ScheduleTimeSlot.MORNING
    1 -> ScheduleTimeSlot.DAYTIME
    2 -> ScheduleTimeSlot.EVENING
    3 -> ScheduleTimeSlot.SLEEP
    else -> throw IllegalArgumentException("SensorScheduleId should be between 0..3")
}

fun ScheduleTimeSlot.toName(): String = when (this) {
    ScheduleTimeSlot.MORNING -> "Morning"
    ScheduleTimeSlot.DAYTIME -> "Daytime"
    ScheduleTimeSlot.EVENING -> "Evening"
    ScheduleTimeSlot.SLEEP -> "Sleep"
}
