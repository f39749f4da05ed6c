/*
 * Singleton supplier of a fixed message saying the device has no qualifying motion role.
 */
package com.zalnorel.cbygekit.services.motionSensor

private object MotionSensorServiceDefaultMoveAnyDeviceToPath2 : () -> String {
    override fun invoke() = "Device not a motion broadcaster nor has a sibling sensor and a motion role."
}
