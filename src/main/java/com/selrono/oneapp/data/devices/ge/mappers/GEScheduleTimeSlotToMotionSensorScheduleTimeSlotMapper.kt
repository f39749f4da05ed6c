/*
 * Translates the device's schedule time slot into the matching motion-sensor schedule slot of the
 * domain model, one case per slot.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.ScheduleTimeSlot
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleTimeSlot
import javax.inject.Inject

class GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper @Inject constructor() :
    Mapper<ScheduleTimeSlot, MotionSensorScheduleTimeSlot> {

    override suspend fun map(from: ScheduleTimeSlot): MotionSensorScheduleTimeSlot {
        // The when lists all four ScheduleTimeSlot constants with no else, so a new device slot
        // fails compilation here until it is mapped.
        return when (from) {
            ScheduleTimeSlot.MORNING -> MotionSensorScheduleTimeSlot.Morning
            ScheduleTimeSlot.DAYTIME -> MotionSensorScheduleTimeSlot.Daytime
            ScheduleTimeSlot.EVENING -> MotionSensorScheduleTimeSlot.Evening
            ScheduleTimeSlot.SLEEP -> MotionSensorScheduleTimeSlot.Sleep
        }
    }
}
