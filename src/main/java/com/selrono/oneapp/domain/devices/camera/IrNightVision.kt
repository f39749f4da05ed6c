package com.selrono.oneapp.domain.devices.camera

/**
 * IR in the context used in this file refers to infrared.  We're talking the night vision mode of
 * your camera.
 */
enum class IrNightVision {
    Auto,
    Off,
    On
}
