package com.selrono.tuyasdk.device

import com.selrono.oneapp.domain.devices.camera.DetectionType

/**
 * Every detection type in the set maps to its own DPS flag, all set to the same dpsValue.
 */
private fun Set<DetectionType>.toDps(dpsValue: Boolean): Set<TuyaDps> {
    return map {
        when (it) {
            DetectionType.Motion -> TuyaDps.MotionDetectionEnabled(dpsValue)
            DetectionType.Noise -> TuyaDps.NoiseDetectionEnabled(dpsValue)
            DetectionType.People -> TuyaDps.PeopleDetectionFilterEnabled(dpsValue)
        }
    }.toSet()
}
