/*
 * TuyaError subtype that stores the given optional code and message unchanged.
 */
package com.selrono.tuyasdk

class ObserveWifiRssiError(code: String?, error: String?) : TuyaError(code, error)
