/*
 * Exposes the camera graph's shared actions from the playback screen by passing each call
 * unchanged to CameraGraphDirections; the private constructor leaves the companion functions as
 * the only way in.
 */
package com.selrono.oneapp.camera.playback

import androidx.navigation.NavDirections
import com.selrono.oneapp.CameraGraphDirections
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype.CameraDetectionTypeArgs

class CameraPlaybackFragmentDirections private constructor() {
    companion object {
        fun cameraLiveToCameraPlayback(deviceId: DeviceIdParcel, initialStartTime: Int):
                NavDirections =
                CameraGraphDirections.cameraLiveToCameraPlayback(deviceId, initialStartTime)

        fun cameraLiveToClipsFilter(detectionType: CameraDetectionTypeArgs): NavDirections =
            CameraGraphDirections.cameraLiveToClipsFilter(detectionType)
    }
}
