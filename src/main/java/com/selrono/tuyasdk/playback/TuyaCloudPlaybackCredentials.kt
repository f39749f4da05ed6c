/*
 * Bundles an authority string with a secret string as one immutable value.
 */
package com.selrono.tuyasdk.playback

data class TuyaCloudPlaybackCredentials(val authority: String, val secret: String)
