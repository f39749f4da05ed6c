/*
 * Bridges an OkHttp Call into a suspend function: the call is enqueued, the coroutine resumes with
 * the Response or the IOException, and cancelling the coroutine cancels the call.
 */
package com.selrono.oneapp.data.extensions

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber

suspend fun Call.await(): Response {
    return suspendCancellableCoroutine { continuation ->
        enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                continuation.resume(response)
            }

            override fun onFailure(call: Call, e: IOException) {
                // A cancelled call also reports a failure, but the continuation is already
                // cancelled by then, so the error is dropped.
                if (continuation.isCancelled) return
                continuation.resumeWithException(e)
            }
        })

        continuation.invokeOnCancellation {
            try {
                cancel()
            } catch (ex: Throwable) {
                Timber.w(ex)
            }
        }
    }
}
