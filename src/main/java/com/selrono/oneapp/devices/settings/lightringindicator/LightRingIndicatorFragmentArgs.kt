/*
 * Packs the light ring indicator screen's two navigation arguments into a Bundle and reads them
 * back out. toBundle writes deviceId and hasMotionSensor under fixed keys, and fromBundle reads
 * those same keys, so the key strings in both methods must match. fromBundle throws rather than
 * using a default when either key is missing or deviceId is null.
 */
package com.selrono.oneapp.devices.settings.lightringindicator

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel

data class LightRingIndicatorFragmentArgs(
    val deviceId: DeviceIdParcel,
    val hasMotionSensor: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check tests the class, not the instance, so every call takes the same branch;
        // Parcelable is tried before Serializable.
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putParcelable("deviceId", this.deviceId as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putSerializable("deviceId", this.deviceId as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("hasMotionSensor", this.hasMotionSensor)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LightRingIndicatorFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal DeviceIdParcel, an app class, and
            // not only framework classes.
            bundle.classLoader = LightRingIndicatorFragmentArgs::class.java.classLoader
            val __deviceId : DeviceIdParcel?
            if (bundle.containsKey("deviceId")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    __deviceId = bundle.get("deviceId") as DeviceIdParcel?
                } else {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present but hold null, so containsKey alone does not guarantee a
                // usable value.
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
            }
            // Only the presence check guards this key, because getBoolean returns false for a
            // missing key instead of failing.
            if (bundle.containsKey("hasMotionSensor")) {
                val hasMotionSensor : Boolean
                hasMotionSensor = bundle.getBoolean("hasMotionSensor")
                return LightRingIndicatorFragmentArgs(__deviceId, hasMotionSensor)
            } else {
                throw IllegalArgumentException("Required argument \"hasMotionSensor\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
