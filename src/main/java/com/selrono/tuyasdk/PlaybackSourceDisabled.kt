/*
 * TuyaError with null code and message and no cause; it is matched by type.
 */
package com.selrono.tuyasdk

class PlaybackSourceDisabled : TuyaError(null, null)
