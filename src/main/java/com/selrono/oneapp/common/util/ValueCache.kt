/*
 * Holds one value in a StateFlow and resets it to null once maxAge milliseconds pass after the
 * latest put.
 */
package com.selrono.oneapp.common.util

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Simple Flow cache implementation that emits the saved value
 * until [maxAge] is reached.
 */
class ValueCache<T>(private val maxAge: Long, private val scope: CoroutineScope) {

    private var lastUpdatedJob: Job? = null

    private val state = MutableStateFlow<T?>(null)
    private val mutex = Mutex()

    suspend fun put(value: T) {
        mutex.withLock {
            // Cancelling the previous job stops its pending reset, so an older put cannot clear a
            // newer value early.
            lastUpdatedJob?.cancel(CancellationException("Cancelling last updated job on value cache put"))
            lastUpdatedJob = scope.launch {
                state.value = value
                delay(maxAge)
                state.value = null
            }
        }
    }

    fun observe(): Flow<T?> = state

    /**
     * Returns null both before any put and after expiry.
     */
    fun peek(): T? = state.value
}
