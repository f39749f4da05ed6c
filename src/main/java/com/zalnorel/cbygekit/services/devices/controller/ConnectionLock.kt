/*
 * Reference-counts a connection lock shared by several users. The first acquire calls onAcquire,
 * and the release that brings the count back to zero calls onRelease. finalize calls onRelease for
 * a lock that is still held when the object is collected.
 */
package com.zalnorel.cbygekit.services.devices.controller

import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import java.util.concurrent.atomic.AtomicInteger

abstract class ConnectionLock {
    abstract val tag: String
    open val loggable: Boolean = true

    private val useCount = AtomicInteger()

    abstract val connectionPriority: ConnectionPriority

    fun acquire(): ConnectionLock {
        // getAndIncrement returns the count from before this call, so only the step from 0 to 1
        // runs onAcquire; two acquires give a count of 2 and one onAcquire.
        when (val previousCount = useCount.getAndIncrement()) {
            0 -> onAcquire()
            else -> check(previousCount >= 0) { "Use count < 0" }
        }

        return this
    }

    fun release(skipUseCountCheck: Boolean = false) {
        release(false, skipUseCountCheck)
    }

    /**
     * After two acquires, two releases step the count 2, 1, 0, and only the second one calls
     * onRelease. A release at count 0 fails the check unless skipCheck is set.
     */
    private fun release(finalizing: Boolean, skipCheck: Boolean) {
        // A finalizer releases the connection regardless of the remaining use count
        if (finalizing) {
            onRelease()
        } else if (useCount.updateAndGet { count ->
                check(count > 0 || skipCheck) { "Already released" }
                count - 1
            } == 0
        ) {
            onRelease()
        }
    }

    protected abstract fun onAcquire()

    protected abstract fun onRelease()

    @Suppress("deprecation")
    protected fun finalize() {
        if (useCount.get() > 0) {
            log.w("Connection lock '${tag}' was not released by user: count = ${useCount}")
            release(true, false)
        }
    }

    companion object {
        private val log: Logger = Logging.getLogger("ConnectionLock")
    }
}
