/*
 * Keeps a cache of data point values for one device that supports the data point protocol, on top
 * of an XlinkDeviceManager. Device updates flow from the device manager into a DataPointMapHolder
 * cache. Setting read results are mapped to typed entries, cached, and emitted again through the
 * device manager. Writes go through publish, which maps each value to wire format, connects and
 * sends, then updates or evicts the cache and schedules a read-back of published settings. Each
 * observing flow holds a connection lock while it is collected and keeps a count of observers per
 * setting key, so uncached settings are requested when a key gains an observer and again when the
 * connection becomes Ready. init() must be called after construction to start the collectors.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import androidx.collection.ArrayMap
import androidx.collection.ArraySet

import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.util.Releasable
import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.controller.ConnectionLock
import com.zalnorel.cbygekit.services.devices.controller.ConnectionPriority
import com.zalnorel.cbygekit.services.devices.datapoint.AbstractDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointEntry
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointMap
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointMapHolder
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointRegistry
import com.zalnorel.cbygekit.services.devices.datapoint.ReadSettingDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.isNullData
import com.zalnorel.cbygekit.services.devices.datapoint.require
import com.zalnorel.cbygekit.services.devices.exception.DeviceDataPointException
import com.zalnorel.cbygekit.services.devices.exception.DeviceDataPointResultTimeoutException
import com.zalnorel.cbygekit.services.devices.exception.UnsupportedDeviceTypeException
import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.DataPointBatchResult
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class XlinkDeviceDataPointManager(
    internal val deviceId: DeviceId,
    internal val xlinkDeviceManager: XlinkDeviceManager,
    private val dataPointRegistry: DataPointRegistry = DataPointRegistry.defaultInstance,
) : DeviceDataPointManager {

    /**
     * Read from the device manager on every access rather than stored.
     */
    private val deviceType: DeviceType get() = xlinkDeviceManager.deviceType

    /**
     * Property initializers and init blocks run in textual order, so this check throws before the
     * scope, cache holder and connection lock below are created.
     */
    init {
        if (!deviceType.capabilities.contains(Capability.DataPointProtocol)) {
            throw UnsupportedDeviceTypeException("$deviceType doesn't support ${Capability.DataPointProtocol}")
        }
    }

    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * The holder gets doOnDataPointMapUpdate, which takes the current map and the pending entries
     * and returns the map with dependent keys evicted.
     */
    private val dataPointMapHolder = DataPointMapHolder(::doOnDataPointMapUpdate)

    /**
     * Acquired and released once per collection of an observing flow, through onClientAttach and
     * onClientDetach.
     */
    private val connectionLock: ConnectionLock = xlinkDeviceManager.newConnectionLock(
        "dataPointManager",
        ConnectionPriority.BALANCED,
        true,
    )

    /**
     * Serializes requestSettings, so only one batch of read requests is published at a time; it is
     * held across the whole publish, including connect().
     */
    private val settingRequestQueueMutex = Mutex()

    /**
     * Counts active observers per setting key. It is guarded by synchronized on the map itself,
     * because flow onStart and onCompletion callbacks can run on any thread. Counts that drop to
     * zero stay in the map.
     */
    private val settingObserverCountMap: ArrayMap<DataPoint.Key<*>, Int> = ArrayMap()

    internal fun init() {
        xlinkDeviceManager.observeDataPointUpdates()
            .onEach { dataPointList ->
                // Read results are emitted by this manager itself
                val updates = dataPointList
                    .filter { it.dataPoint?.source != DataPoint.Source.READ_RESULT }
                // Skipping empty lists avoids logging and cache writes when a batch held only read
                // results that this manager emitted again.
                if (updates.isNotEmpty()) {
                    onDataPointUpdateReceived(updates)
                }
            }
            .launchIn(coroutineScope)
        xlinkDeviceManager.observeConnectionState()
            .onEach {
                when (it) {
                    is ConnectionState.Ready -> {
                        // The cache was cleared on disconnection, so every setting that still has
                        // observers is requested again. The request and the probe run in separate
                        // coroutines so neither waits for the other or blocks this collector.
                        coroutineScope.launch { requestObservedSettings() }
                        coroutineScope.launch { xlinkDeviceManager.sendProbe() }
                    }
                    is ConnectionState.Disconnecting -> {
                        // Runs inline in the collector, so the cache is emptied before later
                        // connection states are handled.
                        onDeviceDisconnection()
                    }
                    else -> {
                    }
                }
            }
            .launchIn(coroutineScope)
    }

    override fun observeConnectionState(): Flow<ConnectionState> {
        return xlinkDeviceManager.observeConnectionState()
    }

    /**
     * Exposes the whole cache. Unlike observe, it neither acquires the connection lock nor
     * requests settings.
     */
    fun observeDataPointMap(): StateFlow<DataPointMap> {
        return dataPointMapHolder.observeMap()
    }

    private suspend fun onDeviceDisconnection() {
        // clear() reports whether anything was removed, so the log line appears only when the
        // cache held values.
        val cleared = dataPointMapHolder.clear()
        if (cleared) {
            log.v("Data points cache has been cleared on disconnection @ $deviceId / $deviceType...")
        }
    }

    /**
     * Every failure except coroutine cancellation comes back as Err, never as a thrown exception.
     * A timeout counts as a failure, not as cancellation.
     */
    override suspend fun publish(dataPoints: List<DataPoint>): Result<Unit, DeviceDataPointException> {
        val result: Result<Unit, Throwable> = try {
            require(dataPoints.isNotEmpty()) {
                "dataPoints is empty"
            }
            if (dataPoints.size == 1) {
                log.d { "Publishing data point: ${dataPoints.single()} @ $deviceId / $deviceType" }
            } else {
                log.d { "Publishing ${dataPoints.size} data points: $dataPoints @ $deviceId / $deviceType" }
            }
            // All data points are checked for APP_WRITE and mapped to wire format before
            // connect(), so the check and mapping run for the whole list before the device is
            // contacted.
            val wireDataPoints = dataPoints.map { dataPoint ->
                val key = dataPoint.key
                key.require(DataPoint.Authority.APP_WRITE)
                key.metaData.mapper.mapToXlink(dataPoint)
            }
            xlinkDeviceManager.connect()
            try {
                xlinkDeviceManager.setDataPoints(wireDataPoints)
            } finally {
                // In finally, so read-backs of published settings are scheduled even when
                // setDataPoints throws.
                doAfterPublish(dataPoints)
            }
            Ok(Unit)
        } catch (t: Throwable) {
            // Cancellation is propagated, a timeout is reported as a failure
            if (t is CancellationException && t !is TimeoutCancellationException) {
                // TimeoutCancellationException is a subclass of CancellationException, which is
                // why it must be excluded explicitly here.
                throw t
            }
            Err(t)
        }
        // Non-cacheable data points are sent but never stored.
        result.onSuccess { dataPointMapHolder.putDataPoints(dataPoints.filter { it.key.metaData.cacheable }) }
        result.onFailure { t ->
            if (t is DeviceDataPointException) {
                // Only a DeviceDataPointException evicts the published keys. Other failures, such
                // as the empty-list check above, leave the cache as it was.
                dataPointMapHolder.evictDataPoints(dataPoints.map { it.key })
            }
        }
        // Every error is wrapped once more, so an exception from setDataPoints ends up as the
        // cause of the returned error.
        return result
            .mapError { t -> DeviceDataPointException("Can't publish data points: ${dataPoints.map { it.simpleName }}", t) }
            .onFailure { error ->
                val level = LogLevel.DEBUG
                val tag = log.tag
                // Checking isLoggable first skips building the message when DEBUG is off. A null
                // from formatMessage logs nothing.
                if (log.isLoggable(tag, level)) {
                    log.formatMessage("Can't publish data points @ $deviceId / $deviceType", error)
                        ?.let { message -> log.log(level, tag, message, error) }
                }
            }
    }

    override suspend fun requestSettings(keys: List<DataPoint.Key<*>>): Result<Unit, DeviceDataPointException> {
        // These checks run outside any Result, so violations are thrown to the caller. For
        // example, 51 keys fail here before anything is published.
        require(keys.size <= DATA_POINT_REQUEST_LIMIT) { "Data point request limit $DATA_POINT_REQUEST_LIMIT exceeded: ${keys.size}" }
        keys.forEach {
            it.require(DataPoint.Role.SETTING)
            it.require(DataPoint.Authority.APP_READ)
        }
        return settingRequestQueueMutex.withLock {
            // Each key becomes a ReadSettingDataPoint that carries only the setting name. A key
            // without a name throws inside the lock instead of returning Err.
            publish(keys.map { ReadSettingDataPoint(it.metaData.name ?: error("Can't request data point: name is null")) })
        }
    }

    /**
     * Sends a read request, then waits up to READ_RESULT_TIMEOUT for the first update with a
     * matching key. Such updates are the mapped entries that onDataPointUpdateReceived emits.
     * Entries with a null dataPoint, such as a null-data setting, are skipped by mapNotNull, so
     * that case ends in a timeout.
     */
    override suspend fun <T : DataPoint> readSetting(key: DataPoint.Key<T>): Result<T, DeviceDataPointException> {
        return requestSettings(key)
            .andThen {
                try {
                    Ok(withTimeout(READ_RESULT_TIMEOUT) {
                        @Suppress("UNCHECKED_CAST")
                        xlinkDeviceManager.observeDataPointUpdates()
                            .mapNotNull { updates -> updates.firstOrNull { it.key == key }?.dataPoint }
                            .first() as T
                    })
                } catch (e: TimeoutCancellationException) {
                    // This is itself a DeviceDataPointException, so the mapError below passes it
                    // through unchanged.
                    Err(DeviceDataPointResultTimeoutException("Can't read setting $key - timed out", e))
                }
            }
            .mapError { if (it is DeviceDataPointException) it else DeviceDataPointException("Can't read setting $key", it) }
            .onFailure { error ->
                val level = LogLevel.DEBUG
                val tag = log.tag
                if (log.isLoggable(tag, level)) {
                    log.formatMessage("Can't read setting $key @ $deviceId / $deviceType", error)
                        ?.let { message -> log.log(level, tag, message, error) }
                }
            }
    }

    /**
     * Logs the batch, turns ReadSettingDataPoint results into entries under their real setting
     * keys, caches those together with the raw entries, and emits only the converted ones again.
     */
    private suspend fun onDataPointUpdateReceived(list: List<DataPointEntry<*, *>>) {
        if (list.size == 1) {
            val single = list.single()
            val dataPoint = single.dataPoint
            if (dataPoint != null) {
                // Read results are logged with a lower priority
                val level = LogLevel.byPriority(if (dataPoint is ReadSettingDataPoint) 2 else 3)
                val tag = log.tag
                if (log.isLoggable(tag, level)) {
                    log.formatMessage("Data point received: $dataPoint @ $deviceId / $deviceType", null)
                        ?.let { message -> log.log(level, tag, message, null) }
                }
            } else {
                log.d { "Data point entry received: $single @ $deviceId / $deviceType" }
            }
        } else {
            log.d { "${list.size} data point updates received: $list @ $deviceId / $deviceType" }
        }
        // A read result with null data becomes an entry with a null data point under the registry
        // key, which caches that setting as present but empty. Unknown names and values that
        // cannot be mapped are dropped with a log line.
        val foundSettingsEntries = list
            .map { it.dataPoint }
            .filterIsInstance<ReadSettingDataPoint>()
            .mapNotNull { settingDataPoint ->
                if (settingDataPoint.isNullData) {
                    val settingName = settingDataPoint.data.name
                    dataPointRegistry.getDataPointKeyOrNull(settingName)?.let { DataPointEntry(it, null, settingDataPoint.timestamp) }
                        .also { entry ->
                            if (entry == null) {
                                log.d { "Unknown setting data point: $settingName @ $deviceId / $deviceType" }
                            }
                        }
                } else {
                    mapSettingDataPoint(settingDataPoint)
                        .also { x ->
                            if (x == null) {
                                log.d { "Setting data point not mapped: $settingDataPoint @ $deviceId / $deviceType" }
                            }
                        }
                        ?.let(DataPointEntry.Companion::of)
                }
            }
        // Converted entries come before the raw list. Raw ReadSettingDataPoint entries are cached
        // too, if their key is cacheable.
        dataPointMapHolder.putEntries(foundSettingsEntries.plus(list).filter { it.key.metaData.cacheable })
        if (foundSettingsEntries.size == 1) {
            log.d { "Setting received: ${foundSettingsEntries.single()} @ $deviceId / $deviceType" }
        } else if (foundSettingsEntries.size > 1) {
            log.d { "${foundSettingsEntries.size} settings received: $foundSettingsEntries @ $deviceId / $deviceType" }
        }
        // Mapped entries carry source READ_RESULT, set in mapSettingDataPoint, so the filter in
        // init drops them when they return through observeDataPointUpdates.
        xlinkDeviceManager.emitDataPointUpdates(foundSettingsEntries)
    }

    /**
     * Returns null for data that is not SettingData, for a null value, or for a name the registry
     * does not know.
     */
    private fun mapSettingDataPoint(settingDataPoint: ReadSettingDataPoint): DataPoint? {
        val data = settingDataPoint.data as? ReadSettingDataPoint.Data.SettingData ?: return null
        val newValue = data.value ?: return null
        val dataPointKey = dataPointRegistry.getDataPointKeyOrNull(data.name) ?: return null
        return try {
            // The cast to AbstractDataPoint is inside the try, so a mapper result of another type
            // is caught and treated as unmapped, like a mapper exception.
            dataPointKey.metaData.mapper.map(dataPointKey, newValue)
                .also { (it as AbstractDataPoint).source = DataPoint.Source.READ_RESULT }
        } catch (e: Exception) {
            log.e(e, "Can't map setting data point: $data")
            null
        }
    }

    /**
     * Non-cacheable keys are rejected when this is called, not when the flow is collected. The
     * settings requester wraps the client watcher, so on start the setting is registered before
     * the lock is acquired, and on completion the lock is released before the registration.
     */
    override fun <T : DataPoint> observe(key: DataPoint.Key<T>): Flow<T?> {
        ensureIsObservable(listOf(key))
        return dataPointMapHolder
            .observe(key)
            .withClientWatcher()
            .withSettingsRequester(listOf(key))
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : DataPoint> observeList(keys: List<DataPoint.Key<out T>>): Flow<List<T?>> {
        ensureIsObservable(keys)
        return dataPointMapHolder
            .observeList(keys as List<DataPoint.Key<T>>)
            .withClientWatcher()
            .withSettingsRequester(keys)
    }

    override fun <K : DataPoint.Key<out T>, T : DataPoint> observeEntries(keys: List<K>): Flow<List<DataPointEntry<K, T>?>> {
        ensureIsObservable(keys)
        return dataPointMapHolder
            .observeEntries(keys)
            .withClientWatcher()
            .withSettingsRequester(keys)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <K : DataPoint.Key<out T>, T : DataPoint> observeBatch(keys: List<K>): Flow<DataPointBatchResult<K, T>> {
        ensureIsObservable(keys)
        // Lock handling and setting requests come from observeEntries. distinctUntilChanged drops
        // repeated equal batch results.
        return (XlinkDeviceDataPointManagerObserveBatchMap(observeEntries(keys)) as Flow<DataPointBatchResult<K, T>>)
            .distinctUntilChanged()
    }

    /**
     * Non-cacheable keys are filtered out of every cache write, so observing one would never yield
     * a value.
     */
    private fun ensureIsObservable(keys: List<DataPoint.Key<*>>) {
        val unobservableKey = keys.find { !it.metaData.cacheable }
        if (unobservableKey != null) {
            throw IllegalArgumentException("Can't observe non-cacheable data point $unobservableKey")
        }
    }

    /**
     * Each collection acquires the lock once and releases it once, so a flow collected twice holds
     * it twice.
     */
    private fun <T> Flow<T>.withClientWatcher(): Flow<T> {
        return onStart { onClientAttach() }
            .onCompletion { onClientDetach() }
    }

    private fun <T> Flow<T>.withSettingsRequester(dataPoints: List<DataPoint.Key<*>>): Flow<T> {
        var ref: Releasable? = null
        // Only SETTING keys are counted. With none, registerSettingsObserver returns null and
        // there is nothing to release.
        val requestSettings = dataPoints.filter { it.metaData.role == DataPoint.Role.SETTING }
        return onStart { ref = registerSettingsObserver(requestSettings) }
            .onCompletion { ref?.release() }
    }

    private fun onClientAttach() {
        connectionLock.acquire()
    }

    private fun onClientDetach() {
        connectionLock.release()
    }

    /**
     * Increments the count for each key, then passes on every key in the map whose count is
     * exactly 1, not only the keys just added. requestSettingsIfNotInCache then drops any that are
     * already cached.
     */
    private fun registerSettingsObserver(keys: List<DataPoint.Key<*>>): Releasable? {
        if (keys.isEmpty()) {
            return null
        }
        require(keys.all { it.metaData.role == DataPoint.Role.SETTING })
        val keysToRequest = synchronized(settingObserverCountMap) {
            keys.forEach { key ->
                settingObserverCountMap[key] = (settingObserverCountMap[key] ?: 0) + 1
            }
            settingObserverCountMap.filter { it.value == 1 }.keys.toList()
        }
        if (keysToRequest.isNotEmpty()) {
            requestSettingsIfNotInCache(keysToRequest)
        }
        // Each release decrements the same keys once.
        return object : Releasable {
            override fun release() {
                unregisterSettingsObserver(keys)
            }
        }
    }

    /**
     * getValue throws for a key that was never registered. Keys reach this point only after
     * registerSettingsObserver added them.
     */
    private fun unregisterSettingsObserver(keys: List<DataPoint.Key<*>>) {
        synchronized(settingObserverCountMap) {
            keys.forEach { key ->
                settingObserverCountMap[key] = settingObserverCountMap.getValue(key) - 1
            }
        }
    }

    private fun requestObservedSettings() {
        val observedSettingKeys = synchronized(settingObserverCountMap) {
            // Keys whose count has dropped to zero are still in the map, so they are excluded here
            // by value.
            settingObserverCountMap.filter { it.value > 0 }.keys.toList()
        }
        if (observedSettingKeys.isNotEmpty()) {
            log.v("Requesting observed settings: $observedSettingKeys")
            requestSettingsIfNotInCache(observedSettingKeys)
        }
    }

    /**
     * Reads the cache snapshot inside the launched coroutine, so values cached in the meantime are
     * not requested. The result of requestSettings is ignored.
     */
    private fun requestSettingsIfNotInCache(settings: List<DataPoint.Key<*>>): Job {
        return coroutineScope.launch {
            val cachedMap = dataPointMapHolder.observeMap().value
            val missingSettings = settings.filter { cachedMap[it] == null }
            if (missingSettings.isNotEmpty()) {
                requestSettings(missingSettings)
            }
        }
    }

    /**
     * Reads back each published key that is both cacheable and a SETTING, so the cache is replaced
     * with the device's own value.
     */
    private fun doAfterPublish(publishedDataPoints: List<DataPoint>) {
        val refreshSettings = publishedDataPoints
            .mapNotNull { dataPoint ->
                dataPoint.key.takeIf { it.metaData.cacheable && it.metaData.role == DataPoint.Role.SETTING }
            }
        if (refreshSettings.isNotEmpty()) {
            // Launched rather than awaited: when publish runs from requestSettings, the
            // non-reentrant mutex is already held and an inline call would wait on it forever.
            coroutineScope.launch { requestSettings(refreshSettings) }
        }
    }

    /**
     * Drops pending entries equal to the cached value. For each entry that really changes, it
     * removes the registry's dependent keys, except keys in this same batch. For example, if a
     * batch sets A and B and a change of A evicts B and C, only C is removed. The returned map
     * holds only these evictions, not the new values.
     */
    private fun doOnDataPointMapUpdate(currentMap: DataPointMap, pendingEntries: List<DataPointEntry<*, *>>): DataPointMap {
        val actualEntries = pendingEntries.filter { entry ->
            currentMap[entry.key].let { it == null || it.dataPoint != entry.dataPoint }
        }
        val skipEviction = pendingEntries.mapTo(ArraySet()) { it.key }
        val evictedDataPoints = buildList {
            actualEntries.forEach { changedDataPoint ->
                val keysToEvict = dataPointRegistry
                    .getEvictionsOnChangeOf(changedDataPoint.key)
                    .minus(skipEviction)
                if (keysToEvict.isNotEmpty()) {
                    val level = LogLevel.VERBOSE
                    val tag = log.tag
                    if (log.isLoggable(tag, level)) {
                        log.formatMessage("Evicting from cache: $keysToEvict / reason = change of ${changedDataPoint.key}", null)
                            ?.let { message -> log.log(level, tag, message, null) }
                    }
                }
                add(keysToEvict)
            }
        }.flatten()
        return currentMap.minus(evictedDataPoints)
    }

    companion object {
        private val log: Logger = Logging.getLogger("XlinkDataPointManager")

        /**
         * Milliseconds passed to withTimeout, which is ten seconds.
         */
        private const val READ_RESULT_TIMEOUT = 10_000L
        /**
         * Maximum number of keys accepted by one requestSettings call.
         */
        const val DATA_POINT_REQUEST_LIMIT = 50
    }

}
