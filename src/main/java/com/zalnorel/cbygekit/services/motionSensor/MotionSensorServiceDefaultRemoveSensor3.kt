/*
 * Singleton fixed message: the group lost its sensor but keeps other devices.
 */
package com.zalnorel.cbygekit.services.motionSensor

private object MotionSensorServiceDefaultRemoveSensor3 : () -> String {
    override fun invoke() = "Group don't have sensor no more but has other devices."
}
