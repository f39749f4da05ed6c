package com.selrono.oneapp.data.images.cache

import java.util.concurrent.locks.ReentrantLock

/**
 * One lock per cache key: writers of the same key take turns, other keys are not held up. A key's
 * lock is dropped once no thread holds or waits for it.
 */
internal class DiskCacheWriteLocker {
    private class WriteLock {
        val lock = ReentrantLock()
        var interested = 0
    }

    private val locks = HashMap<String, WriteLock>()

    fun acquire(key: String) {
        val writeLock = synchronized(locks) { locks.getOrPut(key) { WriteLock() }.also { it.interested++ } }
        writeLock.lock.lock()
    }

    fun release(key: String) {
        val writeLock = synchronized(locks) {
            locks.getValue(key).also { if (--it.interested == 0) locks.remove(key) }
        }
        writeLock.lock.unlock()
    }
}
