/*
 * Builds NavDirections for moving away from the forgot-password screen and keeps no state. The
 * private constructor blocks instances, so callers use the functions on the companion object and
 * hand the result to a NavController. One function builds a direction to the success screen that
 * carries no arguments. Each of the others passes its arguments unchanged to the
 * NavGraphDirections function of the same name, so this screen can reach the graph's shared
 * destinations without building any actions of its own.
 */
package com.selrono.oneapp.account.forgot

import androidx.navigation.ActionOnlyNavDirections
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

class ForgotPasswordFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument bundle, so the
     * success screen gets no data from this screen.
     */
    fun actionForgotPasswordToSuccess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forgot_password_to_success)

    /**
     * Defaults skipToLogin to true and the enter animation to 0, and passes both by position, so
     * their order must match the parameters of NavGraphDirections.actionToLogin.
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
     * classification is required and routerArgs is nullable with a null default, so callers may
     * leave out the router arguments.
     */
    fun actionToAddSpecificDeviceType(
      classification: DeviceClassification,
      routerArgs: CommissioningRouterArgs? = null
    ) = NavGraphDirections.actionToAddSpecificDeviceType(classification =
        classification, routerArgs = routerArgs)

    /**
     * Both filters are nullable and default to null, so a call with no arguments still yields the
     * device control action, with null filters.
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
