/*
 * Immutable screen state that carries only the currently chosen detection types.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.domain.devices.camera.DetectionType

data class CameraDetectionTypeViewState(
    val selectedTypes: Set<DetectionType>
): BaseViewState
