/*
 * Converts a thermostat service schedule result into the domain ThermostatSchedule. map walks
 * itemMap, where each key carries a week day and a schedule type and each value is a list of
 * items, and flattens every item into one setpoint list. toScheduleSetpoint picks the setpoint
 * kind from the item subtype and, for HeatCool items, from the key's schedule type.
 */
package com.selrono.oneapp.data.devices.thermostat

import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleItem
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleResult
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleType
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.data.datetime.GEWeekDayToWeekDayMapper
import com.selrono.oneapp.data.devices.ge.mappers.GETemperatureToTemperatureMapper
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSchedule
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.domain.time.WeekDay
import java.time.LocalTime
import javax.inject.Inject

class GEThermostatScheduleToThermostatScheduleMapper @Inject constructor(
    private val temperatureMapper: GETemperatureToTemperatureMapper,
    private val weekDayMapper: GEWeekDayToWeekDayMapper,
) : Mapper<ThermostatScheduleResult, ThermostatSchedule> {

    override suspend fun map(from: ThermostatScheduleResult): ThermostatSchedule {
        // Each item becomes exactly one setpoint carrying its key's day, so a key with three items
        // yields three setpoints; order follows itemMap iteration, then list order.
        val setPoints = from.itemMap.flatMap { (key, values) ->
            values.map { item ->
                toScheduleSetpoint(item, weekDayMapper.map(key.weekDay), key.scheduleType)
            }
        }
        return ThermostatSchedule(setPoints)
    }

    /**
     * Auto items ignore scheduleType. LocalTime.of throws DateTimeException when startHour is
     * outside 0–23 or startMinute is outside 0–59, which aborts the whole map call.
     */
    private suspend fun toScheduleSetpoint(
        item: ThermostatScheduleItem,
        day: WeekDay,
        scheduleType: ThermostatScheduleType,
    ): ThermostatScheduleSetpoint = when (item) {
        is ThermostatScheduleItem.Auto -> ThermostatScheduleSetpoint.Auto(
            day = day,
            startTime = LocalTime.of(item.startHour, item.startMinute),
            coolTemperature = temperatureMapper.map(item.coolSetpoint),
            heatTemperature = temperatureMapper.map(item.heatSetpoint),
        )
        is ThermostatScheduleItem.HeatCool -> when (scheduleType) {
            ThermostatScheduleType.HEAT -> ThermostatScheduleSetpoint.Heat(
                day = day,
                startTime = LocalTime.of(item.startHour, item.startMinute),
                temperature = temperatureMapper.map(item.setpoint),
            )
            ThermostatScheduleType.COOL -> ThermostatScheduleSetpoint.Cool(
                day = day,
                startTime = LocalTime.of(item.startHour, item.startMinute),
                temperature = temperatureMapper.map(item.setpoint),
            )
            // A HeatCool item under an AUTO key throws IllegalStateException here, because Auto
            // setpoints are built only from Auto items.
            ThermostatScheduleType.AUTO -> error("Already handled by is ThermostatScheduleItem.Auto -> branch.")
        }
    }
}
