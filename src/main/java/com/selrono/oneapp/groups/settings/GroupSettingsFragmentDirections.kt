/*
 * Builds the navigation actions that start from the group settings screen. Each NavDirections
 * pairs an action id with the Bundle of arguments for its destination. Three actions are local:
 * device settings takes a filter, add devices takes nothing, and group name takes the room and
 * group ids. The other factory methods forward unchanged to NavGraphDirections, so the global
 * actions keep the same arguments and defaults there.
 */
package com.selrono.oneapp.groups.settings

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
 * The private constructor means the class is never instantiated, and all access goes through the
 * companion.
 */
class GroupSettingsFragmentDirections private constructor() {
  /**
   * The filter is stored in the arguments Bundle under the key "filter".
   */
  private data class ActionGroupSettingsToDeviceSettings(
    val filter: DeviceSettingsPagerFilter
  ) : NavDirections {
    override val actionId: Int = R.id.action_group_settings_to_device_settings

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs each time arguments is read, and Parcelable is tried before
        // Serializable. If DeviceSettingsPagerFilter implements neither, building the action still
        // works, but reading arguments throws UnsupportedOperationException.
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
   * It uses the same key names, "roomId" and "groupId", that GroupSettingsFragmentArgs reads.
   */
  private data class ActionGroupSettingsToGroupName(
    val roomId: String,
    val groupId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_group_settings_to_group_name

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("roomId", this.roomId)
        result.putString("groupId", this.groupId)
        return result
      }
  }

  /**
   * Callers get each action as plain NavDirections, which hides the private data classes above.
   */
  companion object {
    fun actionGroupSettingsToDeviceSettings(filter: DeviceSettingsPagerFilter): NavDirections =
        ActionGroupSettingsToDeviceSettings(filter)

    /**
     * ActionOnlyNavDirections passes only the action id, with an empty arguments Bundle.
     */
    fun actionGroupSettingsToAddDevices(): NavDirections =
        ActionOnlyNavDirections(R.id.action_group_settings_to_add_devices)

    fun actionGroupSettingsToGroupName(roomId: String, groupId: String): NavDirections =
        ActionGroupSettingsToGroupName(roomId, groupId)

    /**
     * By default skipToLogin is true and skipToLoginEnterAnim is 0.
     */
    fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0): NavDirections =
        NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

    fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
        NavGraphDirections.actionToDaypicker(dayPicker)

    fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction): NavDirections
        = NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

    fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

    /**
     * When routerArgs is left out, it is passed on as null.
     */
    fun actionToAddSpecificDeviceType(classification: DeviceClassification,
        routerArgs: CommissioningRouterArgs? = null): NavDirections =
        NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

    /**
     * Both filters are optional and default to null.
     */
    fun actionToDeviceControl(controlFilter: DeviceControlFilter? = null,
        tileFilter: DeviceTileFilter? = null): NavDirections =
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
