/*
 * Carries the sensor PIN screen's navigation arguments and converts them to and from a Bundle
 * under the keys deviceId, toolbarTitle and reservedPins. toBundle writes all three. fromBundle
 * throws IllegalArgumentException when deviceId or toolbarTitle is absent, and leaves reservedPins
 * null when it is absent.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.pin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

data class ThermostatSensorPinFragmentArgs(
  val deviceId: DeviceIdParcel,
  val toolbarTitle: Int,
  val reservedPins: Array<String>? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val __result = Bundle()
    // The check looks at the class, not the value, so every call takes the same branch for a given
    // DeviceIdParcel type; the exception is reached only if that type is neither Parcelable nor
    // Serializable.
    if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
      __result.putParcelable("deviceId", this.deviceId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
      __result.putSerializable("deviceId", this.deviceId as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    __result.putInt("toolbarTitle", this.toolbarTitle)
    __result.putStringArray("reservedPins", this.reservedPins)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ThermostatSensorPinFragmentArgs {
      // The class loader is set before any read so that a Parcelable deviceId can be unmarshalled
      // with this app's classes.
      bundle.classLoader = ThermostatSensorPinFragmentArgs::class.java.classLoader
      val __deviceId : DeviceIdParcel?
      if (bundle.containsKey("deviceId")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
          __deviceId = bundle.get("deviceId") as DeviceIdParcel?
        } else {
          throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A deviceId key that is present but holds null is rejected just like a missing key.
        if (__deviceId == null) {
          throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      val __toolbarTitle : Int
      if (bundle.containsKey("toolbarTitle")) {
        __toolbarTitle = bundle.getInt("toolbarTitle")
      } else {
        throw IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
      }
      val __reservedPins : Array<String>?
      if (bundle.containsKey("reservedPins")) {
        __reservedPins = bundle.getStringArray("reservedPins")
      } else {
        // An absent key and a stored null both give null here, so a null reservedPins stays null
        // after a round trip through toBundle.
        __reservedPins = null
      }
      return ThermostatSensorPinFragmentArgs(__deviceId, __toolbarTitle, __reservedPins)
    }
  }
}
