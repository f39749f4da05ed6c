/*
 * Builds the navigation actions that leave the camera detection settings screen for the motion
 * zone screen and the detection schedule screen. Callers get a NavDirections from the companion
 * factories. Each private action pairs a fixed action id with a Bundle holding the device id under
 * "deviceId", the key the Args class reads back.
 */
package com.selrono.oneapp.devices.settings.camera.detection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class CameraDetectionSettingsFragmentDirections private constructor() {
    private data class ActionCameraDetectionSettingsToMotionZone(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        override val actionId: Int = R.id.action_camera_detection_settings_to_motion_zone

        /**
         * The Bundle is built again on each read from the stored device id. The Parcelable branch
         * wins when both interfaces apply.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    result.putParcelable("deviceId", this.deviceId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    result.putSerializable("deviceId", this.deviceId as Serializable)
                } else {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionCameraDetectionSettingsToDetectionSchedule(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        /**
         * This action uses the same argument layout as the motion zone action; only the action id
         * differs.
         */
        override val actionId: Int = R.id.action_camera_detection_settings_to_detection_schedule

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    result.putParcelable("deviceId", this.deviceId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    result.putSerializable("deviceId", this.deviceId as Serializable)
                } else {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The factories return the interface type, so callers can hand the result to navigation
         * without seeing the private classes.
         */
        fun actionCameraDetectionSettingsToMotionZone(deviceId: DeviceIdParcel): NavDirections =
                ActionCameraDetectionSettingsToMotionZone(deviceId)

        fun actionCameraDetectionSettingsToDetectionSchedule(deviceId: DeviceIdParcel): NavDirections =
                ActionCameraDetectionSettingsToDetectionSchedule(deviceId)
    }
}
