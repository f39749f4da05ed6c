/*
 * One schedule row: a time slot, its schedule entry and a restricted flag, built per map entry by
 * DeviceScheduleViewModel and sorted by slot.
 */
package com.selrono.oneapp.devices.settings.motion.schedule

import com.selrono.oneapp.devices.settings.items.Restrictable
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleItem
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleTimeSlot

data class MotionSensorScheduleListItem(
        val timeSlot: MotionSensorScheduleTimeSlot,
        val schedule: MotionSensorScheduleItem,
        override val restricted: Boolean,
) : Restrictable
