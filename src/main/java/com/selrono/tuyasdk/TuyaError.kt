/*
 * Sealed base error that holds an optional code and text and gives Throwable only the cause.
 */
package com.selrono.tuyasdk

sealed class TuyaError(open val code: String?, open val error: String?, cause: Throwable? = null) : Throwable(cause)
