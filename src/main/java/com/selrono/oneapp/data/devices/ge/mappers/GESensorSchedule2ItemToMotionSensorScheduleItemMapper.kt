/*
 * Converts one SDK sensor schedule entry into a domain schedule item, deriving both flags from the
 * entry's mode via the injected state mapper and copying times and brightness across unchanged.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.CCTColor
import com.zalnorel.cbygekit.product.SensorSchedule2
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleItem
import com.selrono.oneapp.domain.devices.model.MotionSensorScheduleState
import javax.inject.Inject

class GESensorSchedule2ItemToMotionSensorScheduleItemMapper @Inject constructor(
    private val sensorScheduleStateMapper: GEMotionSensorResponseModeToMotionSensorScheduleStateMapper
) : Mapper<SensorSchedule2.Item, MotionSensorScheduleItem> {

    override suspend fun map(from: SensorSchedule2.Item): MotionSensorScheduleItem {
        val state = sensorScheduleStateMapper.map(from.mode)
        // Every state except Disabled counts as enabled, so a Simple mode gives enabled true and
        // simple true.
        val enabled = state != MotionSensorScheduleState.Disabled
        val simple = state == MotionSensorScheduleState.Simple

        // A null or non-CCT color becomes a domain CCTColor of 0; otherwise its percentage carries
        // over.
        return MotionSensorScheduleItem(
            enabled, simple, from.startTime, from.endTime, from.brightness,
            (from.color as? CCTColor)?.let { com.selrono.oneapp.domain.colors.model.CCTColor(it.percentage) }
                ?: com.selrono.oneapp.domain.colors.model.CCTColor(0))
    }
}
