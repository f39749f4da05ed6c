/*
 * Exposes the navigation actions reachable from the room name screen, each one passing its
 * arguments unchanged to the matching global action in NavGraphDirections. None of these actions
 * is specific to rooms; all lead to shared destinations such as login, error, device control,
 * light control and camera. The private constructor means the class is never instantiated, so
 * callers use only the companion functions and get back a NavDirections.
 */
package com.selrono.oneapp.rooms.settings.name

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

class RoomNameFragmentDirections private constructor() {
  companion object {
    /**
     * Defaults to skipToLogin true and skipToLoginEnterAnim 0, and both are forwarded exactly as
     * given.
     */
    fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0): NavDirections =
        NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

    fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
        NavGraphDirections.actionToDaypicker(dayPicker)

    fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction): NavDirections
        = NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

    fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

    /**
     * routerArgs may be omitted, in which case null is passed through rather than replaced here.
     */
    fun actionToAddSpecificDeviceType(classification: DeviceClassification, routerArgs:
        CommissioningRouterArgs? = null): NavDirections =
        NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

    /**
     * Both filters are optional, so calling actionToDeviceControl() with no arguments forwards two
     * nulls.
     */
    fun actionToDeviceControl(controlFilter: DeviceControlFilter? = null, tileFilter: DeviceTileFilter?
        = null): NavDirections = NavGraphDirections.actionToDeviceControl(controlFilter, tileFilter)

    /**
     * Unlike actionToDeviceControl, this action requires its filter.
     */
    fun actionToTrueImageCapture(filter: DeviceControlFilter): NavDirections =
        NavGraphDirections.actionToTrueImageCapture(filter)

    fun actionToLightControl(settings: LightControlSettings): NavDirections =
        NavGraphDirections.actionToLightControl(settings)

    fun actionToError(params: ErrorFragmentParams): NavDirections = NavGraphDirections.actionToError(params)

    fun actionToCamera(deviceId: DeviceIdParcel): NavDirections = NavGraphDirections.actionToCamera(deviceId)

    fun actionToRoomsAndDevicesMenu(): NavDirections = NavGraphDirections.actionToRoomsAndDevicesMenu()

    fun actionToThermostatControl(initialDeviceId: DeviceIdParcel): NavDirections =
        NavGraphDirections.actionToThermostatControl(initialDeviceId)
  }
}
