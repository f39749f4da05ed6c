/*
 * Lists the navigation targets reachable from the group-name screen, each as a NavDirections value
 * a NavController can navigate with. Every function passes its arguments unchanged to the function
 * of the same name on NavGraphDirections, so these are graph-wide actions. None of them is a
 * destination local to this screen. The private constructor leaves the companion object as the
 * only way to reach them.
 */
package com.selrono.oneapp.groups.settings.name

import androidx.navigation.NavDirections
import com.selrono.oneapp.NavGraphDirections
import com.selrono.oneapp.commissioning.router.CommissioningRouterArgs
import com.selrono.oneapp.control.lighting.LightControlSettings
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.settings.WakeUpNextAction
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.elements.daypicker.DayPickerArgs
import com.selrono.oneapp.home.ErrorFragmentParams
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import com.selrono.oneapp.home.tile.DeviceTileFilter

class GroupNameFragmentDirections private constructor() {
    companion object {
        /**
         * The defaults are applied here, before forwarding, so a call with no arguments sends true
         * and 0.
         */
        fun actionToLogin(
          skipToLogin: Boolean = true,
          skipToLoginEnterAnim: Int = 0,
        ): NavDirections = NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

        fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
            NavGraphDirections.actionToDaypicker(dayPicker)

        fun actionToDeviceWakeUp(
          deviceId: DeviceIdParcel,
          nextAction: WakeUpNextAction,
        ): NavDirections = NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

        fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

        /**
         * routerArgs may be left out and is then forwarded as null, not filled in here.
         */
        fun actionToAddSpecificDeviceType(
          classification: DeviceClassification,
          routerArgs: CommissioningRouterArgs? = null,
        ): NavDirections = NavGraphDirections.actionToAddSpecificDeviceType(classification,
            routerArgs)

        /**
         * Both filters default to null, so a call with no arguments forwards two nulls.
         */
        fun actionToDeviceControl(
          controlFilter: DeviceControlFilter? = null,
          tileFilter: DeviceTileFilter? = null,
        ): NavDirections = NavGraphDirections.actionToDeviceControl(controlFilter, tileFilter)

        /**
         * Unlike actionToDeviceControl, this takes one filter and it is required.
         */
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
         * The device id is required and has no default.
         */
        fun actionToThermostatControl(
          initialDeviceId: DeviceIdParcel,
        ): NavDirections = NavGraphDirections.actionToThermostatControl(initialDeviceId)
    }
}
