/*
 * Two video qualities; toggle() swaps Hd and Sd.
 */
package com.selrono.oneapp.domain.devices.camera

enum class VideoQuality {
    Hd,
    Sd;

    fun toggle() = when(this) {
        Hd -> Sd
        Sd -> Hd
    }
}
