/*
 * Failure from unbinding a device, which passes its code and message straight to TuyaError.
 */
package com.selrono.tuyasdk

class UnbindDeviceTuyaError(code: String?, error: String?) : TuyaError(code, error)
