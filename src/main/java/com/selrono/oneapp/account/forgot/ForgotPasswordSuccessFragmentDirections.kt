/*
 * Builds NavDirections for leaving the password-reset success screen and keeps no state. The
 * private constructor blocks instances, so callers use the companion object's functions. Each
 * function passes its arguments unchanged to the NavGraphDirections function of the same name, so
 * the only logic here is the default argument values. Unlike the forgot-password directions, there
 * is no action specific to this screen, only the graph's shared ones.
 */
package com.selrono.oneapp.account.forgot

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

class ForgotPasswordSuccessFragmentDirections private constructor() {
  companion object {
    /**
     * skipToLogin defaults to true and the animation to 0; both are passed by position, so they
     * must stay in the order NavGraphDirections.actionToLogin expects.
     */
    fun actionToLogin(
      skipToLogin: Boolean = true,
      skipToLoginEnterAnim: Int = 0
    ) = NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

    fun actionToDaypicker(
      dayPicker: DayPickerArgs
    ) = NavGraphDirections.actionToDaypicker(dayPicker = dayPicker)

    fun actionToDeviceWakeUp(
      deviceId: DeviceIdParcel,
      nextAction: WakeUpNextAction
    ) = NavGraphDirections.actionToDeviceWakeUp(deviceId = deviceId, nextAction = nextAction)

    fun actionToAddDevice() = NavGraphDirections.actionToAddDevice()

    /**
     * Only classification is required; routerArgs defaults to null and is forwarded as is.
     */
    fun actionToAddSpecificDeviceType(
      classification: DeviceClassification,
      routerArgs: CommissioningRouterArgs? = null
    ) = NavGraphDirections.actionToAddSpecificDeviceType(classification =
        classification, routerArgs = routerArgs)

    /**
     * Both filters default to null, so calling with no arguments yields the device control action
     * with no filtering values.
     */
    fun actionToDeviceControl(
      controlFilter: DeviceControlFilter? = null,
      tileFilter: DeviceTileFilter? = null
    ) = NavGraphDirections.actionToDeviceControl(controlFilter = controlFilter,
        tileFilter = tileFilter)

    fun actionToTrueImageCapture(filter: DeviceControlFilter) =
        NavGraphDirections.actionToTrueImageCapture(filter = filter)

    fun actionToLightControl(settings: LightControlSettings) =
        NavGraphDirections.actionToLightControl(settings = settings)

    fun actionToError(params: ErrorFragmentParams) = NavGraphDirections.actionToError(params =
        params)

    fun actionToCamera(deviceId: DeviceIdParcel) =
        NavGraphDirections.actionToCamera(deviceId = deviceId)

    fun actionToRoomsAndDevicesMenu() = NavGraphDirections.actionToRoomsAndDevicesMenu()

    fun actionToThermostatControl(initialDeviceId: DeviceIdParcel) =
        NavGraphDirections.actionToThermostatControl(initialDeviceId = initialDeviceId)
  }
}
