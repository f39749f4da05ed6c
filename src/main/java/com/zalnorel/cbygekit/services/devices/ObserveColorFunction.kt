/*
 * Maps a color state to the color to publish: real colors pass at once, null gives null,
 * low-resolution ones wait.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.product.Color
import kotlinx.coroutines.delay

/**
 * Low-resolution colors are only published once 2 seconds have passed since their timestamp.
 */
internal class ObserveColorFunction : suspend (DeviceStateManager.ColorState?) -> Color? {
    override suspend fun invoke(colorState: DeviceStateManager.ColorState?): Color? = when (colorState) {
        is DeviceStateManager.ColorState.LoRes -> {
            val remaining = colorState.timestamp + 2000L - System.currentTimeMillis()
            // A timestamp 500 ms ago waits 1500 ms; a non-positive remainder returns at once.
            delay(remaining)
            colorState.color
        }
        is DeviceStateManager.ColorState.Real -> colorState.color
        null -> null
    }
}
