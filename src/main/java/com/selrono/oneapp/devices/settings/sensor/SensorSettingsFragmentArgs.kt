/*
 * Carries the single required deviceId navigation argument for the sensor settings screen, writing
 * it to a Bundle and reading it back under the key deviceId. toBundle and fromBundle must use the
 * same key and storage type for a round trip to work.
 */
package com.selrono.oneapp.devices.settings.sensor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class SensorSettingsFragmentArgs(
    val deviceId: DeviceIdParcel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type is checked at runtime by reflection; a type that is neither Parcelable nor
        // Serializable throws UnsupportedOperationException instead of being stored.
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
        fun fromBundle(bundle: Bundle): SensorSettingsFragmentArgs {
            // The class loader is set so that app classes stored as Parcelable can be unmarshalled
            // from the bundle.
            bundle.classLoader = SensorSettingsFragmentArgs::class.java.classLoader
            val __deviceId : DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    __deviceId = bundle.get("deviceId") as DeviceIdParcel?
                } else {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The argument has no default, so both a present key with a null value and an
                // absent key throw IllegalArgumentException.
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return SensorSettingsFragmentArgs(__deviceId)
        }
    }
}
