/*
 * Carries the one required device id to the SD card screen as a Bundle entry under the key
 * "deviceId". toBundle writes the entry and fromBundle reads it back, so both must keep the same
 * key. Each direction checks the class to choose between Parcelable and Serializable storage.
 * fromBundle throws rather than return args whose id is missing or null.
 */
package com.selrono.oneapp.devices.settings.camera.sdcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class CameraSdCardFragmentArgs(
    val deviceId: DeviceIdParcel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putParcelable("deviceId", this.deviceId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putSerializable("deviceId", this.deviceId as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraSdCardFragmentArgs {
            // Set before reading so the bundle can load DeviceIdParcel when it unmarshals the
            // entry.
            bundle.classLoader = CameraSdCardFragmentArgs::class.java.classLoader
            val __deviceId : DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)
                        || Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    __deviceId = bundle.get("deviceId") as DeviceIdParcel?
                } else {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null still fails, which keeps deviceId non-null.
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so an absent key is an error rather than a fallback value.
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            return CameraSdCardFragmentArgs(__deviceId)
        }
    }
}
