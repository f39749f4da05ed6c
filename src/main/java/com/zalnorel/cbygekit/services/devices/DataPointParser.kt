/*
 * Turns xlink SDK data points into typed DataPoint objects. The first parseDataPoint resolves the
 * SDK point's index to a key through the registry, and the second converts the raw value with that
 * key's mapper. Results are tagged as notification-sourced, and failures yield null.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.services.devices.datapoint.AbstractDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointRegistry
import io.xlink.wifi.sdk.bean.DataPoint as XlinkDataPoint

class DataPointParser(
    private val registry: DataPointRegistry = DataPointRegistry.defaultInstance,
) {

    companion object {
        private val log = Logging.getLogger("DataPointParser")
    }

    fun parseDataPoint(input: XlinkDataPoint): DataPoint? {
        val key = registry.getDataPointKeyOrNull(input.index)
        // An index the registry does not know is logged at info level and returns null instead of
        // throwing.
        if (key == null) {
            log.i("Unknown Xlink data point: $input")
            return null
        }
        return parseDataPoint(key, input.value)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T: DataPoint> parseDataPoint(key: DataPoint.Key<T>, value: Any): T? {
        return try {
            // The cast to AbstractDataPoint expects every mapper to return that subclass; a failed
            // cast is caught below like any other exception.
            key.metaData.mapper.map(key, value).apply {
                (this as AbstractDataPoint).source = DataPoint.Source.NOTIFICATION
            } as T
        } catch (ex: Exception) {
            log.e(ex, "Can't parse cloud data point: key=$key, value = $value")
            null
        }
    }
}
