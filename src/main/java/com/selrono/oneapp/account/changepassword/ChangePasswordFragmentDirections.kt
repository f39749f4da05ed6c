/*
 * Builds the NavDirections objects that move the app away from the change-password screen. Two
 * actions belong to this screen alone: they wrap a resource action id in ActionOnlyNavDirections
 * and pass no arguments. All the others hand their parameters unchanged to the same-named
 * NavGraphDirections function and return its result, so destinations shared across the graph keep
 * the same signatures here. The private constructor leaves the companion functions as the only way
 * to use the class.
 */
package com.selrono.oneapp.account.changepassword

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

class ChangePasswordFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections holds only the action id and an empty argument bundle, so the
     * success screen gets no data from this call.
     */
    public fun actionChangePasswordToSuccess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_change_password_to_success)

    /**
     * Like the success action, this one carries no arguments.
     */
    public fun actionChangePasswordToForgotPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_change_password_to_forgot_password)

    /**
     * A call with no arguments forwards skipToLogin = true and skipToLoginEnterAnim = 0 to
     * NavGraphDirections.actionToLogin.
     */
    public fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0):
        NavDirections = NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

    public fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
        NavGraphDirections.actionToDaypicker(dayPicker)

    public fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction):
        NavDirections = NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

    public fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

    /**
     * routerArgs is optional and defaults to null. Null is forwarded as it is, so the receiving
     * side must accept a missing router argument.
     */
    public fun actionToAddSpecificDeviceType(classification: DeviceClassification,
        routerArgs: CommissioningRouterArgs? = null): NavDirections =
        NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

    /**
     * Both filters default to null, so actionToDeviceControl() forwards two nulls.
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

    public fun actionToThermostatControl(initialDeviceId: DeviceIdParcel): NavDirections =
        NavGraphDirections.actionToThermostatControl(initialDeviceId)
  }
}
