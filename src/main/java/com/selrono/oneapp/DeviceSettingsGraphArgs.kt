/*
 * Converts the device settings graph's single required deviceId argument to and from a Bundle
 * under the key "deviceId". toBundle chooses putParcelable or putSerializable from the declared
 * class, and fromBundle restores the value, so a round trip gives an equal data class value.
 */
package com.selrono.oneapp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class DeviceSettingsGraphArgs(
  val deviceId: DeviceIdParcel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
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
    fun fromBundle(bundle: Bundle): DeviceSettingsGraphArgs {
      // Needed before get so the stored DeviceIdParcel is rebuilt with this app's class loader.
      bundle.classLoader = DeviceSettingsGraphArgs::class.java.classLoader
      val __deviceId : DeviceIdParcel?
      if (bundle.containsKey("deviceId")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
          __deviceId = bundle.get("deviceId") as DeviceIdParcel?
        } else {
          throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null fails here, with a message distinct from the
        // missing-key error below; both throw IllegalArgumentException.
        if (__deviceId == null) {
          throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      return DeviceSettingsGraphArgs(__deviceId)
    }
  }
}
