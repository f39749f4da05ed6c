/*
 * Maps Xlink SDK data points, or raw values, to a DataPoint for a key, and back.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import io.xlink.wifi.sdk.bean.DataPoint as XlinkDataPoint

interface DataPointMapper<T: DataPoint> {
    fun map(key: DataPoint.Key<*>, input: XlinkDataPoint): T

    fun map(key: DataPoint.Key<*>, value: Any): T

    fun mapToXlink(input: DataPoint): XlinkDataPoint
}
