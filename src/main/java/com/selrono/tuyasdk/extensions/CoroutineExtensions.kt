package com.selrono.tuyasdk.extensions

import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.coroutineContext

/**
 * kotlinx Mutex is not reentrant, so locking it again from the holding coroutine would deadlock.
 */
internal suspend fun <T> Mutex.withReentrantLock(block: suspend () -> T): T {
    val key = ReentrantMutexContextKey(this)
    // Already holding this mutex in the current coroutine: run without locking again
    if (coroutineContext[key] != null) return block()

    // The context element marks this mutex as held, so nested calls see the key and skip lock().
    return withContext(ReentrantMutexContextElement(key)) {
        lock()
        try {
            block()
        } finally {
            unlock()
        }
    }
}
