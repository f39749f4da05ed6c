/*
 * Builds the NavDirections this edit-home screen can navigate with. Two private data classes wrap
 * a location id for the edit-name and edit-photo actions, and each writes the id into a new Bundle
 * under "locationId" whenever its arguments are read. Location selection takes no arguments, so it
 * uses ActionOnlyNavDirections. Every other companion function passes its arguments unchanged to
 * the NavGraphDirections function of the same name, keeping the same defaults. The private
 * constructor means the companion functions are the only way to use this class.
 */
package com.selrono.oneapp.home.edit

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

class EditHomeFragmentDirections private constructor() {
  /**
   * Callers only get this as a NavDirections, through actionEditHomeToEditHomeName. As a data
   * class, two instances with the same location id are equal.
   */
  private data class ActionEditHomeToEditHomeName(
    val locationId: String
  ) : NavDirections {
    @Suppress("CanBeVal", "UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("locationId", this.locationId)
      return result
    }

    /**
     * The action id is fixed for the class, so every instance targets the same action whatever its
     * location id.
     */
    override val actionId = R.id.action_edit_home_to_edit_home_name
  }

  /**
   * This has the same shape as the edit-name action and differs only in the action id it targets.
   */
  private data class ActionEditHomeToEditHomePhoto(
    val locationId: String
  ) : NavDirections {
    @Suppress("CanBeVal", "UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("locationId", this.locationId)
      return result
    }

    override val actionId = R.id.action_edit_home_to_edit_home_photo
  }

  companion object {
    fun actionEditHomeToEditHomeName(locationId: String): NavDirections =
        ActionEditHomeToEditHomeName(locationId)

    fun actionEditHomeToEditHomePhoto(locationId: String): NavDirections =
        ActionEditHomeToEditHomePhoto(locationId)

    fun actionEditHomeToLocationSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.action_edit_home_to_location_selection)

    /**
     * With no arguments, this asks NavGraphDirections for a login action with skipToLogin true and
     * skipToLoginEnterAnim 0.
     */
    fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0): NavDirections =
        NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

    fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
        NavGraphDirections.actionToDaypicker(dayPicker)

    fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction): NavDirections
        = NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

    fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

    fun actionToAddSpecificDeviceType(
      classification: DeviceClassification,
      routerArgs: CommissioningRouterArgs? = null
    ): NavDirections =
        NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

    /**
     * Both filters default to null, so actionToDeviceControl() passes (null, null) to the graph
     * action.
     */
    fun actionToDeviceControl(controlFilter: DeviceControlFilter? = null, tileFilter:
        DeviceTileFilter? = null): NavDirections =
        NavGraphDirections.actionToDeviceControl(controlFilter, tileFilter)

    fun actionToTrueImageCapture(filter: DeviceControlFilter): NavDirections =
        NavGraphDirections.actionToTrueImageCapture(filter)

    fun actionToLightControl(settings: LightControlSettings): NavDirections =
        NavGraphDirections.actionToLightControl(settings)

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
