/*
 * Operation failure that carries the session and request ids, with code "toe." plus errCode.
 */
package com.selrono.tuyasdk

data class TuyaOperationError(
    val sessionId: Int,
    val requestId: Int,
    val errCode: Int
): TuyaError("toe.$errCode", "sessionId = $sessionId requestId = $requestId")
