/*
 * Enumerates two playback sources, Sd and Cloud; a clip may carry both.
 */
package com.selrono.tuyasdk.playback

enum class PlaybackSource { Sd, Cloud }
