/*
 * TuyaError with no code, message or cause; only its type tells it apart.
 */
package com.selrono.tuyasdk

class CantFindRecordingOutput : TuyaError(null, null)
