/*
 * Holds the one required navigation argument, the device id, for the ambient light level screen,
 * and moves it into and out of a Bundle under the "deviceId" key. toBundle and fromBundle must
 * keep that key and the same Parcelable-or-Serializable check in step. fromBundle refuses a Bundle
 * where the value is missing or null.
 */
package com.selrono.oneapp.devices.settings.sensor.ambientlight

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class AmbientLightLevelFragmentArgs(
    val deviceId: DeviceIdParcel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the DeviceIdParcel class, not the instance, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putParcelable("deviceId", this.deviceId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putSerializable("deviceId", this.deviceId as Serializable)
        } else {
            throw UnsupportedOperationException(
                    DeviceIdParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AmbientLightLevelFragmentArgs {
            // Setting the class loader lets the Bundle unparcel the app's own DeviceIdParcel
            // class.
            bundle.classLoader = AmbientLightLevelFragmentArgs::class.java.classLoader
            val __deviceId : DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    // The cast throws ClassCastException if something other than a DeviceIdParcel
                    // was stored under this key.
                    __deviceId = bundle.get("deviceId") as DeviceIdParcel?
                } else {
                    throw UnsupportedOperationException(
                            DeviceIdParcel::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            return AmbientLightLevelFragmentArgs(__deviceId)
        }
    }
}
