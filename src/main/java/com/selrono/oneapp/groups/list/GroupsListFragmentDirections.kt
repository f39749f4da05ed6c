/*
 * Builds NavDirections for the groups list screen, which callers hand to a NavController. There is
 * one local action, to group settings, which packs roomId and groupId into a Bundle. The other
 * factories are global actions that pass their arguments unchanged to NavGraphDirections, so their
 * argument handling lives there. The private constructor leaves the companion functions as the
 * only way in.
 */
package com.selrono.oneapp.groups.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrono.oneapp.NavGraphDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.router.CommissioningRouterArgs
import com.selrono.oneapp.control.lighting.LightControlSettings
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.settings.WakeUpNextAction
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.elements.daypicker.DayPickerArgs
import com.selrono.oneapp.home.ErrorFragmentParams
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import com.selrono.oneapp.home.tile.DeviceTileFilter

class GroupsListFragmentDirections private constructor() {
    /**
     * Private, so instances come only from actionGroupsListToGroupSettings; as a data class, two
     * instances with the same roomId and groupId compare equal.
     */
    private data class ActionGroupsListToGroupSettings(
        val roomId: String,
        val groupId: String
    ) : NavDirections {
        /**
         * Builds a new Bundle on every read; the keys "roomId" and "groupId" must match the
         * argument names the destination reads back.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("roomId", this.roomId)
            result.putString("groupId", this.groupId)
            return result
        }

        /**
         * Names the group-settings action in the navigation graph; this must be an action
         * reachable from the current destination, or navigation fails.
         */
        override val actionId: Int = R.id.action_groups_list_to_group_settings
    }

    companion object {
        fun actionGroupsListToGroupSettings(roomId: String, groupId: String): NavDirections =
                ActionGroupsListToGroupSettings(roomId, groupId)

        /**
         * With no arguments this passes skipToLogin = true and skipToLoginEnterAnim = 0 on to the
         * global action.
         */
        fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0):
                NavDirections = NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

        fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
                NavGraphDirections.actionToDaypicker(dayPicker)

        fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction):
                NavDirections = NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

        fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

        /**
         * routerArgs defaults to null and is forwarded as given, so a bare classification is
         * enough.
         */
        fun actionToAddSpecificDeviceType(classification: DeviceClassification, routerArgs:
        CommissioningRouterArgs? = null): NavDirections =
                NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

        /**
         * Both filters default to null, so a call with no arguments passes null for each to the
         * global action.
         */
        fun actionToDeviceControl(controlFilter: DeviceControlFilter? = null, tileFilter:
        DeviceTileFilter? = null): NavDirections =
                NavGraphDirections.actionToDeviceControl(controlFilter, tileFilter)

        fun actionToTrueImageCapture(filter: DeviceControlFilter): NavDirections =
                NavGraphDirections.actionToTrueImageCapture(filter)

        fun actionToLightControl(settings: LightControlSettings): NavDirections =
                NavGraphDirections.actionToLightControl(settings)

        fun actionToError(params: ErrorFragmentParams): NavDirections =
                NavGraphDirections.actionToError(params)

        fun actionToCamera(deviceId: DeviceIdParcel): NavDirections =
                NavGraphDirections.actionToCamera(deviceId)

        fun actionToRoomsAndDevicesMenu(): NavDirections =
                NavGraphDirections.actionToRoomsAndDevicesMenu()

        /**
         * Needs a device id to start on; unlike the filters above, it has no default.
         */
        fun actionToThermostatControl(initialDeviceId: DeviceIdParcel): NavDirections =
                NavGraphDirections.actionToThermostatControl(initialDeviceId)
    }
}
