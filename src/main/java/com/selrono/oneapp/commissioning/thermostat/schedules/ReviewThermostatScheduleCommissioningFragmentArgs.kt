/*
 * Carries the device id that the review screen needs, packing it into a Bundle and reading it back
 * under the key deviceId. toBundle and fromBundle mirror each other, deciding at runtime whether
 * DeviceIdParcel is stored as Parcelable or as Serializable.
 */
package com.selrono.oneapp.commissioning.thermostat.schedules

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class ReviewThermostatScheduleCommissioningFragmentArgs(
    val deviceId: DeviceIdParcel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is chosen first when DeviceIdParcel implements both; a type that is neither
        // throws rather than silently dropping the argument.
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
        fun fromBundle(bundle: Bundle): ReviewThermostatScheduleCommissioningFragmentArgs {
            // The class loader is set before any read so the Bundle can unmarshal DeviceIdParcel
            // with this app's classes.
            bundle.classLoader =
                    ReviewThermostatScheduleCommissioningFragmentArgs::class.java.classLoader
            val __deviceId : DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    // bundle.get reads either storage form, and the nullable cast lets the check
                    // below report a null value with its own message.
                    __deviceId = bundle.get("deviceId") as DeviceIdParcel?
                } else {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            return ReviewThermostatScheduleCommissioningFragmentArgs(__deviceId)
        }
    }
}
