/*
 * Carries the thermostat eco temperature screen's single required argument, a device id, to and
 * from an Android Bundle for Navigation. toBundle stores the id under the key "deviceId" as
 * Parcelable or Serializable, whichever DeviceIdParcel implements. fromBundle reads that same key
 * back and rebuilds the args. Both sides must use the identical key, or fromBundle throws.
 */
package com.selrono.oneapp.devices.settings.thermostat.eco

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class ThermostatEcoTemperatureFragmentArgs(
    val deviceId: DeviceIdParcel
    ) : NavArgs {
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
        fun fromBundle(bundle: Bundle): ThermostatEcoTemperatureFragmentArgs {
            // The class loader is set first so that a Parcelable device id can be unmarshalled
            // with this app's classes.
            bundle.setClassLoader(ThermostatEcoTemperatureFragmentArgs::class.java.classLoader)
            val __deviceId : DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    __deviceId = bundle.get("deviceId") as DeviceIdParcel?
                } else {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected in the same way as a missing
                // key, so the returned args always have a device id.
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ThermostatEcoTemperatureFragmentArgs(__deviceId)
        }
    }
}
