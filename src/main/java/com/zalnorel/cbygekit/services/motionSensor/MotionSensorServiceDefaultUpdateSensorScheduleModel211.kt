/*
 * Transform for joinToString that renders each schedule with its own toString, so that format
 * decides the log text.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.services.groups.SensorScheduleModel

internal object MotionSensorServiceDefaultUpdateSensorScheduleModel211 : (SensorScheduleModel) -> CharSequence {
    override fun invoke(schedule: SensorScheduleModel) = schedule.toString()
}
