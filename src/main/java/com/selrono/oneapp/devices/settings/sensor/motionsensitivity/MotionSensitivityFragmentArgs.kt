/*
 * Carries the one required argument, a device id, between navigation destinations by packing it
 * into a Bundle under the "deviceId" key and rebuilding it from one. toBundle and fromBundle must
 * use the same key, and fromBundle rejects a bundle where the argument is missing or null.
 */
package com.selrono.oneapp.devices.settings.sensor.motionsensitivity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class MotionSensitivityFragmentArgs(
    val deviceId: DeviceIdParcel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the class, not at the value, so the same branch is always taken for
        // DeviceIdParcel, and Parcelable is preferred when both interfaces apply.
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
        fun fromBundle(bundle: Bundle): MotionSensitivityFragmentArgs {
            // The class loader is set before reading so that the bundle can unparcel a
            // DeviceIdParcel from this app's classes.
            bundle.classLoader = MotionSensitivityFragmentArgs::class.java.classLoader
            val __deviceId : DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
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
            // The non-null assertion cannot fail here, because every path that leaves the value
            // null has already thrown.
            return MotionSensitivityFragmentArgs(__deviceId!!)
        }
    }
}
