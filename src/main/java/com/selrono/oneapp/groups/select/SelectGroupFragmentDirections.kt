/*
 * Builds the navigation action from the select-group screen to the add-group screen and packs
 * deviceId and roomId into the action's arguments Bundle. Because the constructor and the action
 * class are private, actionSelectGroupToAddGroup is the only way to get this action.
 */
package com.selrono.oneapp.groups.select

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.selrono.oneapp.R
import com.selrono.oneapp.devices.DeviceIdParcel

import java.io.Serializable

class SelectGroupFragmentDirections private constructor() {
    private data class ActionSelectGroupToAddGroup(
        val deviceId: DeviceIdParcel,
        val roomId: String
    ) : NavDirections {
        override val actionId = R.id.action_select_group_to_add_group

        /**
         * A new Bundle is built on each read. deviceId is stored with the same
         * Parcelable-or-Serializable check as in SelectGroupFragmentArgs.toBundle, and no groupId
         * is written.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    result.putParcelable("deviceId", this.deviceId as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                    result.putSerializable("deviceId", this.deviceId as Serializable)
                } else {
                    throw UnsupportedOperationException(DeviceIdParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("roomId", this.roomId)
                return result
            }
    }

    companion object {
        /**
         * Returns the action typed as NavDirections, so the private data class stays hidden.
         */
        fun actionSelectGroupToAddGroup(
            deviceId: DeviceIdParcel,
            roomId: String
        ): NavDirections = ActionSelectGroupToAddGroup(deviceId, roomId)
    }
}
