/*
 * Keeps a raw sensor report as the string the key's read mapper received, with no checks at
 * construction. It decodes that string into sensor records only when sensorData is first read.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.http.jsonNonStrict
import com.zalnorel.cbygekit.services.devices.model.RawThermostatSensorData
import com.zalnorel.cbygekit.services.devices.stringDataPointMapper
import kotlinx.serialization.builtins.ListSerializer

data class SensorRawDataReportDataPoint(private val data: String) : CompanionKeyDataPoint() {

    /**
     * Strips an optional sensorsData: prefix, decodes a JSON list with the non-strict decoder and
     * drops Empty entries. The lazy is unsynchronized, and malformed text throws on first access,
     * not in the constructor.
     */
    val sensorData: List<RawThermostatSensorData> by lazy(LazyThreadSafetyMode.NONE) {
        data
            .removePrefix("sensorsData:")
            .let { jsonNonStrict.decodeFromString(ListSerializer(RawThermostatSensorData.serializer()), it) }
            .filter { it !is RawThermostatSensorData.Empty }
    }

    companion object Key : DataPoint.Key<SensorRawDataReportDataPoint>(
        DataPoint.MetaData(
            87,
            role = DataPoint.Role.STATUS,
            mapper = stringDataPointMapper(
                readMapper = { SensorRawDataReportDataPoint(it) },
            ),
        )
    )
}
