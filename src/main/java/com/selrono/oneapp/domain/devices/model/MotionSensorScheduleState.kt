/*
 * Three states a schedule item reports through MotionSensorScheduleItem.getState.
 */
package com.selrono.oneapp.domain.devices.model

enum class MotionSensorScheduleState {
    Disabled,
    Simple,
    Custom
}
