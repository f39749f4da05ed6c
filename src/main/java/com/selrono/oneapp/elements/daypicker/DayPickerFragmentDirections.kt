/*
 * Gives the day picker screen the app-wide navigation actions: every companion function passes its
 * arguments straight to the like-named NavGraphDirections function and returns the NavDirections
 * that call builds. Nothing is stored, so the functions can be called in any order.
 */
package com.selrono.oneapp.elements.daypicker

import androidx.navigation.NavDirections
import com.selrono.oneapp.NavGraphDirections
import com.selrono.oneapp.commissioning.router.CommissioningRouterArgs
import com.selrono.oneapp.control.lighting.LightControlSettings
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.settings.WakeUpNextAction
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.home.ErrorFragmentParams
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import com.selrono.oneapp.home.tile.DeviceTileFilter

/**
 * The private constructor leaves the companion functions as the only entry point; no instance is
 * ever created.
 */
class DayPickerFragmentDirections private constructor() {
    companion object {
        /**
         * When a caller omits them, these defaults (skip straight to login, enter animation 0) are
         * passed on explicitly, so any default NavGraphDirections declares for them is not used.
         */
        fun actionToLogin(
            skipToLogin: Boolean = true,
            skipToLoginEnterAnim: Int = 0
        ): NavDirections = NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

        fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
            NavGraphDirections.actionToDaypicker(dayPicker)

        fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction): NavDirections =
            NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

        fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

        /**
         * routerArgs defaults to null, so a caller that has only the device classification can
         * call with one argument.
         */
        fun actionToAddSpecificDeviceType(
            classification: DeviceClassification,
            routerArgs: CommissioningRouterArgs? = null
        ): NavDirections = NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

        /**
         * Both filters default to null and are forwarded as given, so a bare call sends two nulls.
         */
        fun actionToDeviceControl(
            controlFilter: DeviceControlFilter? = null,
            tileFilter: DeviceTileFilter? = null
        ): NavDirections = NavGraphDirections.actionToDeviceControl(controlFilter, tileFilter)

        fun actionToTrueImageCapture(filter: DeviceControlFilter): NavDirections =
            NavGraphDirections.actionToTrueImageCapture(filter)

        fun actionToLightControl(settings: LightControlSettings): NavDirections =
            NavGraphDirections.actionToLightControl(settings)

        fun actionToError(
            params: ErrorFragmentParams
        ): NavDirections = NavGraphDirections.actionToError(params)

        fun actionToCamera(deviceId: DeviceIdParcel): NavDirections =
            NavGraphDirections.actionToCamera(deviceId)

        fun actionToRoomsAndDevicesMenu(): NavDirections =
            NavGraphDirections.actionToRoomsAndDevicesMenu()

        fun actionToThermostatControl(initialDeviceId: DeviceIdParcel): NavDirections =
            NavGraphDirections.actionToThermostatControl(initialDeviceId)
    }
}
