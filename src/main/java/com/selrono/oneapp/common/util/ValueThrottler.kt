/*
 * Funnels values from sendValue into a shared flow that observe exposes through throttleLatest
 * with the configured delay.
 */
package com.selrono.oneapp.common.util

import com.selrono.oneapp.common.extensions.throttleLatest

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class ValueThrottler<T>(private val delayMillis: Long) {
    /**
     * With DROP_OLDEST and one extra slot, tryEmit never fails or suspends, and a slow collector
     * gets the newest value.
     */
    private val valueStream = MutableSharedFlow<T>(onBufferOverflow = BufferOverflow.DROP_OLDEST, extraBufferCapacity = 1)
    fun sendValue(value: T) {
        valueStream.tryEmit(value)
    }
    fun observe(): Flow<T> = valueStream.throttleLatest(delayMillis)
}
