/*
 * Builds, only when invoked, a message describing how an old sensor schedule is merged with one
 * new pair entry.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.product.SensorSchedule2

private class MotionSensorServiceDefaultCombineAndAdjustSchedule1(private val oldSchedule: SensorSchedule2, private val change: SensorSchedule2.Pair) :
    () -> String {
    override fun invoke() = "Combining old schedule $oldSchedule with new item = $change"
}
