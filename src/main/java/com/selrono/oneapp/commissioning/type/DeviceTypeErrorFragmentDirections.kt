/*
 * Builds the navigation requests this error screen can issue. A private data class carries the one
 * local action and packs its argument into a Bundle. Companion functions return that action or
 * forward to NavGraphDirections for the graph-wide actions, so callers here need only this class.
 */
package com.selrono.oneapp.commissioning.type

import android.os.Bundle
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
 * The private constructor blocks instantiation; all use goes through the companion.
 */
class DeviceTypeErrorFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same showLogout compare equal.
   */
  private data class ActionDeviceTypeErrorToAddHome(
    val showLogout: Boolean = false
  ) : NavDirections {
    /**
     * Ties this request to the action declared in the navigation graph resources.
     */
    override val actionId: Int = R.id.action_device_type_error_to_add_home

    /**
     * A getter, so each read builds a new Bundle from the current field value.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // The destination reads this value back under the "showLogout" key, so the key must match
      // the argument name declared there.
      result.putBoolean("showLogout", this.showLogout)
      return result
    }
  }

  companion object {
    /**
     * Defaulting to false means the add-home screen gets showLogout false unless a caller asks
     * otherwise, as the fragment's call does.
     */
    public fun actionDeviceTypeErrorToAddHome(showLogout: Boolean = false): NavDirections =
        ActionDeviceTypeErrorToAddHome(showLogout)

    /**
     * Defaults skip straight to login with an enter animation value of 0.
     */
    public fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0):
        NavDirections = NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

    public fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
        NavGraphDirections.actionToDaypicker(dayPicker)

    public fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction):
        NavDirections = NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

    public fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

    /**
     * routerArgs is optional and passes through as null when omitted.
     */
    public fun actionToAddSpecificDeviceType(classification: DeviceClassification,
        routerArgs: CommissioningRouterArgs? = null): NavDirections =
        NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

    public fun actionToDeviceControl(controlFilter: DeviceControlFilter? = null,
        tileFilter: DeviceTileFilter? = null): NavDirections =
        NavGraphDirections.actionToDeviceControl(controlFilter, tileFilter)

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
