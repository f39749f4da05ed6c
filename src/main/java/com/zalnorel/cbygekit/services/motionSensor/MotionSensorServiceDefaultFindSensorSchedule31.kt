/*
 * Singleton supplier of a fixed message: ungrouped devices always get the default schedule.
 */
package com.zalnorel.cbygekit.services.motionSensor

private object MotionSensorServiceDefaultFindSensorSchedule31 : () -> String {
    override fun invoke() = "Sensor schedule for ungrouped devices is always empty, returning default."
}
