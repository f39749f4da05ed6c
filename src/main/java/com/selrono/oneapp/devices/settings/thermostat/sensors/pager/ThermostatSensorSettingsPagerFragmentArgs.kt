/*
 * Carries the deviceId navigation argument to and from a Bundle under the key "deviceId". toBundle
 * stores the value as a Parcelable when DeviceIdParcel implements Parcelable, and otherwise as a
 * Serializable. fromBundle reads the value back under the same key and throws when it is missing
 * or null.
 */
package com.selrono.oneapp.devices.settings.thermostat.sensors.pager

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class ThermostatSensorSettingsPagerFragmentArgs(
    val deviceId: DeviceIdParcel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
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
        fun fromBundle(bundle: Bundle): ThermostatSensorSettingsPagerFragmentArgs {
            // Setting the class loader lets the Bundle rebuild a DeviceIdParcel instance when it
            // reads the stored value.
            bundle.classLoader = ThermostatSensorSettingsPagerFragmentArgs::class.java.classLoader
            val __deviceId : DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    // The cast is nullable because a key that is present can still map to null;
                    // that case is caught just below.
                    __deviceId = bundle.get("deviceId") as DeviceIdParcel?
                } else {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present but null value is rejected in the same way as a missing key, so the
                // constructor never receives null.
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            return ThermostatSensorSettingsPagerFragmentArgs(__deviceId)
        }
    }
}
