/*
 * Turns callback-based Tuya SDK calls into suspend functions that return a Result. Each helper
 * passes the caller's lambda a one-off callback object and suspends until that callback resumes
 * the coroutine with Ok or Err. The lambda must start the SDK call with that callback, or the
 * coroutine stays suspended. A continuation can be resumed only once, so the SDK must fire one
 * callback per call.
 */
package com.selrono.tuyasdk.extensions

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.tuyasdk.ResultTuyaError
import com.selrono.tuyasdk.TuyaError
import com.selrono.tuyasdk.TuyaOperationError
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Camera operations report failure as an integer code tagged with session and request ids, so the
 * error keeps all three.
 */
internal suspend inline fun awaitOperation(
    crossinline operation: (OperationDelegateCallBack) -> Unit
): Result<OperationDelegateCallbackData, TuyaOperationError> = suspendCoroutine { continuation ->
    operation(object: OperationDelegateCallBack {
        override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
            continuation.resume(Ok(OperationDelegateCallbackData(
                sessionId = sessionId,
                requestId = requestId,
                data = data,
            )))
        }

        override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
            continuation.resume(Err(TuyaOperationError(
                sessionId = sessionId,
                requestId = requestId,
                errCode = errCode,
            )))
        }
    })
}

/**
 * For calls that return no payload, so success resumes with Ok(Unit).
 */
internal suspend inline fun awaitCompletion(
    crossinline operation: (IResultCallback) -> Unit
): Result<Unit, ResultTuyaError> = suspendCoroutine { continuation ->
    operation(object : IResultCallback {
        // A null code or message is passed to ResultTuyaError unchanged.
        override fun onError(code: String?, error: String?) {
            continuation.resume(Err(ResultTuyaError(code, error)))
        }
        override fun onSuccess() = continuation.resume(Ok(Unit))
    })
}

/**
 * The declared error type is TuyaError, but every failure here is a ResultTuyaError built from the
 * SDK's code and message.
 */
internal suspend inline fun <T> awaitResult(
    crossinline operation: (ITuyaResultCallback<T>) -> Unit
): Result<T, TuyaError> = suspendCoroutine { continuation ->
    operation(object : ITuyaResultCallback<T> {
        override fun onSuccess(result: T) = continuation.resume(Ok(result))
        override fun onError(code: String?, message: String?) =
            continuation.resume(Err(ResultTuyaError(code, message)))
    })
}

/**
 * Works like awaitResult but adapts the SDK's ITuyaDataCallback interface.
 */
internal suspend inline fun <T> awaitData(
    crossinline operation: (ITuyaDataCallback<T>) -> Unit
): Result<T, TuyaError> = suspendCoroutine { continuation ->
    operation(object : ITuyaDataCallback<T> {
        override fun onSuccess(result: T) = continuation.resume(Ok(result))
        override fun onError(code: String?, message: String?) =
            continuation.resume(Err(ResultTuyaError(code, message)))
    })
}
