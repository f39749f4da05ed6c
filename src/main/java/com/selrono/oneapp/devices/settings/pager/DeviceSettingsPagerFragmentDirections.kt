/*
 * Builds the NavDirections objects used to leave the device settings pager. Two private data
 * classes each carry a `DeviceIdParcel` under the "deviceId" key and differ only in their action
 * id. The companion exposes them through factory functions typed as plain NavDirections. The
 * remaining factories hand their arguments unchanged to `NavGraphDirections` for actions shared
 * across the graph.
 */
package com.selrono.oneapp.devices.settings.pager

import android.os.Bundle
import android.os.Parcelable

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

import java.io.Serializable

/**
 * The private constructor means nothing creates an instance; every caller goes through the
 * companion functions.
 */
class DeviceSettingsPagerFragmentDirections private constructor() {
    /**
     * Being a data class, two of these directions are equal when their device ids are equal.
     */
    private data class ActionDeviceSettingsPagerToDeviceSettings(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        override val actionId: Int = R.id.action_device_settings_pager_to_device_settings

        /**
         * The getter builds a fresh Bundle each time `arguments` is read, so changing one returned
         * Bundle does not affect later reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is tried first, and Serializable only when the id type is not Parcelable.
            if(Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if(Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * The Bundle key is "deviceId", the same as in the settings action, so one destination
     * argument name serves both; only `actionId` tells them apart.
     */
    private data class ActionDeviceSettingsPagerToDeleteHubInstructions(
        val deviceId: DeviceIdParcel
    ) : NavDirections {
        override val actionId: Int = R.id.action_device_settings_pager_to_delete_hub_instructions

        override val arguments: Bundle get() {
            val result = Bundle()
            if(Parcelable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putParcelable("deviceId", this.deviceId as Parcelable)
            } else if(Serializable::class.java.isAssignableFrom(DeviceIdParcel::class.java)) {
                result.putSerializable("deviceId", this.deviceId as Serializable)
            } else {
                throw UnsupportedOperationException(DeviceIdParcel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * The return type is NavDirections, so callers never see the private class.
         */
        fun actionDeviceSettingsPagerToDeviceSettings(deviceId: DeviceIdParcel): NavDirections =
            ActionDeviceSettingsPagerToDeviceSettings(deviceId)

        fun actionDeviceSettingsPagerToDeleteHubInstructions(deviceId: DeviceIdParcel):
                NavDirections = ActionDeviceSettingsPagerToDeleteHubInstructions(deviceId)

        /**
         * When a caller leaves these out, the defaults here (true and 0) are passed on explicitly,
         * so any defaults in `NavGraphDirections` do not apply to calls made through this class.
         */
        fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0):
                NavDirections = NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

        fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
            NavGraphDirections.actionToDaypicker(dayPicker)

        fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction):
                NavDirections = NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

        fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

        /**
         * `routerArgs` defaults to null, so a caller can request a device type by its
         * classification alone.
         */
        fun actionToAddSpecificDeviceType(
            classification: DeviceClassification,
            routerArgs: CommissioningRouterArgs? = null
        ): NavDirections = NavGraphDirections.actionToAddSpecificDeviceType(classification,
                routerArgs)

        /**
         * Both filters default to null, and a call with no arguments forwards two nulls.
         */
        fun actionToDeviceControl(
            controlFilter: DeviceControlFilter? = null,
            tileFilter: DeviceTileFilter? = null
        ): NavDirections = NavGraphDirections.actionToDeviceControl(controlFilter, tileFilter)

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

        /**
         * The id is forwarded as the thermostat action's `initialDeviceId` argument.
         */
        fun actionToThermostatControl(initialDeviceId: DeviceIdParcel): NavDirections =
            NavGraphDirections.actionToThermostatControl(initialDeviceId)
    }
}
