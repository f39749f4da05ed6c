/*
 * Exposes the global navigation actions that can be used from the error screen. Each function
 * forwards its arguments unchanged to the matching NavGraphDirections function and returns the
 * NavDirections it builds. The private constructor prevents instances, so callers use the
 * companion functions directly.
 */
package com.selrono.oneapp.home

import androidx.navigation.NavDirections
import com.selrono.oneapp.NavGraphDirections
import com.selrono.oneapp.commissioning.router.CommissioningRouterArgs
import com.selrono.oneapp.control.lighting.LightControlSettings
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.settings.WakeUpNextAction
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.elements.daypicker.DayPickerArgs
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import com.selrono.oneapp.home.tile.DeviceTileFilter

class ErrorFragmentDirections private constructor() {
  companion object {
    /**
     * The defaults are applied here, before forwarding. Calling actionToLogin() therefore passes
     * skipToLogin = true and skipToLoginEnterAnim = 0.
     */
    fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0):
        NavDirections = NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

    fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
        NavGraphDirections.actionToDaypicker(dayPicker)

    fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction):
        NavDirections = NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

    fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

    /**
     * routerArgs is optional and is forwarded as null when omitted.
     */
    fun actionToAddSpecificDeviceType(
      classification: DeviceClassification,
      routerArgs: CommissioningRouterArgs? = null
    ): NavDirections = NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

    /**
     * Both filters default to null, so actionToDeviceControl() forwards two nulls.
     */
    fun actionToDeviceControl(
      controlFilter: DeviceControlFilter? = null,
      tileFilter: DeviceTileFilter? = null
    ): NavDirections = NavGraphDirections.actionToDeviceControl(controlFilter, tileFilter)

    fun actionToTrueImageCapture(filter: DeviceControlFilter): NavDirections =
        NavGraphDirections.actionToTrueImageCapture(filter)

    fun actionToLightControl(settings: LightControlSettings): NavDirections =
        NavGraphDirections.actionToLightControl(settings)

    /**
     * Opening another error screen from this one uses this action, for example with params from
     * ErrorFragmentParams.createUnableToConnect.
     */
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
