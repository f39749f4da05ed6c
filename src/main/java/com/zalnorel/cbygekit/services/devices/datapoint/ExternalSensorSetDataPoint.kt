/*
 * Describes which external sensor occupies a numbered slot, 1 to 6, as a setting data point. Each
 * slot's Key looks up metadata built once in the companion. That metadata maps the slot to a
 * device index and converts the sensor with the byte helpers from ExternalSensorDataPoints.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import androidx.collection.ArrayMap
import com.zalnorel.cbygekit.product.ExternalSensor
import com.zalnorel.cbygekit.services.devices.byteArrayDataPointMapper
import com.zalnorel.cbygekit.util.DataBytes

data class ExternalSensorSetDataPoint(
    val index: Int,
    val sensor: ExternalSensor,
) : AbstractDataPoint() {

    override val key: Key = Key(index)

    data class Key(val sensorIndex: Int) : DataPoint.Key<ExternalSensorSetDataPoint>(getMetaData(sensorIndex)) {
        init {
            require(sensorIndex in SENSOR_INDEX_RANGE) { "sensorIndex must be in range $SENSOR_INDEX_RANGE" }
        }

        override fun toString(): String = "ExternalSensorSetDataPoint[$sensorIndex]"
    }

    companion object {
        /**
         * Declared before metaDataMap, which iterates this range while the companion initialises.
         */
        val SENSOR_INDEX_RANGE = 1..6

        private fun getMetaData(sensorIndex: Int) = metaDataMap.getValue(sensorIndex)

        private val metaDataMap = ArrayMap<Int, DataPoint.MetaData<ExternalSensorSetDataPoint>>().apply {
            SENSOR_INDEX_RANGE.forEach { put(it, createMetaData(sensorIndex = it)) }
        }

        /**
         * Slot n maps to index 43 + n, so slot 1 is 44 and slot 6 is 49; the read mapper
         * reattaches the slot number, which the bytes do not carry.
         */
        private fun createMetaData(sensorIndex: Int) = DataPoint.MetaData(
            index = 44 + sensorIndex - 1,
            name = "ExSensor_$sensorIndex",
            role = DataPoint.Role.SETTING,
            mapper = byteArrayDataPointMapper(
                writeMapper = { dataPoint -> dataPoint.sensor.serialize() },
                readMapper = { ExternalSensorSetDataPoint(sensorIndex, deserializeExternalSensor(DataBytes(it))) },
            ),
        )
    }
}
