package com.zalnorel.cbygekit.services.devices.model

import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint

/**
 * The result of a batch data point get or receipt.
 *
 * It is the set of data point values that could be retrieved (given a set of [DataPoint.Key]), and whether the
 * load of the data point status was [isComplete].
 *
 * @param K the type of [DataPoint.Key]
 * @param T the type of [DataPoint]
 * @property dataPointMap the map with the set of data point values that were found
 * @property isComplete whether the method call that created this result did retrieve all the data points that were
 * requested
 */
data class DataPointBatchResult<K : DataPoint.Key<out T>, T : DataPoint>(
    val dataPointMap: Map<K, T>,
    val isComplete: Boolean
) {

    /**
     * Get the data point with the given [key]
     *
     * @param key the data point to get
     * @return the data point or `null` if it was not found
     */
    fun getDataPoint(key: K): T? = dataPointMap[key]
}
