/*
 * Builds one kit SensorSchedule2 item from a domain motion sensor schedule item. The injected
 * state mapper supplies the response mode, and the times and brightness are copied across.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.CCTColor
import com.zalnorel.cbygekit.product.SensorSchedule2
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleItem
import javax.inject.Inject

class MotionSensorScheduleItemToGESensorSchedule2ItemMapper @Inject constructor(
    private val motionSensorResponseModeMapper: MotionSensorScheduleStateToGEMotionSensorResponseModeMapper
) : Mapper<MotionSensorScheduleItem, SensorSchedule2.Item> {

    override suspend fun map(from: MotionSensorScheduleItem): SensorSchedule2.Item {
        // The arguments are positional, so their order must match the Item constructor. The colour
        // temperature is passed as its percentage wrapped in a CCTColor.
        return SensorSchedule2.Item(
            motionSensorResponseModeMapper.map(from.getState()),
            from.startTime,
            from.endTime,
            from.brightness,
            CCTColor(from.cct.percentage)
        )
    }
}
