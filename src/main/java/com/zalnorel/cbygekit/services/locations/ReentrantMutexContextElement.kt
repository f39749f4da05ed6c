package com.zalnorel.cbygekit.services.locations

import kotlin.coroutines.CoroutineContext

/**
 * Marks, in a coroutine's context, that the mutex of its key is held there.
 */
internal class ReentrantMutexContextElement(
    override val key: ReentrantMutexContextKey
) : CoroutineContext.Element
