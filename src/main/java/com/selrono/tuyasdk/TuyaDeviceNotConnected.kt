/*
 * TuyaError with no code, message or cause; its class alone carries meaning.
 */
package com.selrono.tuyasdk

class TuyaDeviceNotConnected : TuyaError(null, null)
