/*
 * Holds the three navigation arguments for the add-setpoint screen (device id, thermostat mode and
 * time of day) and converts them to and from an Android Bundle. toBundle writes each field under a
 * fixed string key, and fromBundle reads the same keys back to rebuild the object. For each field,
 * a runtime check on its declared class decides whether it is stored and read as a Parcelable or a
 * Serializable. The key strings must match on both sides, because fromBundle throws when a key is
 * absent.
 */
package com.selrono.oneapp.commissioning.thermostat.schedules

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import java.io.Serializable

data class AddThermostatScheduleSetpointCommissioningFragmentArgs(
  val deviceId: DeviceIdParcel,
  val scheduleMode: ThermostatMode,
  val timeOfDay: TimeOfDay
) : NavArgs {
  /**
   * Writes the fields in a fixed order and throws before returning if any field's declared type is
   * neither Parcelable nor Serializable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the declared class, not the runtime object. Parcelable is tested first,
    // so a type implementing both interfaces is stored as a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
      result.putParcelable("deviceId", this.deviceId as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
      result.putSerializable("deviceId", this.deviceId as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // This uses the same Parcelable-then-Serializable choice as deviceId, keyed "scheduleMode".
    if (Parcelable::class.java.isAssignableFrom(ThermostatMode::class.java)) {
      result.putParcelable("scheduleMode", this.scheduleMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ThermostatMode::class.java)) {
      result.putSerializable("scheduleMode", this.scheduleMode as Serializable)
    } else {
      throw UnsupportedOperationException(ThermostatMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // This uses the same choice again for the last field, keyed "timeOfDay".
    if (Parcelable::class.java.isAssignableFrom(TimeOfDay::class.java)) {
      result.putParcelable("timeOfDay", this.timeOfDay as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TimeOfDay::class.java)) {
      result.putSerializable("timeOfDay", this.timeOfDay as Serializable)
    } else {
      throw UnsupportedOperationException(TimeOfDay::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddThermostatScheduleSetpointCommissioningFragmentArgs {
      // Sets the class loader to this class's loader before any read, so that app-defined
      // Parcelable values can be unmarshalled from the bundle.
      bundle.classLoader =
          AddThermostatScheduleSetpointCommissioningFragmentArgs::class.java.classLoader
      val __deviceId : DeviceIdParcel?
      if (bundle.containsKey("deviceId")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java) || Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java))
            {
          // Bundle.get returns whatever was stored under the key, so a value of another type fails
          // this cast with a ClassCastException rather than an IllegalArgumentException.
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
      val __scheduleMode : ThermostatMode?
      if (bundle.containsKey("scheduleMode")) {
        if (Parcelable::class.java.isAssignableFrom(ThermostatMode::class.java) ||
            Serializable::class.java.isAssignableFrom(ThermostatMode::class.java)) {
          // The read and null checks follow the same pattern as deviceId.
          __scheduleMode = bundle.get("scheduleMode") as ThermostatMode?
        } else {
          throw UnsupportedOperationException(ThermostatMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__scheduleMode == null) {
          throw IllegalArgumentException("Argument \"scheduleMode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scheduleMode\" is missing and does not have an android:defaultValue")
      }
      val __timeOfDay : TimeOfDay?
      if (bundle.containsKey("timeOfDay")) {
        if (Parcelable::class.java.isAssignableFrom(TimeOfDay::class.java) ||
            Serializable::class.java.isAssignableFrom(TimeOfDay::class.java)) {
          // The read and null checks follow the same pattern as deviceId.
          __timeOfDay = bundle.get("timeOfDay") as TimeOfDay?
        } else {
          throw UnsupportedOperationException(TimeOfDay::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__timeOfDay == null) {
          throw IllegalArgumentException("Argument \"timeOfDay\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"timeOfDay\" is missing and does not have an android:defaultValue")
      }
      // Every earlier path that leaves a value null has already thrown, so all three locals are
      // smart-cast to non-null here.
      return AddThermostatScheduleSetpointCommissioningFragmentArgs(__deviceId,__scheduleMode,__timeOfDay)
    }
  }
}
