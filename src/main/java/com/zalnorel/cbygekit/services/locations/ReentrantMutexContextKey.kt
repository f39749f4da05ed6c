/*
 * Keys compare equal by their mutex, so withReentrantLock can find a lock this context already
 * holds.
 */
package com.zalnorel.cbygekit.services.locations

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.sync.Mutex

internal data class ReentrantMutexContextKey(val mutex: Mutex) : CoroutineContext.Key<ReentrantMutexContextElement>
