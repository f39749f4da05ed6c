/*
 * Builds a domain motion sensor schedule from a list of SDK schedule models. The SDK's
 * SensorSchedule2Mapper first merges them into one SensorSchedule2, and its entries then pass
 * through the same slot and item mappers used for a single schedule.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.SensorSchedule2Mapper
import com.zalnorel.cbygekit.services.groups.SensorScheduleModel
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.MotionSensorSchedule
import javax.inject.Inject

class GESensorScheduleModelsToMotionSensorScheduleMapper @Inject constructor(
    private val scheduleTimeSlotMapper: GEScheduleTimeSlotToMotionSensorScheduleTimeSlotMapper,
    private val sensorScheduleItemMapper: GESensorSchedule2ItemToMotionSensorScheduleItemMapper
) : Mapper<List<SensorScheduleModel>, MotionSensorSchedule> {

    /**
     * As with a single schedule, toMap keeps the last item when mapped slot keys collide.
     */
    override suspend fun map(from: List<SensorScheduleModel>) =
        MotionSensorSchedule(SensorSchedule2Mapper.toSensorSchedule2(from).items.map {
            scheduleTimeSlotMapper.map(it.key) to sensorScheduleItemMapper.map(
                it.value
            )
        }.toMap())
}
