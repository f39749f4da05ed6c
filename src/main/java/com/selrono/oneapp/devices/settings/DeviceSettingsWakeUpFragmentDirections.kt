/*
 * Lists the navigation actions reachable from the wake-up settings screen. Each one is a
 * single-line delegate to the same-named function in NavGraphDirections, so this class adds no
 * routing logic of its own. The private constructor leaves only the companion functions usable.
 * The defaults declared here are applied before delegation: skipToLogin true, skipToLoginEnterAnim
 * 0, and null for routerArgs and both filters. Callers that omit those arguments get these values
 * whatever NavGraphDirections declares.
 */
package com.selrono.oneapp.devices.settings

import androidx.navigation.NavDirections
import com.selrono.oneapp.NavGraphDirections
import com.selrono.oneapp.commissioning.router.CommissioningRouterArgs
import com.selrono.oneapp.control.lighting.LightControlSettings
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.elements.daypicker.DayPickerArgs
import com.selrono.oneapp.home.ErrorFragmentParams
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import com.selrono.oneapp.home.tile.DeviceTileFilter

class DeviceSettingsWakeUpFragmentDirections private constructor() {
    companion object {
        /**
         * Both values pass through unchanged; omitting both sends true and 0.
         */
        fun actionToLogin(
            skipToLogin: Boolean = true,
            skipToLoginEnterAnim: Int = 0
        ): NavDirections = NavGraphDirections.actionToLogin(
                skipToLogin = skipToLogin,
                skipToLoginEnterAnim = skipToLoginEnterAnim)

        fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
                NavGraphDirections.actionToDaypicker(dayPicker)

        /**
         * Takes the same two types that DeviceSettingsWakeUpFragmentArgs holds.
         */
        fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction): NavDirections =
                NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

        fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

        /**
         * routerArgs may stay null; only the classification is required.
         */
        fun actionToAddSpecificDeviceType(
            classification: DeviceClassification,
            routerArgs: CommissioningRouterArgs? = null
        ): NavDirections = NavGraphDirections.actionToAddSpecificDeviceType(
            classification, routerArgs)

        /**
         * Either filter, or both, may be null and are forwarded as given.
         */
        fun actionToDeviceControl(
            controlFilter: DeviceControlFilter? = null,
            tileFilter: DeviceTileFilter? = null
        ): NavDirections = NavGraphDirections.actionToDeviceControl(controlFilter, tileFilter)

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

        fun actionToThermostatControl(initialDeviceId: DeviceIdParcel): NavDirections =
                NavGraphDirections.actionToThermostatControl(initialDeviceId)
    }
}
