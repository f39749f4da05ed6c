/*
 * Turns thermostat commissioning values into the list of data points that carry them: the
 * temperature unit, then the HVAC type, then the points for the HVAC system. The system's branch
 * decides how many points follow, and an unsupported system stops the whole conversion with an
 * exception.
 */
package com.zalnorel.cbygekit.services.devices.thermostat.model

import com.zalnorel.cbygekit.foundation.model.ThermostatPowerLine
import com.zalnorel.cbygekit.product.HvacSystem
import com.zalnorel.cbygekit.services.devices.datapoint.AuxFurnaceTypeSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.FurnaceTypeSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.HeatPumpChangeoverModeSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureUnitSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatHvacTypeSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatPowerLineSetDataPoint

internal fun ThermostatCommissioningInfo.getDataPoints(): List<DataPoint> {
    val temperatureUnitSetDataPoint = TemperatureUnitSetDataPoint(temperatureUnit)
    val hvacTypeSetDataPoint = ThermostatHvacTypeSetDataPoint(hvacType)
    // The two fixed points always come first, so a conventional system with no furnace type gives
    // a result of three points.
    return listOf(
        temperatureUnitSetDataPoint,
        hvacTypeSetDataPoint,
    ) + hvacSystem.getDataPoints()
}

private fun HvacSystem.getDataPoints(): List<DataPoint> {
    // listOfNotNull drops an absent furnace or auxiliary furnace type, and error throws
    // IllegalStateException for Unknown.
    return when (this) {
        is HvacSystem.Conventional -> listOfNotNull(
            ThermostatPowerLineSetDataPoint(ThermostatPowerLine.byDataPointValue(powerLineCount)),
            furnaceType?.let { FurnaceTypeSetDataPoint(it) },
        )
        is HvacSystem.HeatPump -> listOfNotNull(
            ThermostatPowerLineSetDataPoint(ThermostatPowerLine.byDataPointValue(powerLineCount)),
            HeatPumpChangeoverModeSetDataPoint(changeoverMode),
            auxFurnaceType?.let { AuxFurnaceTypeSetDataPoint(it) },
        )
        is HvacSystem.Unknown -> error("HvacSystem.Unknown is not supported")
    }
}
