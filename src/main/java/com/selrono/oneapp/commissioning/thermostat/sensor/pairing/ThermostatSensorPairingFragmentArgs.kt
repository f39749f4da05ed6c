/*
 * Holds the six navigation arguments of the sensor pairing screen and converts them to and from an
 * Android Bundle. toBundle writes each property under a key equal to its name, and fromBundle
 * reads those same keys back to rebuild the object, so key names and value types must match in
 * both methods. fromBundle throws when any key is absent and never substitutes a default.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.pairing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class ThermostatSensorPairingFragmentArgs(
    val deviceId: DeviceIdParcel,
    val name: String,
    val pin: String,
    val toolbarTitle: Int,
    val isMultiDevice: Boolean,
    val isLastStep: Boolean,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the declared type DeviceIdParcel, not on the value, so the branch
        // depends only on the interfaces that class implements. If it implements neither, the
        // method throws instead of returning a partial bundle.
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putParcelable("deviceId", this.deviceId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putSerializable("deviceId", this.deviceId as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${DeviceIdParcel::class.java.name} must implement Parcelable or Serializable or must be an" +
                        " Enum."
            )
        }
        result.putString("name", this.name)
        result.putString("pin", this.pin)
        result.putInt("toolbarTitle", this.toolbarTitle)
        result.putBoolean("isMultiDevice", this.isMultiDevice)
        result.putBoolean("isLastStep", this.isLastStep)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThermostatSensorPairingFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel DeviceIdParcel
            // with the app's own classes.
            bundle.classLoader = ThermostatSensorPairingFragmentArgs::class.java.classLoader
            val __deviceId : DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    // bundle.get returns whatever Parcelable or Serializable was stored, so one
                    // read covers both branches of toBundle. The nullable cast lets the next check
                    // report an explicitly stored null.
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
            val __name : String?
            if (bundle.containsKey("name")) {
                // getString returns null both for a stored null and for a value of another type
                // under this key, so both cases are rejected below.
                __name = bundle.getString("name")
                if (__name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val __pin : String?
            if (bundle.containsKey("pin")) {
                __pin = bundle.getString("pin")
                if (__pin == null) {
                    throw IllegalArgumentException("Argument \"pin\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pin\" is missing and does not have an android:defaultValue")
            }
            val __toolbarTitle : Int?
            if (bundle.containsKey("toolbarTitle")) {
                // getInt and getBoolean return 0 or false for a missing key, so only the
                // containsKey checks make absence an error. A primitive read can never be null, so
                // no null check follows.
                __toolbarTitle = bundle.getInt("toolbarTitle")

            } else {
                throw IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
            }
            val __isMultiDevice : Boolean?
            if (bundle.containsKey("isMultiDevice")) {
                __isMultiDevice = bundle.getBoolean("isMultiDevice")
            } else {
                throw IllegalArgumentException("Required argument \"isMultiDevice\" is missing and does not have an android:defaultValue")
            }
            val __isLastStep : Boolean?
            if (bundle.containsKey("isLastStep")) {
                __isLastStep = bundle.getBoolean("isLastStep")
            } else {
                throw IllegalArgumentException("Required argument \"isLastStep\" is missing and does not have an android:defaultValue")
            }
            return ThermostatSensorPairingFragmentArgs(__deviceId, __name,
                    __pin, __toolbarTitle, __isMultiDevice, __isLastStep)
        }
    }
}
