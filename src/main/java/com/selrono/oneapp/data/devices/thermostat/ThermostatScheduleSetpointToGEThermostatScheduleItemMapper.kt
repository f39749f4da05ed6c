/*
 * Converts one domain schedule setpoint into a kit schedule item. The start time's hour and minute
 * are copied, and temperatures go through TemperatureToGETemperatureMapper. Auto setpoints keep
 * both a heat and a cool target. Heat and Cool both become the same HeatCool item, so the item
 * does not record which one it came from. The direction is carried by the schedule type paired
 * with the items in ScheduleSetpointsToGEScheduleSetpointsMapper.
 */
package com.selrono.oneapp.data.devices.thermostat

import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleItem
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.data.devices.ge.mappers.TemperatureToGETemperatureMapper
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import javax.inject.Inject

class ThermostatScheduleSetpointToGEThermostatScheduleItemMapper @Inject constructor(
    private val temperatureMapper: TemperatureToGETemperatureMapper
) : Mapper<ThermostatScheduleSetpoint, ThermostatScheduleItem> {
    override suspend fun map(from: ThermostatScheduleSetpoint): ThermostatScheduleItem {
        // There is no else branch, so this when must cover every subtype, and adding a new
        // setpoint kind stops compilation here until it is handled.
        return when (from) {
            is ThermostatScheduleSetpoint.Auto -> {
                // with(from) resolves startTime and the temperatures on the smart-cast Auto
                // setpoint.
                with(from) {
                    ThermostatScheduleItem.Auto(
                        startHour = startTime.hour,
                        startMinute = startTime.minute,
                        heatSetpoint = temperatureMapper.map(heatTemperature),
                        coolSetpoint = temperatureMapper.map(coolTemperature)
                    )
                }
            }
            is ThermostatScheduleSetpoint.Heat -> {
                with(from) {
                    // A Heat setpoint starting at 6:30 becomes HeatCool with startHour 6,
                    // startMinute 30 and the converted temperature.
                    ThermostatScheduleItem.HeatCool(
                        startHour = startTime.hour,
                        startMinute = startTime.minute,
                        setpoint = temperatureMapper.map(temperature)
                    )
                }
            }
            is ThermostatScheduleSetpoint.Cool -> {
                with(from) {
                    // Same shape as the Heat branch; only the schedule type tells them apart.
                    ThermostatScheduleItem.HeatCool(
                        startHour = startTime.hour,
                        startMinute = startTime.minute,
                        setpoint = temperatureMapper.map(temperature)
                    )
                }
            }
        }
    }
}
