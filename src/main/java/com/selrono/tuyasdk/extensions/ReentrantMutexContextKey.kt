package com.selrono.tuyasdk.extensions

import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.CoroutineContext

/**
 * A data class, so keys for the same mutex compare equal and find the outer call's element.
 */
internal data class ReentrantMutexContextKey(
    val mutex: Mutex,
) : CoroutineContext.Key<ReentrantMutexContextElement>

/**
 * Marks its mutex as held by the coroutine whose context carries it.
 */
internal class ReentrantMutexContextElement(
    override val key: ReentrantMutexContextKey,
) : CoroutineContext.Element
