/*
 * Holds the settings rows for motion detection, and the list stays empty until the device first
 * emits.
 */
package com.selrono.oneapp.devices.settings.motion

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.devices.settings.motion.items.MotionDetectionSettings

data class MotionDetectionViewState(
    val settings: List<MotionDetectionSettings> = emptyList()
) : BaseViewState
