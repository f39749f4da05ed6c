/*
 * Passes one required device id into a navigation destination and reads it back out. toBundle
 * stores it under "initialDeviceId" and fromBundle reads the same key, so both must change
 * together. fromBundle throws if the key is absent, the stored value is null, or DeviceIdParcel
 * implements neither Parcelable nor Serializable.
 */
package com.selrono.oneapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class ThermostatControlGraphArgs(
    val initialDeviceId: DeviceIdParcel
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // The check tests the class, not the value, so every call takes the same branch; if the
        // type implements both interfaces, Parcelable is used.
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            __result.putParcelable("initialDeviceId", this.initialDeviceId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            __result.putSerializable("initialDeviceId", this.initialDeviceId as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThermostatControlGraphArgs {
            // The class loader is set before any read so the bundle can rebuild the app's own
            // DeviceIdParcel type when it unparcels.
            bundle.classLoader = ThermostatControlGraphArgs::class.java.classLoader
            val __result = ThermostatControlGraphArgs(
                if (!bundle.containsKey("initialDeviceId")) {
                    throw IllegalArgumentException("Required argument \"initialDeviceId\" is missing and does not have an android:defaultValue")
                } else {
                    if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                        // A key that is present but holds null ends here with an exception, so the
                        // args never carry a null id.
                        bundle.get("initialDeviceId") as DeviceIdParcel? ?:
                                throw IllegalArgumentException("Argument \"initialDeviceId\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(DeviceIdParcel::class.java.name
                                + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            )
            return __result
        }
    }
}
