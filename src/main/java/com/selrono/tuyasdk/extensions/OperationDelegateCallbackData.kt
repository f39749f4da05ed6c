/*
 * Holds the session id, request id and data string from a successful camera operation.
 */
package com.selrono.tuyasdk.extensions

internal data class OperationDelegateCallbackData internal constructor(
    val sessionId: Int,
    val requestId: Int,
    val data: String,
)
