/*
 * Throttles values per key: each new key gets its own ValueThrottler, whose output is conflated
 * and re-emitted, paired with the key, onto one shared stream. Callers push values with sendValue
 * and collect all keys together from observe.
 */
package com.selrono.oneapp.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Flow throttle based on a (potentially dynamic) [key]. This allows each key
 * and it's associated value to be throttled individually.
 */
class KeyValueThrottler<K, V>(
    private val delayMillis: Long,
    private val scope: CoroutineScope
) {
    private val throttlers = hashMapOf<K, ValueThrottler<V>>()
    /**
     * With no replay, pairs emitted while nobody collects observe are lost.
     */
    private val stream = MutableSharedFlow<Pair<K, V>>()

    fun sendValue(key: K, value: V) {
        // The lock ensures each key gets exactly one throttler and one collector, even under
        // concurrent calls.
        val throttler = synchronized(throttlers) {
            throttlers[key] ?: ValueThrottler<V>(delayMillis).also {
                throttlers[key] = it
                observeThrottler(key, it)
            }
        }
        throttler.sendValue(value)
    }

    fun observe(): Flow<Pair<K, V>> = stream.asSharedFlow()

    private fun observeThrottler(key: K, throttler: ValueThrottler<V>) {
        throttler
            .observe()
            .conflate()
            .onEach { stream.emit(key to it) }
            .launchIn(scope)
    }
}
