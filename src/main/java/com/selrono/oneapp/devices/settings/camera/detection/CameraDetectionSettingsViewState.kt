/*
 * Holds the screen's detection settings list, which starts empty by default.
 */
package com.selrono.oneapp.devices.settings.camera.detection

import com.selrono.oneapp.BaseViewState

data class CameraDetectionSettingsViewState(
    val settings: List<CameraDetectionSettings> = emptyList()
) : BaseViewState
