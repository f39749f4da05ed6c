/*
 * Keeps lookup tables of data point keys by numeric index, by name and by change dependency,
 * filled through register and read through the getters. Each table is locked by synchronizing on
 * the table itself, so registration and lookups may run on different threads. Construction
 * registers the built-in key groups.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import androidx.collection.ArrayMap

class DataPointRegistry {

    // Maps a key to the keys that must be evicted when its value changes
    private val onChangeEvictionMap = ArrayMap<DataPoint.Key<*>, ArrayList<DataPoint.Key<*>>>()

    /**
     * Insertion-ordered, so getAllKeys returns keys in the order they were registered.
     */
    private val dataPointKeyByIndex = LinkedHashMap<Int, DataPoint.Key<*>>()

    /**
     * Keys whose metadata name is null never enter this map and can only be found by index.
     */
    private val dataPointKeyByName = HashMap<String, DataPoint.Key<*>>()

    init {
        registerDefaultDataPoints()
    }

    private fun registerDefaultDataPoints() {
        register(deviceDataPoints)
        register(SensorDataPoints)
        register(ExternalSensorDataPoints)
        register(TemperatureDataPoints)
        register(TemperatureScheduleDataPoints)
        register(ThermostatDataPoints)
        register(ThermostatEventNotificationSetDataPoints)
        register(ThermostatScheduleDataPoints)
        register(HeatingCoolingStageDataPoints)
    }

    /**
     * Fills the three tables one after another, holding one table's lock at a time. An index or
     * non-null name already present makes check throw IllegalStateException.
     */
    fun register(items: Collection<DataPoint.Key<*>>) {
        if (items.isEmpty()) return

        synchronized(dataPointKeyByIndex) {
            items.forEach { key ->
                val index = key.metaData.index
                check(null == dataPointKeyByIndex.put(index, key)) {
                    "Data point with index $index is already registered"
                }
            }
        }

        synchronized(dataPointKeyByName) {
            items.forEach { key ->
                key.metaData.name?.let { name ->
                    check(null == dataPointKeyByName.put(name, key)) {
                        "Data point with name $name is already registered"
                    }
                }
            }
        }

        // Inverts evictOnChangeOf: if key B lists A, then B is appended to A's list, so a change
        // of A evicts B.
        synchronized(onChangeEvictionMap) {
            items.forEach { key ->
                key.metaData.evictOnChangeOf.forEach { dependentKey ->
                    onChangeEvictionMap.getOrPut(dependentKey) { arrayListOf() }.add(key)
                }
            }
        }
    }

    /**
     * Yields an empty list when no registered key names the given key in its evictOnChangeOf.
     */
    fun getEvictionsOnChangeOf(key: DataPoint.Key<*>): List<DataPoint.Key<*>> =
        synchronized(onChangeEvictionMap) { onChangeEvictionMap[key] } ?: emptyList()

    fun getDataPointKeyOrNull(dataPointIndex: Int): DataPoint.Key<*>? =
        synchronized(dataPointKeyByIndex) {
            dataPointKeyByIndex[dataPointIndex]
        }

    fun getDataPointKeyOrNull(dataPointName: String): DataPoint.Key<*>? =
        synchronized(dataPointKeyByName) {
            dataPointKeyByName[dataPointName]
        }

    fun getAllKeys(): List<DataPoint.Key<*>> =
        synchronized(dataPointKeyByIndex) {
            dataPointKeyByIndex.values.toList()
        }

    companion object {
        /**
         * Shared registry that already holds the default groups.
         */
        val defaultInstance: DataPointRegistry = DataPointRegistry()
    }
}
