/*
 * Builds the NavDirections the launch screen can follow. Three actions belong to this screen. Home
 * and location selection carry no arguments, while location setup puts a showLogout flag in its
 * Bundle. Every other factory passes its arguments unchanged to NavGraphDirections.
 */
package com.selrono.oneapp.launch

import android.os.Bundle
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
 * The private constructor means the type is used only through its companion factories.
 */
class LaunchFragmentDirections private constructor() {
  /**
   * As a data class, two directions with the same flag compare equal. showLogout defaults to true.
   */
  private data class ActionLaunchToLocationSetup(
    public val showLogout: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_launch_to_location_setup

    /**
     * A new Bundle is built on each read, holding the flag under the key "showLogout".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showLogout", this.showLogout)
        return result
      }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections pairs the action id with an empty set of arguments.
     */
    public fun actionLaunchToHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_launch_to_home)

    public fun actionLaunchLocationSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.action_launch_location_selection)

    /**
     * LaunchFragment calls this with no argument, so the setup screen receives showLogout = true.
     */
    public fun actionLaunchToLocationSetup(showLogout: Boolean = true): NavDirections =
        ActionLaunchToLocationSetup(showLogout)

    /**
     * The defaults here are skipToLogin = true and an enter animation id of 0. LaunchFragment
     * calls NavGraphDirections directly rather than this wrapper.
     */
    public fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0):
        NavDirections = NavGraphDirections.actionToLogin(skipToLogin,
        skipToLoginEnterAnim)

    public fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
        NavGraphDirections.actionToDaypicker(dayPicker)

    public fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction):
        NavDirections = NavGraphDirections.actionToDeviceWakeUp(deviceId,
        nextAction)

    public fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

    /**
     * routerArgs, and both filters in actionToDeviceControl, default to null when left out.
     */
    public fun actionToAddSpecificDeviceType(classification: DeviceClassification, routerArgs:
        CommissioningRouterArgs? = null): NavDirections =
        NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

    public fun actionToDeviceControl(controlFilter: DeviceControlFilter? = null, tileFilter:
        DeviceTileFilter? = null): NavDirections =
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
