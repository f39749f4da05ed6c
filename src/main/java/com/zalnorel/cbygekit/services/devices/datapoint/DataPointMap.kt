/*
 * Holds data point entries by key behind a read-only Map view. Changes produce new instances: plus
 * validates the entries, copies the current map into an ArrayMap and overlays them, while minus
 * filters keys out. Both return the same instance for an empty list. getEntry returns a typed
 * entry through an unchecked cast.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import androidx.collection.ArrayMap

data class DataPointMap private constructor(
    private val map: Map<DataPoint.Key<*>, DataPointEntry<*, *>>
) : Map<DataPoint.Key<*>, DataPointEntry<*, *>> by map {

    companion object {
        val EMPTY = DataPointMap(emptyMap())
    }

    // Only cacheable data points may be stored; later entries replace earlier ones with the same key.
    operator fun plus(
        dataPoints: List<DataPointEntry<*, *>>
    ): DataPointMap = when {
        // An empty list returns this unchanged, skipping both validation and copying.
        dataPoints.isEmpty() -> this
        else -> {
            dataPoints.forEach {
                require(it.key.metaData.cacheable) {
                    "Attempt to put a non-cacheable data point $it"
                }
            }
            // Every entry is checked before copying starts, so a single non-cacheable entry throws
            // and no new map is built.
            DataPointMap(
                ArrayMap<DataPoint.Key<*>, DataPointEntry<*, *>>()
                    .apply {
                        putAll(this@DataPointMap.map)
                        dataPoints.forEach { put(it.key, it) }
                    })
        }
    }

    operator fun minus(keys: List<DataPoint.Key<*>>): DataPointMap = when {
        keys.isEmpty() -> this
        else -> DataPointMap(map - keys)
    }

    fun <K : DataPoint.Key<T>, T : DataPoint> getEntry(key: K): DataPointEntry<K, T>? {
        // The cast relies on plus storing each entry under its own key.
        @Suppress("UNCHECKED_CAST")
        return map[key] as DataPointEntry<K, T>?
    }

    override fun toString(): String {
        return "DataPointMap[${map.values.joinToString { it.toShortString() }}]"
    }
}

val DataPointEntry<*, *>.isCacheable: Boolean
    get() = key.metaData.cacheable
