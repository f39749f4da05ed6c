/*
 * Carries the playback screen's two navigation arguments, a device id and a start time, to and
 * from an Android Bundle. toBundle writes them under the keys "deviceId" and "initialStartTime",
 * and fromBundle reads the same keys back to rebuild the object, so the key strings in both
 * methods must stay in step. fromBundle has no defaults: it throws if either key is missing or if
 * the device id is null.
 */
package com.selrono.oneapp.camera.playback

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class CameraPlaybackFragmentArgs(
    val deviceId: DeviceIdParcel,
    val initialStartTime: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class itself, so Parcelable is chosen when DeviceIdParcel
        // implements both interfaces, and the branch picks which Bundle put method stores the
        // value.
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putParcelable("deviceId", this.deviceId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
            result.putSerializable("deviceId", this.deviceId as Serializable)
        } else {
            throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("initialStartTime", this.initialStartTime)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraPlaybackFragmentArgs {
            // Points the bundle at this class's loader so that a parceled DeviceIdParcel can be
            // rebuilt when it is read.
            bundle.classLoader = CameraPlaybackFragmentArgs::class.java.classLoader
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
                    throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing and " +
                        "does not have an android:defaultValue")
            }
            if (bundle.containsKey("initialStartTime")) {
                val initialStartTime : Int
                // The key check above matters because getInt yields 0 for a missing key, which
                // would otherwise pass unnoticed as a start time.
                initialStartTime = bundle.getInt("initialStartTime")
                return CameraPlaybackFragmentArgs(__deviceId, initialStartTime)
            } else {
                throw IllegalArgumentException("Required argument \"initialStartTime\" is " +
                        "missing and does not have an android:defaultValue")
            }
        }
    }
}
