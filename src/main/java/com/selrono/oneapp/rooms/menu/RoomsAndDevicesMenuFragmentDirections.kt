/*
 * Builds NavDirections objects that pair a navigation action ID with its argument Bundle for moves
 * away from the rooms and devices menu. Two local actions carry arguments through private data
 * classes, which fill a fresh Bundle each time arguments is read. The add-device local action
 * carries no arguments. The remaining factories forward their parameters unchanged to
 * NavGraphDirections for graph-wide actions.
 */
package com.selrono.oneapp.rooms.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrono.oneapp.NavGraphDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.router.CommissioningRouterArgs
import com.selrono.oneapp.control.lighting.LightControlSettings
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.settings.WakeUpNextAction
import com.selrono.oneapp.devices.settings.pager.DeviceSettingsPagerFilter
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.elements.daypicker.DayPickerArgs
import com.selrono.oneapp.home.ErrorFragmentParams
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import com.selrono.oneapp.home.tile.DeviceTileFilter
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to obtain directions from
 * outside this class.
 */
class RoomsAndDevicesMenuFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal filters compare equal, and the filter is written
   * into a Bundle only when arguments is read.
   */
  private data class ActionRoomsAndDevicesMenuToDeviceSettings(
    val filter: DeviceSettingsPagerFilter
  ) : NavDirections {
    override val actionId: Int = R.id.action_rooms_and_devices_menu_to_device_settings

    override val arguments: Bundle
      @Suppress("UNCHECKED_CAST")
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a filter type implementing both is stored
        // as a Parcelable under the key filter.
        if (Parcelable::class.java.isAssignableFrom(DeviceSettingsPagerFilter::class.java)) {
          result.putParcelable("filter", this.filter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceSettingsPagerFilter::class.java)) {
          result.putSerializable("filter", this.filter as Serializable)
        } else {
          // Reached only if the filter type implements neither interface, so the failure surfaces
          // when arguments is read, not when the directions object is built.
          throw UnsupportedOperationException(DeviceSettingsPagerFilter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionRoomsAndDevicesMenuToRoomSettings(
    val roomId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_rooms_and_devices_menu_to_room_settings

    /**
     * Builds a new Bundle on every read, storing roomId under the key roomId.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("roomId", this.roomId)
        return result
      }
  }

  companion object {
    /**
     * Navigates with the action ID alone, so the destination receives no arguments.
     */
    fun actionRoomsAndDevicesMenuToAddDevice(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rooms_and_devices_menu_to_add_device)

    fun actionRoomsAndDevicesMenuToDeviceSettings(filter: DeviceSettingsPagerFilter):
        NavDirections = ActionRoomsAndDevicesMenuToDeviceSettings(filter)

    fun actionRoomsAndDevicesMenuToRoomSettings(roomId: String): NavDirections =
        ActionRoomsAndDevicesMenuToRoomSettings(roomId)

    /**
     * The defaults of true and 0 are passed through as given to the graph-wide login action.
     */
    fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0): NavDirections =
        NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

    fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
        NavGraphDirections.actionToDaypicker(dayPicker)

    fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction): NavDirections
        = NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

    /**
     * Unlike actionRoomsAndDevicesMenuToAddDevice, this uses the graph-wide add-device action from
     * NavGraphDirections.
     */
    fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

    fun actionToAddSpecificDeviceType(
      classification: DeviceClassification,
      routerArgs: CommissioningRouterArgs? = null
    ): NavDirections = NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

    /**
     * Both filters default to null and are forwarded unchanged.
     */
    fun actionToDeviceControl(controlFilter: DeviceControlFilter? = null, tileFilter:
        DeviceTileFilter? = null): NavDirections = NavGraphDirections.actionToDeviceControl(controlFilter,
        tileFilter)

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
