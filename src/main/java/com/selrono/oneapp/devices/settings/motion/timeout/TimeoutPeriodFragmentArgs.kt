/*
 * Holds the single required deviceId navigation argument, writing it into a Bundle and reading it
 * back. toBundle and fromBundle must use the same "deviceId" key. The storage form, Parcelable or
 * Serializable, is chosen at runtime by checking which interface DeviceIdParcel implements.
 */
package com.selrono.oneapp.devices.settings.motion.timeout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class TimeoutPeriodFragmentArgs(
        val deviceId: DeviceIdParcel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable.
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
        fun fromBundle(bundle: Bundle): TimeoutPeriodFragmentArgs {
            // Setting the class loader before reading lets the Bundle resolve app classes such as
            // DeviceIdParcel when it unparcels the value.
            bundle.classLoader = TimeoutPeriodFragmentArgs::class.java.classLoader
            val __deviceId : DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    // The cast targets a nullable type, so a stored null gets past the cast and
                    // reaches the explicit null check below.
                    __deviceId = bundle.get("deviceId") as DeviceIdParcel?
                    if (__deviceId == null) {
                        throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null " +
                                "but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // deviceId has no default, so a missing key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return TimeoutPeriodFragmentArgs(__deviceId)
        }
    }
}
