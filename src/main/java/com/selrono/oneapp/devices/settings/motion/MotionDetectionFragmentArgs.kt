/*
 * Holds the required device-id navigation argument and converts it to and from a Bundle under the
 * key "deviceId". Writing picks Parcelable or Serializable storage based on the argument's type.
 * Reading throws when the key is absent or its value is null, so a built instance always has a
 * device id.
 */
package com.selrono.oneapp.devices.settings.motion

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.selrono.oneapp.devices.DeviceIdParcel

import java.io.Serializable

data class MotionDetectionFragmentArgs(
    val deviceId: DeviceIdParcel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type is checked at runtime with Parcelable tested first, so a type that implements
        // both is stored as Parcelable. A type implementing neither makes toBundle throw instead
        // of returning a bundle.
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
        fun fromBundle(bundle: Bundle): MotionDetectionFragmentArgs {
            // Sets the class loader so the stored parcel object can be rebuilt with this app's
            // classes when it is read.
            bundle.classLoader = MotionDetectionFragmentArgs::class.java.classLoader
            val __deviceId : DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    // Reads the value generically, which works for both storage forms chosen in
                    // toBundle.
                    __deviceId = bundle.get("deviceId") as DeviceIdParcel?
                } else {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is still rejected, because the argument is
                // non-null.
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Because there is no default value, a bundle lacking the key cannot produce
                // arguments.
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            return MotionDetectionFragmentArgs(__deviceId)
        }
    }
}
