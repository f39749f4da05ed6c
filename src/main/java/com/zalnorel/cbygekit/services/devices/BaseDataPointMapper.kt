/*
 * Converts between SDK data points and the raw values in the Xlink library's DataPoint, with one
 * DataPointType fixed per mapper. Subclasses supply only mapToDataPoint and mapToValue; the final
 * methods check or coerce the input and then delegate to them.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointMapper
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointType
import com.zalnorel.cbygekit.util.parseHexByteArray
import com.zalnorel.cbygekit.util.toByteArray
import io.xlink.wifi.sdk.bean.DataPoint as XlinkDataPoint
import org.json.JSONArray

@Suppress("UNCHECKED_CAST")
abstract class BaseDataPointMapper<T: DataPoint, V>(
        val type: DataPointType
) : DataPointMapper<T> {

    final override fun map(key: DataPoint.Key<*>, input: XlinkDataPoint): T {
        // A mismatched type code throws IllegalArgumentException before any cast, so a subclass
        // only receives values of its own kind.
        require(input.type == type.xlinkValue) { "Wrong data point type: ${input.type}" }
        return mapToDataPoint(key, input.value as V)
    }

    final override fun map(key: DataPoint.Key<*>, value: Any): T {
        return mapToDataPoint(key, castValue(value))
    }

    /**
     * The Xlink point takes its index from the key's metadata and its type code from this mapper,
     * not from the input point.
     */
    final override fun mapToXlink(input: DataPoint): XlinkDataPoint {
        return XlinkDataPoint(input.key.metaData.index, type.xlinkValue).apply {
            value = mapToValue(input as T)
        }
    }

    /**
     * Coerces values that arrive in a neighbouring form: for BOOLEAN, 0 becomes false and any
     * other Int true; for INTEGER, true becomes 1; for BYTE_ARRAY, a JSONArray or hex string
     * becomes bytes. Anything else passes through unchanged.
     */
    private fun castValue(value: Any): V {
        var v = value
        if (type == DataPointType.BOOLEAN
                && v is Int) {
            v = v != 0
        } else if (type == DataPointType.INTEGER
                && v is Boolean) {
            v = if (v) 1 else 0
        } else if (type == DataPointType.BYTE_ARRAY
                && v is JSONArray) {
            v = v.toByteArray()
        } else if (type == DataPointType.BYTE_ARRAY
                && v is String) {
            v = v.parseHexByteArray()
        }
        return v as V
    }

    protected abstract fun mapToDataPoint(key: DataPoint.Key<*>, value: V): T

    protected abstract fun mapToValue(input: T): V
}
