/*
 * Holds the camera settings list for the screen, empty by default.
 */
package com.selrono.oneapp.devices.settings.camera

import com.selrono.oneapp.BaseViewState

data class CameraSettingsViewState(
    val settings: List<CameraSettings> = emptyList()
) : BaseViewState
