/*
 * TuyaError subtype that hands its nullable code and message to the base.
 */
package com.selrono.tuyasdk

class CloudCameraTuyaError(code: String?, error: String?) : TuyaError(code, error)
