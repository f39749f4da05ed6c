/*
 * Builds the navigation requests that lead away from the delete-hub-instructions screen. Only the
 * edit-home action is defined here, as a private data class; every other companion function
 * forwards its arguments unchanged to the shared NavGraphDirections global actions. Callers take a
 * NavDirections from the companion and pass it to a navigation controller, which reads its
 * actionId and its arguments Bundle.
 */
package com.selrono.oneapp.devices.hub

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
 * The private constructor blocks instances, so the companion object is the only entry point.
 */
public class DeleteHubInstructionsFragmentDirections private constructor() {
  /**
   * Kept private so callers can only reach it through actionDeleteHubInstructionsToEditHome; as a
   * data class, two instances with the same locationId compare equal.
   */
  private data class ActionDeleteHubInstructionsToEditHome(
    public val locationId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_delete_hub_instructions_to_edit_home

    /**
     * A new Bundle is built on every read, so later changes to one Bundle never leak into another;
     * the "locationId" key is the name the destination uses to look the value up, so both sides
     * must use the same string.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("locationId", this.locationId)
        return result
      }
  }

  public companion object {
    /**
     * Unless the caller overrides them, skipToLogin is true and the enter animation is 0, and both
     * values pass through to the global action unchanged.
     */
    public fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0): NavDirections = NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

    public fun actionDeleteHubInstructionsToEditHome(locationId: String): NavDirections = ActionDeleteHubInstructionsToEditHome(locationId)

    public fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
        NavGraphDirections.actionToDaypicker(dayPicker)

    public fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction):
        NavDirections = NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

    public fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

    /**
     * routerArgs may be omitted, in which case null is forwarded to the global action.
     */
    public fun actionToAddSpecificDeviceType(classification: DeviceClassification,
        routerArgs: CommissioningRouterArgs? = null): NavDirections =
        NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

    /**
     * Either filter may be left null, and both are forwarded exactly as given.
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
