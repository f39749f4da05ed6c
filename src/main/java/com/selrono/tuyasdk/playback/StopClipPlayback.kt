/*
 * Cancels the manager's current clip playback, if any, then clears it.
 */
package com.selrono.tuyasdk.playback

internal fun TuyaPlaybackManagerImpl.stopClipPlayback() {
    // Safe calls make this a no-op when nothing is playing.
    clipPlayback?.playback?.cancel()
    clipPlayback = null
}
