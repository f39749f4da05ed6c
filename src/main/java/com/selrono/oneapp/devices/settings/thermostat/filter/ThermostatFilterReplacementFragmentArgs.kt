/*
 * Carries the filter replacement screen's single non-null argument, a DeviceIdParcel stored in a
 * Bundle under the key "deviceId". toBundle writes it and the companion's fromBundle reads it
 * back. Both must agree on that key and on the check that tries Parcelable before Serializable.
 */
package com.selrono.oneapp.devices.settings.thermostat.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class ThermostatFilterReplacementFragmentArgs(
  val deviceId: DeviceIdParcel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried before Serializable, so a type that implements both is stored with
    // putParcelable.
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
    fun fromBundle(bundle: Bundle): ThermostatFilterReplacementFragmentArgs {
      // Set before reading so the Bundle can rebuild the DeviceIdParcel with this class's class
      // loader.
      bundle.setClassLoader(ThermostatFilterReplacementFragmentArgs::class.java.classLoader)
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
      return ThermostatFilterReplacementFragmentArgs(__deviceId)
    }
  }
}
