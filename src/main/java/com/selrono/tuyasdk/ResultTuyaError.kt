/*
 * TuyaError subtype that passes its optional code and message through unchanged.
 */
package com.selrono.tuyasdk

class ResultTuyaError(code: String?, error: String?) : TuyaError(code, error)
