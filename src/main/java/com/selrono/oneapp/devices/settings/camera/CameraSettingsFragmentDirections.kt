/*
 * Describes the navigation action from camera settings to the SD card screen and packs the device
 * id it needs. The action class and the constructor are private, so callers get the action only
 * through the companion factory. They receive it as a NavDirections, which carries the action id
 * and the argument Bundle.
 */
package com.selrono.oneapp.devices.settings.camera

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

class CameraSettingsFragmentDirections private constructor() {
    private data class ActionCameraSettingsToCameraSdCard(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        override val actionId: Int = R.id.action_camera_settings_to_camera_sd_card

        /**
         * The Bundle is built again on each access. The "deviceId" key must match the key the
         * destination reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw
                    UnsupportedOperationException(DeviceIdParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * This returns the plain NavDirections type, so callers can't see the private action
         * class.
         */
        fun actionCameraSettingsToCameraSdCard(deviceId: DeviceIdParcel): NavDirections =
            ActionCameraSettingsToCameraSdCard(deviceId)
    }
}
