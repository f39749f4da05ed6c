/*
 * TuyaError subtype that passes its optional code and message straight to the base.
 */
package com.selrono.tuyasdk

class ActivationTuyaError(code: String?, error: String?) : TuyaError(code, error)
