/*
 * TuyaError without code, message or cause, distinguished only by its class.
 */
package com.selrono.tuyasdk

class TimerNotFoundError : TuyaError(null, null)
