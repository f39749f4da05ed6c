/*
 * Converts the domain motion sensor schedule time slot into the kit's schedule time slot, one
 * constant per slot.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.ScheduleTimeSlot
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleTimeSlot
import javax.inject.Inject

class MotionSensorScheduleTimeSlotToGEScheduleTimeSlotMapper @Inject constructor() :
    Mapper<MotionSensorScheduleTimeSlot, ScheduleTimeSlot> {

    /**
     * All four domain slots are listed with no fallback, so each one must have a matching kit
     * constant.
     */
    override suspend fun map(from: MotionSensorScheduleTimeSlot): ScheduleTimeSlot = when (from) {
        MotionSensorScheduleTimeSlot.Morning -> ScheduleTimeSlot.MORNING
        MotionSensorScheduleTimeSlot.Daytime -> ScheduleTimeSlot.DAYTIME
        MotionSensorScheduleTimeSlot.Evening -> ScheduleTimeSlot.EVENING
        MotionSensorScheduleTimeSlot.Sleep -> ScheduleTimeSlot.SLEEP
    }
}
