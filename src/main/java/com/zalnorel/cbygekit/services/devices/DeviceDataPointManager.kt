/*
 * Defines a contract for watching and changing device data points through coroutine flows and
 * suspend calls that return Result instead of throwing. The multi-key observe overloads are built
 * on observeList, and each vararg overload forwards to its list form. Implementers therefore
 * supply only the abstract list-based and single-key methods.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointEntry
import com.zalnorel.cbygekit.services.devices.exception.DeviceDataPointException
import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.DataPointBatchResult
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

interface DeviceDataPointManager {
    fun observeConnectionState() : Flow<ConnectionState>

    fun <T : DataPoint> observe(key: DataPoint.Key<T>): Flow<T?>

    /**
     * Emits only when both values are present. A list like [a, null] maps to null and mapNotNull
     * drops it, so nothing is emitted until both keys have values. The casts rely on observeList
     * returning values in key order.
     */
    fun <T1 : DataPoint, T2 : DataPoint> observe(
        key1: DataPoint.Key<T1>,
        key2: DataPoint.Key<T2>
    ): Flow<Pair<T1, T2>> =
        observeList(listOf(key1, key2)).mapNotNull { if (null in it) null else Pair(it[0] as T1, it[1] as T2) }

    /**
     * Follows the same rule for three keys: position i in the emitted list must hold the value for
     * keyi.
     */
    fun <T1 : DataPoint, T2 : DataPoint, T3 : DataPoint> observe(
        key1: DataPoint.Key<T1>,
        key2: DataPoint.Key<T2>,
        key3: DataPoint.Key<T3>
    ): Flow<Triple<T1, T2, T3>> =
        observeList(listOf(key1, key2, key3)).mapNotNull { if (null in it) null else Triple(it[0] as T1, it[1] as T2, it[2] as T3) }

    fun <T : DataPoint> observeList(vararg keys: DataPoint.Key<out T>): Flow<List<T?>> =
        observeList(keys.asList())

    fun <T : DataPoint> observeList(keys: List<DataPoint.Key<out T>>): Flow<List<T?>>

    fun <K : DataPoint.Key<out T>, T : DataPoint> observeBatch(keys: List<K>): Flow<DataPointBatchResult<K, T>>

    fun <K : DataPoint.Key<out T>, T : DataPoint> observeEntries(keys: List<K>): Flow<List<DataPointEntry<K, T>?>>

    suspend fun <T : DataPoint> readSetting(key: DataPoint.Key<T>): Result<T, DeviceDataPointException>

    /**
     * The return type is inferred from the list overload, so callers get the same Result.
     */
    suspend fun publish(vararg dataPoints: DataPoint) =
        publish(dataPoints.asList())

    suspend fun publish(dataPoints: List<DataPoint>): Result<Unit, DeviceDataPointException>

    suspend fun requestSettings(vararg keys: DataPoint.Key<*>): Result<Unit, DeviceDataPointException> =
        requestSettings(keys.asList())

    suspend fun requestSettings(keys: List<DataPoint.Key<*>>): Result<Unit, DeviceDataPointException>
}
