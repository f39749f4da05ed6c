/*
 * Carries the one required device id argument for the detection schedule screen, converting
 * between a typed object and a Bundle. toBundle writes it under the key "deviceId" and fromBundle
 * reads it back from that same key, so both must agree on the key and on the storage form.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class CameraDetectionScheduleFragmentArgs(
    val deviceId: DeviceIdParcel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not the instance, so every call takes the same branch:
        // putParcelable if DeviceIdParcel implements Parcelable, otherwise putSerializable.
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
        fun fromBundle(bundle: Bundle): CameraDetectionScheduleFragmentArgs {
            // The Bundle uses this class loader when unparcelling, so the DeviceIdParcel value can
            // be resolved.
            bundle.classLoader = CameraDetectionScheduleFragmentArgs::class.java.classLoader
            // A missing key is rejected here because the argument has no default.
            if (!bundle.containsKey("deviceId")) {
                throw IllegalArgumentException("Required argument \"deviceId\" is missing" +
                        " and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) &&
                !Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null gets past the earlier checks and is rejected
            // here.
            val deviceId = bundle.get("deviceId") as DeviceIdParcel?
                ?: throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
            return CameraDetectionScheduleFragmentArgs(deviceId)
        }
    }
}
