/*
 * Builds the navigation action from the select-room screen to the add-room screen. The constructor
 * is private, so callers go through the companion factory, which returns the private data class
 * typed as NavDirections.
 */
package com.selrono.oneapp.rooms.select

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

class SelectRoomFragmentDirections private constructor() {
  private data class ActionSelectRoomToAddRoom(
    val deviceId: DeviceIdParcel
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_select_room_to_add_room

    /**
     * This is rebuilt on each access and carries only deviceId, using the same
     * Parcelable-or-Serializable check as SelectRoomFragmentArgs.toBundle.
     */
    override val arguments: Bundle
      get() {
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
  }

  companion object {
    fun actionSelectRoomToAddRoom(deviceId: DeviceIdParcel): NavDirections =
        ActionSelectRoomToAddRoom(deviceId)
  }
}
