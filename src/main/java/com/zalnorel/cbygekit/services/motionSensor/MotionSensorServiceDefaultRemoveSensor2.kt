/*
 * Singleton fixed message: the device is not a sensor or has no siblings.
 */
package com.zalnorel.cbygekit.services.motionSensor

private object MotionSensorServiceDefaultRemoveSensor2 : () -> String {
    override fun invoke() = "Device is not a motion sensor or don't have any siblings."
}
