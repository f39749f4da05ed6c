/*
 * Wraps a required deviceId so navigation can pass it in a Bundle under the key "deviceId".
 * toBundle picks the put method from the interface that DeviceIdParcel implements. fromBundle
 * applies the same interface test when reading, so a bundle written by toBundle reads back to an
 * equal WifiGraphArgs. fromBundle throws IllegalArgumentException for a missing key or a null
 * value.
 */
package com.selrono.oneapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class WifiGraphArgs(
    val deviceId: DeviceIdParcel
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // The branch depends only on DeviceIdParcel's class, so it is the same on every call and
        // does not vary with the deviceId value.
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            __result.putParcelable("deviceId", this.deviceId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            __result.putSerializable("deviceId", this.deviceId as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiGraphArgs {
            // The loader is assigned before get is called, because custom parcelables in the
            // bundle are unmarshalled lazily on first access.
            bundle.classLoader = WifiGraphArgs::class.java.classLoader
            val __result = WifiGraphArgs(
                if (!bundle.containsKey("deviceId")) {
                    throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
                } else {
                    if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                        // If the stored value is not a DeviceIdParcel, this cast throws
                        // ClassCastException; a null value gets the explicit non-null error
                        // instead.
                        bundle.get("deviceId") as DeviceIdParcel? ?:
                                throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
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
