/*
 * Builds a domain motion sensor schedule from one SDK schedule by running each time slot key and
 * each item value through its own injected mapper.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.SensorSchedule2
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.MotionSensorSchedule
import javax.inject.Inject

class GESensorSchedule2ToMotionSensorScheduleMapper @Inject constructor(
    private val scheduleTimeSlotMapper: GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper,
    private val sensorScheduleItemMapper: GESensorSchedule2ItemToMotionSensorScheduleItemMapper
) : Mapper<SensorSchedule2, MotionSensorSchedule> {

    /**
     * toMap keeps the last item when two SDK slots map to the same domain slot, so such duplicates
     * collapse into one entry.
     */
    override suspend fun map(from: SensorSchedule2) =
        MotionSensorSchedule(from.items.map { entry ->
            scheduleTimeSlotMapper.map(entry.key) to sensorScheduleItemMapper.map(
                entry.value
            )
        }.toMap())
}
