/*
 * Singleton supplier of a fixed message about an empty schedule falling back to the default.
 */
package com.zalnorel.cbygekit.services.motionSensor

private object MotionSensorServiceDefaultFindSensorSchedule21 : () -> String {
    override fun invoke() = "Path sensor schedule was empty, returning default."
}
