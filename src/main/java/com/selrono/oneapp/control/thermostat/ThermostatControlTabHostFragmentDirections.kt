/*
 * Builds NavDirections for the three navigation actions that start from the thermostat control tab
 * host. Each companion function wraps its single argument in a private data class. That class's
 * actionId names the navigation action, and its arguments getter packs the value into a new Bundle
 * under a fixed key. Because the wrappers are data classes, two directions with equal arguments
 * compare equal.
 */
package com.selrono.oneapp.control.thermostat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.control.thermostat.schedule.EditThermostatScheduleSetpointArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class ThermostatControlTabHostFragmentDirections private constructor() {
  companion object {
    fun actionThermostatControlToDeviceSettings(deviceId: DeviceIdParcel): NavDirections =
        ActionThermostatControlToDeviceSettings(deviceId)

    fun actionThermostatControlToHolds(deviceId: DeviceIdParcel): NavDirections =
        ActionThermostatControlToHolds(deviceId)

    fun actionScheduleToEditSetpoint(args: EditThermostatScheduleSetpointArgs): NavDirections =
        ActionScheduleToEditSetpoint(args)
  }

  private data class ActionThermostatControlToDeviceSettings(
    val deviceId: DeviceIdParcel
  ) : NavDirections {
    override val actionId: Int = R.id.action_thermostat_control_to_device_settings

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so callers never share one.
        val result = Bundle()
        // The test checks the declared type, not the runtime object, so every call takes the same
        // branch; when a type implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
          result.putParcelable("deviceId", this.deviceId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
          result.putSerializable("deviceId", this.deviceId as Serializable)
        } else {
          // This fails only when arguments is read, not when the direction is created.
          throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionThermostatControlToHolds(
    val deviceId: DeviceIdParcel
  ) : NavDirections {
    override val actionId: Int = R.id.action_thermostat_control_to_holds

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same packing as the device settings action, under the same "deviceId" key.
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
  }

  private data class ActionScheduleToEditSetpoint(
    val args: EditThermostatScheduleSetpointArgs
  ) : NavDirections {
    override val actionId: Int = R.id.action_schedule_to_edit_setpoint

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is "args" here, not "deviceId", so the receiving side reads the whole argument
        // object under that name.
        if (Parcelable::class.java.isAssignableFrom(EditThermostatScheduleSetpointArgs::class.java))
            {
          result.putParcelable("args", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditThermostatScheduleSetpointArgs::class.java))
            {
          result.putSerializable("args", this.args as Serializable)
        } else {
          throw UnsupportedOperationException(EditThermostatScheduleSetpointArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
