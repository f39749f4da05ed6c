/*
 * Singleton fixed message: the subgroup lost its sensor while the group keeps one.
 */
package com.zalnorel.cbygekit.services.motionSensor

private object MotionSensorServiceDefaultRemoveSensor5 : () -> String {
    override fun invoke() = "Subgroup doesn't have sensor no more but group does."
}
