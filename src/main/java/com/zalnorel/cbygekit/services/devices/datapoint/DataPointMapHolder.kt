/*
 * Keeps the current DataPointMap in a StateFlow and funnels every write through a mutex, so
 * concurrent puts, evictions and clears each build on the previous result. Readers take a snapshot
 * with getMap or observe the flow, narrowed to one key, a list of keys or their entries, with
 * repeated values dropped.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DataPointMapHolder(
    private val beforeUpdate: (DataPointMap, List<DataPointEntry<*, *>>) -> DataPointMap
) {
    private val mapMutex = Mutex()
    private val mapFlow = MutableStateFlow(DataPointMap.EMPTY)

    // Replaces the current map with the result of block while holding the mutex.
    private suspend fun update(block: (DataPointMap) -> DataPointMap) {
        mapMutex.withLock {
            mapFlow.value = block(mapFlow.value)
        }
    }

    /**
     * Empty input is skipped, so beforeUpdate never runs and nothing is published; otherwise
     * beforeUpdate may rewrite the current map under the lock before the entries are added.
     */
    suspend fun putEntries(entries: List<DataPointEntry<*, *>>) {
        if (entries.isNotEmpty()) {
            update { map ->
                map
                    .let { beforeUpdate(it, entries) }
                    .plus(entries)
            }
        }
    }

    suspend fun putDataPoints(dataPoints: List<DataPoint>) {
        putEntries(DataPointEntry.of(dataPoints))
    }

    suspend fun evictDataPoints(keys: List<DataPoint.Key<*>>) {
        if (keys.isNotEmpty()) {
            update { it.minus(keys) }
        }
    }

    /**
     * Reports whether the map held anything; reading and resetting inside one lock keeps a put
     * from landing in between.
     */
    suspend fun clear(): Boolean {
        return mapMutex.withLock {
            mapFlow.value.let { map ->
                mapFlow.value = DataPointMap.EMPTY
                map.isNotEmpty()
            }
        }
    }

    fun getMap() = mapFlow.value

    fun observeMap(): StateFlow<DataPointMap> = mapFlow

    /**
     * The cast assumes the entry under key holds a T; changes to other keys emit nothing.
     */
    fun <T : DataPoint> observe(key: DataPoint.Key<T>): Flow<T?> {
        return observeMap().map {
            @Suppress("UNCHECKED_CAST")
            it[key]?.dataPoint as T?
        }.distinctUntilChanged()
    }

    fun <T : DataPoint> observeList(keys: List<DataPoint.Key<out T>>): Flow<List<T?>> {
        return observeMap().map { map ->
            keys.map { key ->
                @Suppress("UNCHECKED_CAST")
                map[key]?.dataPoint as T?
            }            }.distinctUntilChanged()
    }

    fun <K: DataPoint.Key<out T>, T : DataPoint> observeEntries(keys: List<K>): Flow<List<DataPointEntry<K, T>?>> {
        return observeMap().map { map ->
            keys.map { key ->
                @Suppress("UNCHECKED_CAST")
                map[key] as DataPointEntry<K, T>?
            }
        }.distinctUntilChanged()
    }

}
