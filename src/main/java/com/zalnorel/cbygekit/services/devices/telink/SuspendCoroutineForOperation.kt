package com.zalnorel.cbygekit.services.devices.telink

import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

// Suspends until the operation started by block resumes the given continuation.
internal suspend inline fun suspendCoroutineForOperation(
        crossinline block: (Continuation<Any?>) -> Unit
): Any? = suspendCoroutine {
    // If block never resumes the continuation, the caller stays suspended forever.
    block.invoke(it)
}
