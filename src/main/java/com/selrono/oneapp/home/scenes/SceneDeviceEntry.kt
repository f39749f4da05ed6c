package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.domain.scenes.SceneDeviceState

/**
 * A class for handling display logic for device context states
 */
data class SceneDeviceEntry(
        val state: SceneDeviceState,
        val initiallyIncluded: Boolean = false,
        val included: Boolean)
