/*
 * Builds the navigation action from the scene devices screen to light control, pairing that action
 * id with a Bundle that carries the settings under the key "settings".
 */
package com.selrono.oneapp.home.scenes.devices

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.selrono.oneapp.R
import com.selrono.oneapp.control.lighting.LightControlSettings

import java.io.Serializable

class SceneDevicesFragmentDirections private constructor() {
  companion object {
    fun actionDevicesToLightControl(settings: LightControlSettings): NavDirections =
        ActionDevicesToLightControl(settings)
  }

  private data class ActionDevicesToLightControl(
    val settings: LightControlSettings
  ) : NavDirections {
    override val actionId: Int = R.id.action_devices_to_light_control

    /**
     * The Bundle is rebuilt on each read; settings go in as Parcelable if that class implements
     * it, otherwise as Serializable, and the read throws if it implements neither.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(LightControlSettings::class.java)) {
        result.putParcelable("settings", this.settings as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LightControlSettings::class.java)) {
        result.putSerializable("settings", this.settings as Serializable)
      } else {
        throw UnsupportedOperationException(LightControlSettings::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
