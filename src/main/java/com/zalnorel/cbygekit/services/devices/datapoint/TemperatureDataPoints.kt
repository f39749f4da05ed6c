/*
 * Collects the temperature data point keys in one list and turns a setpoint type into the matching
 * writable data point. This lets a caller build a setpoint write from a TemperatureSetpointType
 * without naming a concrete class.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.foundation.model.TemperatureSetpointType

/**
 * This list holds Key objects, not values: one unit setting, two status keys and four setpoint
 * setting keys.
 */
val TemperatureDataPoints: List<DataPoint.Key<*>> = listOf(
    TemperatureUnitSetDataPoint.Key,
    TemperatureHeatSetpointStatusDataPoint.Key,
    TemperatureCoolSetpointStatusDataPoint.Key,
    TemperatureHeatSetpointSetDataPoint.Key,
    TemperatureCoolSetpointSetDataPoint.Key,
    TemperatureEcoMinimumSetpointSetDataPoint.Key,
    TemperatureEcoMaximumSetpointSetDataPoint.Key
)

/**
 * The when has no else branch, so it must cover every TemperatureSetpointType. For example,
 * ECO_MINIMUM with some Temperature yields a TemperatureEcoMinimumSetpointSetDataPoint holding
 * that temperature.
 */
fun TemperatureSetpointSetDataPoint(type: TemperatureSetpointType, temperature: Temperature): DataPoint =
    when (type) {
        TemperatureSetpointType.HEAT -> TemperatureHeatSetpointSetDataPoint(temperature)
        TemperatureSetpointType.COOL -> TemperatureCoolSetpointSetDataPoint(temperature)
        TemperatureSetpointType.ECO_MINIMUM -> TemperatureEcoMinimumSetpointSetDataPoint(temperature)
        TemperatureSetpointType.ECO_MAXIMUM -> TemperatureEcoMaximumSetpointSetDataPoint(temperature)
    }
