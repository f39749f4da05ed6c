/*
 * Exposes the navigation actions for the detection type screen by delegating both of them to the
 * shared CameraGraphDirections, so this screen reuses the graph-level actions unchanged.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype

import androidx.navigation.NavDirections
import com.selrono.oneapp.CameraGraphDirections
import com.selrono.oneapp.devices.DeviceIdParcel

/**
 * With a private constructor, only the companion functions are used.
 */
class CameraDetectionTypeFragmentDirections private constructor() {
    companion object {
        fun cameraLiveToCameraPlayback(
            deviceId: DeviceIdParcel,
            initialStartTime: Int
        ): NavDirections = CameraGraphDirections.cameraLiveToCameraPlayback(deviceId, initialStartTime)

        fun cameraLiveToClipsFilter(detectionType: CameraDetectionTypeArgs): NavDirections =
            CameraGraphDirections.cameraLiveToClipsFilter(detectionType)
    }
}
