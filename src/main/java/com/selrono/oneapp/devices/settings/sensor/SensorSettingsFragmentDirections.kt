/*
 * Builds the navigation actions from sensor settings to the ambient light level and motion
 * sensitivity destinations, each carrying one device id. Callers get an action only through the
 * companion factories. The navigation library then reads actionId and arguments from the returned
 * object. Both actions put the id under the key "deviceId" after the same type check.
 */
package com.selrono.oneapp.devices.settings.sensor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

/**
 * The private constructor blocks instances, so the companion factories are the only entry point.
 */
class SensorSettingsFragmentDirections private constructor() {
  private data class ActionSensorSettingsToAmbientLightLevel(
    val deviceId: DeviceIdParcel
  ) : NavDirections {
    override val actionId: Int = R.id.action_sensor_settings_to_ambient_light_level

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on every read. Parcelable is tried first, so a type that
        // implements both is stored as Parcelable, and each cast runs only after its check has
        // passed.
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

  private data class ActionSensorSettingsToMotionSensitivity(
    val deviceId: DeviceIdParcel
  ) : NavDirections {
    override val actionId: Int = R.id.action_sensor_settings_to_motion_sensitivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This uses the same key and packing as the ambient light action, so change both together.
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

  companion object {
    /**
     * The return type is NavDirections, so the concrete class stays private, while the data class
     * still compares equal by deviceId.
     */
    fun actionSensorSettingsToAmbientLightLevel(deviceId: DeviceIdParcel): NavDirections =
        ActionSensorSettingsToAmbientLightLevel(deviceId)

    fun actionSensorSettingsToMotionSensitivity(deviceId: DeviceIdParcel): NavDirections =
        ActionSensorSettingsToMotionSensitivity(deviceId)
  }
}
