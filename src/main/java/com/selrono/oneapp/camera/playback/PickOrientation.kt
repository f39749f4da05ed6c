package com.selrono.oneapp.camera.playback

import com.selrono.oneapp.elements.DeviceOrientation

// Prefers the newer orientation, keeping the previous one when there is none
internal fun pickOrientation(old: DeviceOrientation?, new: DeviceOrientation?) =
    new ?: old
