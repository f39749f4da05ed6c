/*
 * Carries the outlet settings screen's single required deviceId argument to and from a navigation
 * Bundle. toBundle writes it under the key "deviceId", choosing putParcelable or putSerializable
 * by a runtime check on DeviceIdParcel, and fromBundle reads the same key back, so both methods
 * must keep that key string identical.
 */
package com.selrono.oneapp.devices.settings.outlet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class OutletSettingsFragmentArgs(
    val deviceId: DeviceIdParcel
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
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
        fun fromBundle(bundle: Bundle): OutletSettingsFragmentArgs {
            // The bundle's class loader is set so it can resolve the app's DeviceIdParcel class
            // when unparceling.
            bundle.classLoader = OutletSettingsFragmentArgs::class.java.classLoader
            val __deviceId : DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    // bundle.get returns the value in whichever form toBundle stored it, so one
                    // cast covers both branches.
                    __deviceId = bundle.get("deviceId") as DeviceIdParcel?
                } else {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because deviceId is non-null.
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default value, so a bundle without the key cannot be turned
                // into args.
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            return OutletSettingsFragmentArgs(__deviceId)
        }
    }
}
