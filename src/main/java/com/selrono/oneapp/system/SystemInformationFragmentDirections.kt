/*
 * Builds navigation actions that leave the system information screen. The class has a private
 * constructor and is used only through its companion functions. The one action local to this
 * screen opens the web view and carries two resource ids in a Bundle. Every other function
 * forwards its arguments, with the same defaults, to the matching global action in
 * NavGraphDirections. Callers can therefore reach global destinations through this screen's own
 * directions class.
 */
package com.selrono.oneapp.system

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

class SystemInformationFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same resource ids compare equal.
   */
  private data class ActionSystemInformationToWebView(
    public val urlRes: Int,
    public val titleRes: Int
  ) : NavDirections {
    /**
     * This id must match the action declared for this screen in the navigation graph, or
     * navigation to it will fail.
     */
    public override val actionId: Int = R.id.action_system_information_to_web_view

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built on each read. The keys "urlRes" and "titleRes" must match the web
        // view destination's argument names so that it can read them back.
        val result = Bundle()
        result.putInt("urlRes", this.urlRes)
        result.putInt("titleRes", this.titleRes)
        return result
      }
  }

  public companion object {
    public fun actionSystemInformationToWebView(urlRes: Int, titleRes: Int): NavDirections =
        ActionSystemInformationToWebView(urlRes, titleRes)

    /**
     * By default the login flow is skipped ahead (skipToLogin is true) and the enter animation
     * resource is 0.
     */
    public fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0):
        NavDirections = NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

    public fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
        NavGraphDirections.actionToDaypicker(dayPicker)

    public fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction):
        NavDirections = NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

    public fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

    /**
     * routerArgs defaults to null, so callers can pick a device classification without extra
     * commissioning router arguments.
     */
    public fun actionToAddSpecificDeviceType(classification: DeviceClassification, routerArgs:
        CommissioningRouterArgs? = null): NavDirections =
        NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

    /**
     * Both filters are optional and default to null.
     */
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
