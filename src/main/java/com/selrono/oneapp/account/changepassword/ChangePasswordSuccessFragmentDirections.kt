/*
 * Gives access to the graph-wide navigation actions from the password-change success screen. Each
 * function passes its arguments unchanged to the NavGraphDirections function of the same name and
 * returns the NavDirections it gets back. Unlike the directions for the change-password screen,
 * this class has no actions of its own that wrap a local action id. The private constructor means
 * the class is used only through its companion.
 */
package com.selrono.oneapp.account.changepassword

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

class ChangePasswordSuccessFragmentDirections private constructor() {
  companion object {
    /**
     * If the caller leaves out both parameters, the call forwards true and 0.
     */
    public fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0):
        NavDirections = NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

    public fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
        NavGraphDirections.actionToDaypicker(dayPicker)

    /**
     * Both the device id and the next action are required and are passed straight through.
     */
    public fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction):
        NavDirections = NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

    public fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

    /**
     * Passing only classification forwards a null routerArgs.
     */
    public fun actionToAddSpecificDeviceType(classification: DeviceClassification,
        routerArgs: CommissioningRouterArgs? = null): NavDirections =
        NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

    /**
     * Either filter can be null on its own, and each is forwarded in its own position.
     */
    public fun actionToDeviceControl(controlFilter: DeviceControlFilter? = null, tileFilter:
        DeviceTileFilter? = null): NavDirections = NavGraphDirections.actionToDeviceControl(controlFilter, tileFilter)

    public fun actionToTrueImageCapture(filter: DeviceControlFilter): NavDirections =
        NavGraphDirections.actionToTrueImageCapture(filter)

    public fun actionToLightControl(settings: LightControlSettings): NavDirections =
        NavGraphDirections.actionToLightControl(settings)

    public fun actionToError(params: ErrorFragmentParams): NavDirections =
        NavGraphDirections.actionToError(params)

    public fun actionToCamera(deviceId: DeviceIdParcel): NavDirections =
        NavGraphDirections.actionToCamera(deviceId)

    public fun actionToRoomsAndDevicesMenu(): NavDirections =
        NavGraphDirections.actionToRoomsAndDevicesMenu()

    /**
     * The given id is forwarded as the initial device for thermostat control.
     */
    public fun actionToThermostatControl(initialDeviceId: DeviceIdParcel): NavDirections =
        NavGraphDirections.actionToThermostatControl(initialDeviceId)
  }
}
