/*
 * Playback failure with no known cause, so its code and error are both null.
 */
package com.selrono.tuyasdk

class UnknownPlaybackError: TuyaError(null, null)
