/*
 * TuyaError subtype that forwards a nullable code and message to the base.
 */
package com.selrono.tuyasdk

class HomeTuyaError(code: String?, error: String?) : TuyaError(code, error)
