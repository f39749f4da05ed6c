/*
 * Builds the navigation targets that the room-settings screen can move to. Three screen-specific
 * actions return private NavDirections classes. Each pairs an action id with a Bundle that is
 * built again on every read of arguments. The add-devices action carries no arguments. The
 * remaining functions hand their parameters to NavGraphDirections unchanged.
 */
package com.selrono.oneapp.rooms.settings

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
  * The private constructor leaves the companion functions as the only way in.
  */
 class RoomSettingsFragmentDirections private constructor() {
  companion object {
    fun actionRoomSettingsToRoomName(roomId: String): NavDirections =
        ActionRoomSettingsToRoomName(roomId)

    fun actionRoomSettingsToDeviceSettings(filter: DeviceSettingsPagerFilter): NavDirections =
        ActionRoomSettingsToDeviceSettings(filter)

    /**
     * Add-devices needs no arguments, so only the action id is sent.
     */
    fun actionRoomSettingsToAddDevices(): NavDirections =
        ActionOnlyNavDirections(R.id.action_room_settings_to_add_devices)

    fun actionRoomSettingsToGroupsList(roomId: String): NavDirections =
        ActionRoomSettingsToGroupsList(roomId)

    /**
     * This function and every one below forward to NavGraphDirections with the same arguments, so
     * calling either gives the same directions.
     */
    fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0):
        NavDirections = NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

    fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
        NavGraphDirections.actionToDaypicker(dayPicker)

    fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction): NavDirections
        = NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

    fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

    /**
     * If routerArgs is left out, null is passed on.
     */
    fun actionToAddSpecificDeviceType(classification: DeviceClassification,
        routerArgs: CommissioningRouterArgs? = null): NavDirections =
        NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

    fun actionToDeviceControl(controlFilter: DeviceControlFilter? = null,
        tileFilter: DeviceTileFilter? = null): NavDirections = NavGraphDirections.actionToDeviceControl(controlFilter, tileFilter)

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

  /**
   * Because this is a data class, two instances with the same roomId are equal.
   */
  private data class ActionRoomSettingsToRoomName(
    val roomId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_room_settings_to_room_name

    /**
     * Each read builds a new Bundle with the id under the "roomId" key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("roomId", this.roomId)
        return result
      }
  }

  private data class ActionRoomSettingsToDeviceSettings(
    val filter: DeviceSettingsPagerFilter
  ) : NavDirections {
    override val actionId: Int = R.id.action_room_settings_to_device_settings

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The filter's type is checked at runtime. Parcelable is tried first, then Serializable,
        // which also covers any enum. If neither fits, reading arguments throws, while building
        // the directions does not.
        if (Parcelable::class.java.isAssignableFrom(DeviceSettingsPagerFilter::class.java)) {
          result.putParcelable("filter", this.filter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceSettingsPagerFilter::class.java)) {
          result.putSerializable("filter", this.filter as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceSettingsPagerFilter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This has the same shape as ActionRoomSettingsToRoomName but is sent with the groups-list
   * action id.
   */
  private data class ActionRoomSettingsToGroupsList(
    val roomId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_room_settings_to_groups_list

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("roomId", this.roomId)
        return result
      }
  }
}
