/*
 * TuyaError without code or message that keeps the given throwable as cause.
 */
package com.selrono.tuyasdk

class FileError(cause: Throwable) : TuyaError(null, null, cause)
