/*
 * Defines the common shape of setpoint data points, each exposing a temperature and a setpoint
 * type, plus a key base class whose type parameter limits its keys to these data point types.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.foundation.model.TemperatureSetpointType

sealed interface TemperatureSetpointDataPoint : DataPoint {
    val temperature: Temperature
    val type: TemperatureSetpointType

    abstract class Key<T: TemperatureSetpointDataPoint>(metaData: DataPoint.MetaData<T>) : DataPoint.Key<T>(metaData)
}
