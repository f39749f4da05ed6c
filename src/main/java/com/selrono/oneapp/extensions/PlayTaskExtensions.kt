package com.selrono.oneapp.extensions

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.google.android.play.core.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Simple wrapper to get task result or exception via a suspend function.
 */
suspend fun <T> Task<T>.awaitResult() = suspendCoroutine<Result<T, Exception>> { continuation ->
    addOnCompleteListener { task ->
        // The result is read only once the task is known to have succeeded; reading it from a
        // failed task throws. A successful task with a null result is reported as Err, so use
        // awaitCompletion for tasks whose result is null or unused.
        val result = if (task.isSuccessful) task.result else null
        if (result != null) continuation.resume(Ok(result))
        else continuation.resume(Err(task.exception ?: IllegalStateException("Task completed without a result")))
    }
}

/**
 * Returns success/Exception depending on task completion. Use this when the task does not
 * return a useful result.
 */
suspend fun <T> Task<T>.awaitCompletion() = suspendCoroutine<Result<Unit, Exception>> { continuation ->
    addOnCompleteListener { task ->
        if (task.isSuccessful) continuation.resume(Ok(Unit))
        else continuation.resume(Err(task.exception ?: IllegalStateException("Task failed")))
    }
}
