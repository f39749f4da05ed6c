/*
 * Carries a device identifier as a navigation argument: toBundle writes it under the "deviceId"
 * key and fromBundle reads it back, rejecting a missing or null value. Both methods must agree on
 * the key and on whether the value is stored as Parcelable or Serializable.
 */
package com.selrono.oneapp.control.thermostat.climate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class ThermostatHoldsFragmentArgs(
  val deviceId: DeviceIdParcel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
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
    fun fromBundle(bundle: Bundle): ThermostatHoldsFragmentArgs {
      // Setting the class loader before reading lets the Bundle unmarshal DeviceIdParcel.
      bundle.classLoader = ThermostatHoldsFragmentArgs::class.java.classLoader
      val __deviceId : DeviceIdParcel?
      if (bundle.containsKey("deviceId")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
          // The read value is cast straight to DeviceIdParcel, so a value of another type stored
          // under this key fails here.
          __deviceId = bundle.get("deviceId") as DeviceIdParcel?
          if (__deviceId == null) {
            throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Both a missing key and a null value throw IllegalArgumentException, so every caller must
        // supply a device id.
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      return ThermostatHoldsFragmentArgs(__deviceId)
    }
  }
}
