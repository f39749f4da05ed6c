/*
 * Offers the navigation actions reachable from the home-name editing screen. Every function passes
 * its arguments unchanged to the matching NavGraphDirections function and returns that
 * NavDirections, so destinations and argument handling are defined there. Callers use only the
 * companion functions, because the private constructor keeps the class itself from being built.
 */
package com.selrono.oneapp.home.edit.name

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

class EditHomeNameFragmentDirections private constructor() {
  companion object {
    /**
     * Defaults are applied here before forwarding, so a bare call passes skipToLogin = true and
     * skipToLoginEnterAnim = 0 to NavGraphDirections.
     */
    fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0): NavDirections =
        NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

    fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
        NavGraphDirections.actionToDaypicker(dayPicker)

    /**
     * Both the device and the wake-up follow-up action are required, and neither has a default.
     */
    fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction):
        NavDirections = NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

    fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

    /**
     * routerArgs may be left out, in which case null is forwarded alongside the classification.
     */
    fun actionToAddSpecificDeviceType(classification: DeviceClassification, routerArgs:
        CommissioningRouterArgs? = null): NavDirections =
        NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

    /**
     * Either filter, or both, may be null, and a call with no arguments forwards two nulls.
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

    /**
     * Like actionToAddDevice, this takes no arguments and forwards none.
     */
    fun actionToRoomsAndDevicesMenu(): NavDirections =
        NavGraphDirections.actionToRoomsAndDevicesMenu()

    fun actionToThermostatControl(initialDeviceId: DeviceIdParcel): NavDirections =
        NavGraphDirections.actionToThermostatControl(initialDeviceId)
  }
}
