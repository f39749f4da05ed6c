/*
 * Models the writable cool setpoint as a Temperature with a fixed COOL type. Its companion Key
 * registers it as a SETTING at index 92. Writes encode the value with encodeToString, and reads
 * rebuild it with Temperature.parse.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.foundation.model.TemperatureSetpointType
import com.zalnorel.cbygekit.services.devices.stringDataPointMapper

data class TemperatureCoolSetpointSetDataPoint(override val temperature: Temperature) : CompanionKeyDataPoint(), TemperatureSetpointDataPoint {
    /**
     * This is computed on each access and is not a constructor property, so equals, hashCode and
     * copy depend only on temperature.
     */
    override val type: TemperatureSetpointType
        get() = TemperatureSetpointType.COOL

    /**
     * The status counterpart reads index 91, while this key carries the named setting.
     */
    companion object Key : TemperatureSetpointDataPoint.Key<TemperatureCoolSetpointSetDataPoint>(
        DataPoint.MetaData(
            index = 92,
            name = "Setpoint_cool_set",
            role = DataPoint.Role.SETTING,
            mapper = stringDataPointMapper(
                writeMapper = {
                    it.temperature.encodeToString()
                },
                readMapper = {
                    TemperatureCoolSetpointSetDataPoint(temperature = Temperature.parse(it))
                }
            )
        )
    )
}
