/*
 * Supplies the navigation actions used by the device type list screen. Only the device-type-error
 * action is built here, as an ActionOnlyNavDirections that carries no arguments. Every other
 * method forwards its arguments unchanged to NavGraphDirections, so this screen can reach
 * graph-wide destinations through one object. Defaults declared here are always passed explicitly,
 * so they take effect whatever defaults NavGraphDirections itself declares.
 */
package com.selrono.oneapp.commissioning.type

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

/**
 * The private constructor stops instances from being created, so callers reach every action
 * through the companion object.
 */
class DeviceTypeListFragmentDirections private constructor() {

  companion object {

    fun actionDeviceTypeListToDeviceTypeError(): NavDirections = ActionOnlyNavDirections(R.id.action_device_type_list_to_device_type_error)

    /**
     * A call with no arguments navigates with skipToLogin set to true and an enter animation value
     * of 0.
     */
    fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0) =
      NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

    fun actionToDaypicker(dayPicker: DayPickerArgs) =
      NavGraphDirections.actionToDaypicker(dayPicker)

    fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction) =
      NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

    fun actionToAddDevice() = NavGraphDirections.actionToAddDevice()

    /**
     * routerArgs defaults to null, so a call that gives only the classification forwards null for
     * the router arguments.
     */
    fun actionToAddSpecificDeviceType(
      classification: DeviceClassification,
      routerArgs: CommissioningRouterArgs? = null
    ) =
      NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

    /**
     * Both filters default to null and are forwarded exactly as received.
     */
    fun actionToDeviceControl(controlFilter: DeviceControlFilter? = null, tileFilter: DeviceTileFilter? = null) =
      NavGraphDirections.actionToDeviceControl(controlFilter, tileFilter)

    fun actionToTrueImageCapture(filter: DeviceControlFilter) =
      NavGraphDirections.actionToTrueImageCapture(filter)

    fun actionToLightControl(settings: LightControlSettings) =
      NavGraphDirections.actionToLightControl(settings)

    fun actionToError(params: ErrorFragmentParams) =
      NavGraphDirections.actionToError(params)

    fun actionToCamera(deviceId: DeviceIdParcel) =
      NavGraphDirections.actionToCamera(deviceId)

    fun actionToRoomsAndDevicesMenu() =
      NavGraphDirections.actionToRoomsAndDevicesMenu()

    fun actionToThermostatControl(initialDeviceId: DeviceIdParcel) =
      NavGraphDirections.actionToThermostatControl(initialDeviceId)

  }
}
