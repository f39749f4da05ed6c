/*
 * Data point mapper built from lambdas: readMapper turns a raw value into a data point,
 * writeMapper the reverse.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointType

internal class LambdaDataPointMapper<T : DataPoint, V>(
    type: DataPointType,
    private val writeMapper: ((input: T) -> V)?,
    private val readMapper: (value: V) -> T
) : BaseDataPointMapper<T, V>(type) {

    override fun mapToDataPoint(key: DataPoint.Key<*>, value: V): T {
        return readMapper(value)
    }

    override fun mapToValue(input: T): V {
        // Throws IllegalStateException if writeMapper is absent or returns null.
        return writeMapper?.invoke(input) ?: error("writeMapper is null")
    }
}
