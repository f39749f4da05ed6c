/*
 * Stamps each data point with its creation time and keeps a volatile source settable only within
 * this module.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

abstract class AbstractDataPoint : DataPoint {
    @Volatile
    final override var source: DataPoint.Source = DataPoint.Source.NONE
        internal set

    final override val timestamp = System.currentTimeMillis()
}
