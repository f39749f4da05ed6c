/*
 * Builds the action from the SD card screen to the format screen. It pairs the action id with a
 * Bundle that holds the device id under "deviceId", the key CameraSdCardFragmentArgs reads.
 * Callers see only NavDirections through the companion factory.
 */
package com.selrono.oneapp.devices.settings.camera.sdcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

class CameraSdCardFragmentDirections private constructor() {
    private data class ActionSdCardToCameraSdCardFormat(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        override val actionId: Int = R.id.action_sd_card_to_camera_sd_card_format

        /**
         * This is a getter, so each read builds a new Bundle, using the same Parcelable-first
         * choice as CameraSdCardFragmentArgs.toBundle.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * This is the only way to build the action from outside, because the data class is
         * private.
         */
        fun actionSdCardToCameraSdCardFormat(deviceId: DeviceIdParcel): NavDirections =
            ActionSdCardToCameraSdCardFormat(deviceId)
    }
}
