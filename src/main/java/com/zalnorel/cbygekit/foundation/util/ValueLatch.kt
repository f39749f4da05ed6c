package com.zalnorel.cbygekit.foundation.util

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/** Represents a latch which releases once a value is set. */
public class ValueLatch<T> {
    @Volatile
    private var value: T? = null
    private val latch = CountDownLatch(1)

    /** True if a value has been set. */
    val isDone: Boolean get() = latch.count == 0L

    /** Sets a value and counts down the latch. If the latch has already been counted down, this method is no-op. */
    @Synchronized
    fun setValue(value: T) {
        // Only the first value is kept; later calls change nothing.
        if (isDone) {
            return
        }
        this.value = value
        latch.countDown()
    }

    /** Awaits for a value. */
    @Suppress("UNCHECKED_CAST")
    @Throws(InterruptedException::class)
    fun awaitValue(): T {
        latch.await()

        // Read under the same lock as setValue, so the value written before the count-down is
        // returned.
        synchronized(this) {
            return value as T
        }
    }

    /** Awaits for a value up to a given timeout. */
    @Suppress("UNCHECKED_CAST")
    @Throws(InterruptedException::class, TimeoutException::class)
    fun awaitValue(timeout: Long, unit: TimeUnit): T {
        // await reports a timeout by returning false, so it is turned into TimeoutException here.
        if (!latch.await(timeout, unit)) {
            throw TimeoutException()
        }

        synchronized(this) {
            return value as T
        }
    }
}
