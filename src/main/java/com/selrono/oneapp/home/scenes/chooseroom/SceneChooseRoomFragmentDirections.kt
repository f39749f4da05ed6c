/*
 * Builds the navigation actions that leave the choose-room screen: one with no arguments to the
 * schedule step and one that carries a DeviceControlFilter to the devices step. Callers get
 * NavDirections only from the companion factories, because the private constructor blocks
 * instances of the outer class.
 */
package com.selrono.oneapp.home.scenes.chooseroom

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import java.io.Serializable

class SceneChooseRoomFragmentDirections private constructor() {
  /**
   * As a data class, two actions are equal when their filters are equal.
   */
  private data class ActionChooseRoomToDevices(
    val filter: DeviceControlFilter
  ) : NavDirections {
    override val actionId: Int = R.id.action_choose_room_to_devices

    @Suppress("CHANGING_ARGUMENTS_TO_ACTION_COMPILATION_ERROR")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The filter is stored under the key "filter", as Parcelable if its class allows that and
        // as Serializable otherwise. If it is neither, reading arguments throws instead of
        // navigating without the filter.
        if (Parcelable::class.java.isAssignableFrom(DeviceControlFilter::class.java)) {
          result.putParcelable("filter", this.filter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceControlFilter::class.java)) {
          result.putSerializable("filter", this.filter as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceControlFilter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionChooseRoomToSchedule(): NavDirections =
        ActionOnlyNavDirections(R.id.action_choose_room_to_schedule)

    fun actionChooseRoomToDevices(filter: DeviceControlFilter): NavDirections =
        ActionChooseRoomToDevices(filter)
  }
}
