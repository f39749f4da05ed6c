/*
 * Pairs a key with a data point that may be null and a timestamp; the factories fill all three
 * from a point's own key and creation time.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

data class DataPointEntry<K : DataPoint.Key<out T>, T : DataPoint> (
    val key: K,
    val dataPoint: T?,
    val timestamp: Long
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        internal fun <T : DataPoint> of(dataPoint: T): DataPointEntry<DataPoint.Key<T>, T> {
            // The unchecked cast assumes that each point's key is declared for that point's own
            // class.
            return DataPointEntry(dataPoint.key as DataPoint.Key<T>, dataPoint, dataPoint.timestamp)
        }

        internal fun of(dataPoints: List<DataPoint>): List<DataPointEntry<DataPoint.Key<DataPoint>, DataPoint>> {
            return dataPoints.map { of(it) }
        }
    }

    override fun toString(): String = "DataPointEntry(${toShortString()})"

    fun toShortString(): String = dataPoint?.toString() ?: "$key is null"
}
