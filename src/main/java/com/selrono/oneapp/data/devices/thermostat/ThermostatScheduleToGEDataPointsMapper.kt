/*
 * Converts a domain thermostat schedule into schedule-set data points, one for each distinct mode
 * and weekday pair among its setpoints. Each group is sorted, its items are mapped one by one, and
 * the result is wrapped with the mapped mode into a GEThermostatSchedule tagged with the mapped
 * weekday. A schedule with no setpoints yields an empty list.
 */
package com.selrono.oneapp.data.devices.thermostat

import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatScheduleSetDataPoint
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatSchedule as GEThermostatSchedule
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.data.datetime.WeekDayToGEWeekDayMapper
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSchedule
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint

import javax.inject.Inject

class ThermostatScheduleToGEDataPointsMapper @Inject constructor(
    private val weekDayMapper: WeekDayToGEWeekDayMapper,
    private val thermostatModeMapper: ThermostatModeToGEScheduleTypeMapper,
    private val setpointMapper: ThermostatScheduleSetpointToGEThermostatScheduleItemMapper
) : Mapper<ThermostatSchedule, List<ThermostatScheduleSetDataPoint>> {

    override suspend fun map(from: ThermostatSchedule): List<ThermostatScheduleSetDataPoint> {
        // groupBy keeps first-seen key order, so output order follows the pairs' first appearance:
        // setpoints (A, Mon), (B, Mon), (A, Mon) give two data points, the first holding two
        // items.
        val setpointsByModeWeekDay = from.setpoints.groupBy { it.mode to it.day }

        return setpointsByModeWeekDay.map { (modeWeekDay, setpoints) ->
            val (thermostatMode, weekDay) = modeWeekDay
            val geThermostatMode = thermostatModeMapper.map(thermostatMode)
            // Sorting before mapping makes item order inside each schedule depend only on the
            // comparator, not on input order.
            val geThermostatScheduleSetpoints = setpoints.sortedWith(ThermostatScheduleSetpoint.comparator)
                .map { setpointMapper.map(it) }
            val geThermostatSchedule = GEThermostatSchedule(geThermostatMode, geThermostatScheduleSetpoints)
            ThermostatScheduleSetDataPoint(weekDayMapper.map(weekDay), geThermostatSchedule)
        }
    }
}
