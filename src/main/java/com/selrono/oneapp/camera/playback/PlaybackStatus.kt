package com.selrono.oneapp.camera.playback

/**
 * Player status, from loading through ready, playing and paused to error.
 */
enum class PlaybackStatus {
    Loading,        // video is preparing
    Ready,          // video is ready but not playing
    Playing,        // video is currently playing
    Pause,          // video is in the pause state
    Error           // something happened to the video
}
