/*
 * Converts a thermostat's sensor-reading schedule from the external kit model into the domain
 * ThermostatSensorSchedule. Each weekday entry in the result's item map yields domain items, each
 * with its day mapped, a LocalTime built from its hour and minute, and its read method translated.
 * External-sensor items get a device id derived from the parent thermostat's id. The items are
 * then keyed by day and start time.
 */
package com.selrono.oneapp.data.devices.thermostat

import com.zalnorel.cbygekit.foundation.model.TemperatureReadMethodScheduleResult
import com.zalnorel.cbygekit.services.devices.model.ThermostatExternalSensorId
import com.selrono.oneapp.data.datetime.GEWeekDayToWeekDayMapper
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatExternalSensorIdToDeviceIdMapper
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import com.selrono.oneapp.domain.devices.thermostat.TemperatureReadMethod
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSensorSchedule
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSensorScheduleItem
import java.time.LocalTime
import javax.inject.Inject
import com.zalnorel.cbygekit.foundation.model.TemperatureReadMethod as GETemperatureReadMethod

class GEThermostatSensorScheduleToThermostatSensorScheduleMapper @Inject constructor(
    private val weekDayMapper: GEWeekDayToWeekDayMapper,
    private val deviceIdMapper: GEThermostatExternalSensorIdToDeviceIdMapper
) {

    suspend fun map(parentId: GEDeviceId, from: TemperatureReadMethodScheduleResult): ThermostatSensorSchedule {
        // flatMap joins the per-day lists into one list, ordered first by the map's iteration
        // order and then by each day's list order.
        val items = from.itemMap
            .flatMap { (day, items) ->
                items.mapNotNull { item ->
                    val method = when (val method = item.method) {
                        GETemperatureReadMethod.AllSensors -> TemperatureReadMethod.AllSensors
                        GETemperatureReadMethod.InternalSensor -> TemperatureReadMethod.InternalSensor
                        is GETemperatureReadMethod.ExternalSensor -> {
                            // Items whose sensor id can't be parsed are skipped
                            val id = ThermostatExternalSensorId.create(method.sensor) ?: return@mapNotNull null
                            TemperatureReadMethod.ExternalSensor(
                                deviceIdMapper.map(parentId, id)
                            )
                        }
                    }

                    // LocalTime.of throws DateTimeException if the hour is outside 0–23 or the
                    // minute outside 0–59, so one such item fails the whole mapping instead of
                    // being skipped.
                    ThermostatSensorScheduleItem(
                        weekDayMapper.map(day),
                        LocalTime.of(item.startHour, item.startMinute),
                        method
                    )
                }
            }

        // Items with the same day and start time collapse into one entry, and associateBy keeps
        // the last. For example, two Monday 06:00 items leave only the one that comes later in the
        // flattened list.
        return ThermostatSensorSchedule(items.associateBy { ThermostatSensorScheduleItem.Key(it.day, it.startTime) })
    }
}
