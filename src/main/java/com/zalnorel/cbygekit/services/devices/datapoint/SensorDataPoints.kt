/*
 * Collects the keys of the temperature, humidity and raw sensor report points into one list.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

val SensorDataPoints: List<DataPoint.Key<*>> = listOf(
    RealtimeTemperatureDataPoint.Key,
    RealtimeHumidityDataPoint.Key,
    SensorRawDataReportDataPoint.Key,
)
