/*
 * TuyaError carrying no code, message or cause, so callers identify it by type.
 */
package com.selrono.tuyasdk

class DeviceManagerNotFound : TuyaError(null, null)
