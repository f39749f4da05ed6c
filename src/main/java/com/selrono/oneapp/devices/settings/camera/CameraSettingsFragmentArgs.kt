/*
 * Carries the required deviceId navigation argument for the camera settings screen and converts it
 * to and from a Bundle under the key "deviceId". toBundle writes it, and fromBundle reads it back
 * and checks it, so both must keep the same key. A Bundle without the key, or with a null value
 * under it, throws IllegalArgumentException rather than producing args.
 */
package com.selrono.oneapp.devices.settings.camera

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class CameraSettingsFragmentArgs(
    val deviceId: DeviceIdParcel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not the instance, so every call takes the same branch.
        // Parcelable is tried first, so a type that implements both is stored as a Parcelable.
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraSettingsFragmentArgs {
            // Setting the loader before reading lets the Bundle rebuild DeviceIdParcel from the
            // app's own classes.
            bundle.classLoader = CameraSettingsFragmentArgs::class.java.classLoader
            val __deviceId : DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    // The cast is to the nullable type, so a stored null passes here and is
                    // rejected by the check below. A value of another type fails the cast with
                    // ClassCastException.
                    __deviceId = bundle.get("deviceId") as DeviceIdParcel?
                } else {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key is an error.
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            return CameraSettingsFragmentArgs(__deviceId)
        }
    }
}
