/*
 * Singleton fixed message: group and subgroup lost sensors, other devices remain.
 */
package com.zalnorel.cbygekit.services.motionSensor

private object MotionSensorServiceDefaultRemoveSensor4 : () -> String {
    override fun invoke() = "Neither group nor subgroup contains sensor no more but has other devices."
}
