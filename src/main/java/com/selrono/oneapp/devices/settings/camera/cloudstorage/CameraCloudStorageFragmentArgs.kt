/*
 * Packs the single required deviceId navigation argument into a Bundle and reads it back, both
 * under the key "deviceId". toBundle and fromBundle apply the same Parcelable-then-Serializable
 * check, so a bundle written by one can be read by the other.
 */
package com.selrono.oneapp.devices.settings.camera.cloudstorage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class CameraCloudStorageFragmentArgs(
    val deviceId: DeviceIdParcel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class, not on the value. A type that is both Parcelable and
        // Serializable is stored as Parcelable.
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
        fun fromBundle(bundle: Bundle): CameraCloudStorageFragmentArgs {
            // The class loader is set first so a Parcelable value can be rebuilt from the app's
            // classes when the bundle is read.
            bundle.classLoader = CameraCloudStorageFragmentArgs::class.java.classLoader
            val __deviceId : DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    __deviceId = bundle.get("deviceId") as DeviceIdParcel?
                } else {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here, separately from the missing-key
                // case below.
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            return CameraCloudStorageFragmentArgs(__deviceId)
        }
    }
}
