/*
 * Carries the single required device identifier for the sensor-calibration destination and
 * converts it to and from an Android Bundle under the key "deviceId". Both directions choose
 * Parcelable or Serializable storage by checking the declared DeviceIdParcel class. The branch
 * taken is therefore fixed by that type, not by the runtime value.
 */
package com.selrono.oneapp.devices.settings.thermostat.sensors.calibration

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.selrono.oneapp.devices.DeviceIdParcel

import java.io.Serializable

data class ThermostatSensorCalibrationFragmentArgs(
    val deviceId: DeviceIdParcel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putParcelable("deviceId", this.deviceId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putSerializable("deviceId", this.deviceId as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThermostatSensorCalibrationFragmentArgs {
            // Sets the bundle's class loader so the parcelled value can be unmarshalled with this
            // app's classes.
            bundle.classLoader = ThermostatSensorCalibrationFragmentArgs::class.java.classLoader
            val __deviceId: DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) || Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    // Reads the value with the untyped get and casts it. A stored null throws
                    // instead of producing args without an id.
                    __deviceId = bundle.get("deviceId") as DeviceIdParcel?
                    if (__deviceId == null) {
                        throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key also throws, since there is no default value to fall back on.
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            return ThermostatSensorCalibrationFragmentArgs(__deviceId)
        }
    }
}
