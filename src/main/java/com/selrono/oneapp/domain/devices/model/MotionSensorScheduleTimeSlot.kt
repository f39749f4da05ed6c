package com.selrono.oneapp.domain.devices.model

/**
 * The four parts of the day a motion sensor schedule has one item for.
 */
enum class MotionSensorScheduleTimeSlot {
    Morning, Daytime, Evening, Sleep
}
