/*
 * Carries the one required device ID argument for the camera motion zone screen between a Bundle
 * and a typed object. toBundle writes the ID under the "deviceId" key, and fromBundle reads it
 * back from that same key, so the two must stay in step. Reading throws an exception when the key
 * is absent or its value is null.
 */
package com.selrono.oneapp.devices.settings.camera.zone

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class CameraMotionZoneFragmentArgs(
  val deviceId: DeviceIdParcel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the class, not the value, so the branch taken is fixed for every call;
    // Parcelable is tried first, so a type implementing both is stored as Parcelable.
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
    fun fromBundle(bundle: Bundle): CameraMotionZoneFragmentArgs {
      // Setting the class loader first lets the bundle unmarshal the parcelled device ID class.
      bundle.setClassLoader(CameraMotionZoneFragmentArgs::class.java.classLoader)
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
      return CameraMotionZoneFragmentArgs(__deviceId)
    }
  }
}
