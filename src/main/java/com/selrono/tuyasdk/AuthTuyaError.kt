/*
 * TuyaError subtype that forwards its optional code and message unchanged.
 */
package com.selrono.tuyasdk

class AuthTuyaError(code: String?, error: String?) : TuyaError(code, error)
