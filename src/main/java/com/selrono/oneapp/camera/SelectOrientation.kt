/*
 * Picks an orientation: null when returning, otherwise the new one, or the current one if the new
 * one is null.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.elements.DeviceOrientation

suspend fun selectOrientation(
    orientation: DeviceOrientation?,
    newOrientation: DeviceOrientation?,
    isReturning: Boolean
): DeviceOrientation? {
    return if (isReturning) {
        null
    } else {
        newOrientation ?: orientation
    }
}
