/*
 * Builds the NavDirections for the three actions that leave the outlet settings screen: room
 * selection, group selection and the name editor. Each private data class pairs an action id from
 * R.id with a Bundle assembled in its arguments getter. The outer class has a private constructor
 * and the action classes are private, so callers obtain directions only through the companion
 * factory functions. Every action stores deviceId under the key "deviceId", the same way
 * OutletSettingsFragmentArgs.toBundle does, so a destination reading its arguments must use that
 * key.
 */
package com.selrono.oneapp.devices.settings.outlet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.devices.DeviceIdParcel
import java.io.Serializable

class OutletSettingsFragmentDirections private constructor() {
    private data class ActionOutletSettingsToSelectRoom(
        val deviceId: DeviceIdParcel,
        val roomId: String?
    ) : NavDirections {
        /**
         * This id must match an action in the navigation graph, or navigating with these
         * directions fails.
         */
        override val actionId: Int = R.id.action_outlet_settings_to_select_room

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable takes precedence, so a DeviceIdParcel implementing both interfaces is
            // always written as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null roomId is still written under the "roomId" key, only with a null value.
            result.putString("roomId", this.roomId)
            return result
        }
    }

    /**
     * Unlike the room action, roomId is required here, while groupId may be null when no group is
     * chosen yet.
     */
    private data class ActionOutletSettingsToSelectGroup(
        val deviceId: DeviceIdParcel,
        val roomId: String,
        val groupId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_outlet_settings_to_select_group

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("roomId", this.roomId)
            // A null groupId is written as a present key with a null value, as with roomId above.
            result.putString("groupId", this.groupId)
            return result
        }
    }

    /**
     * Carries only deviceId, so the name editor receives no room or group values.
     */
    private data class ActionOutletSettingsToName(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        override val actionId: Int = R.id.action_outlet_settings_to_name

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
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
        /**
         * Returns the NavDirections interface so the private class stays hidden, and data-class
         * equality makes two directions with the same arguments compare equal.
         */
        fun actionOutletSettingsToSelectRoom(deviceId: DeviceIdParcel, roomId: String?):
                NavDirections = ActionOutletSettingsToSelectRoom(deviceId, roomId)

        fun actionOutletSettingsToSelectGroup(
            deviceId: DeviceIdParcel,
            roomId: String,
            groupId: String?
        ): NavDirections = ActionOutletSettingsToSelectGroup(deviceId, roomId, groupId)

        fun actionOutletSettingsToName(deviceId: DeviceIdParcel): NavDirections =
            ActionOutletSettingsToName(deviceId)
    }
}
