/*
 * Builds the navigation actions that lead away from the standalone device control screen. Three
 * private data classes each pair a fixed action id with an argument Bundle, and companion factory
 * functions hand them out typed only as NavDirections. The other factories forward to
 * NavGraphDirections for graph-wide actions and pass their parameters through unchanged. Because
 * the action classes are data classes, two directions with equal arguments compare equal.
 */
package com.selrono.oneapp.home.devicecontrol

import android.os.Bundle
import android.os.Parcelable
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
import com.selrono.oneapp.home.tile.DeviceTileFilter
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * functions.
 */
class StandaloneDeviceControlFragmentDirections private constructor() {
  private data class ActionDeviceControlToRoomSettings(
    val roomId: String
  ) : NavDirections {
    /**
     * The action id is fixed per class, while the arguments vary with the instance.
     */
    override val actionId: Int
      get() = R.id.action_device_control_to_room_settings

    /**
     * The getter builds a new Bundle on each read, so changing a returned bundle never affects
     * later reads or the data class fields. The "roomId" key must match the argument name the
     * destination expects.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("roomId", this.roomId)
        return result
      }
  }

  private data class ActionDeviceControlToGroupSettings(
    val roomId: String,
    val groupId: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_device_control_to_group_settings

    /**
     * Both ids go in as plain strings under their own keys; for example, roomId "r1" and groupId
     * "g2" give a bundle with those two entries.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("roomId", this.roomId)
        result.putString("groupId", this.groupId)
        return result
      }
  }

  private data class ActionDeviceControlToDeviceSettings(
    val filter: DeviceSettingsPagerFilter
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_device_control_to_device_settings

    /**
     * The cast to Parcelable or Serializable only runs after the matching class check has passed,
     * so the cast warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // filter is non-null here, so the casts are non-null, unlike the nullable casts in
        // StandaloneDeviceControlFragmentArgs. Parcelable is chosen first when the class
        // implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(DeviceSettingsPagerFilter::class.java)) {
          result.putParcelable("filter", this.filter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceSettingsPagerFilter::class.java)) {
          result.putSerializable("filter", this.filter as Serializable)
        } else {
          // The exception is raised when arguments is read, usually at navigation time, not when
          // the action is created.
          throw UnsupportedOperationException(DeviceSettingsPagerFilter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionDeviceControlToRoomSettings(roomId: String): NavDirections =
        ActionDeviceControlToRoomSettings(roomId)

    fun actionDeviceControlToGroupSettings(roomId: String, groupId: String): NavDirections =
        ActionDeviceControlToGroupSettings(roomId, groupId)

    fun actionDeviceControlToDeviceSettings(filter: DeviceSettingsPagerFilter): NavDirections =
        ActionDeviceControlToDeviceSettings(filter)

    /**
     * These defaults apply when callers leave the arguments out and are passed straight to the
     * graph-wide action.
     */
    fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0): NavDirections =
        NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

    fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
        NavGraphDirections.actionToDaypicker(dayPicker)

    fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction): NavDirections =
        NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

    fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

    /**
     * routerArgs is optional and is forwarded as null when left out.
     */
    fun actionToAddSpecificDeviceType(classification: DeviceClassification, routerArgs:
        CommissioningRouterArgs? = null): NavDirections =
        NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

    /**
     * Both filters default to null, the same defaults StandaloneDeviceControlFragmentArgs uses for
     * its fields, so this screen can open another copy of itself.
     */
    fun actionToDeviceControl(controlFilter: DeviceControlFilter? = null, tileFilter: DeviceTileFilter? = null): NavDirections =
        NavGraphDirections.actionToDeviceControl(controlFilter, tileFilter)

    /**
     * Unlike actionToDeviceControl, this action requires a non-null DeviceControlFilter.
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
