/*
 * Builds navigation actions for the disconnected-devices scene screen by forwarding each call,
 * with its arguments unchanged, to the matching NavGraphDirections factory. No state is kept, so
 * calls may happen in any order, and the returned NavDirections is handed to a navigation
 * controller by the caller.
 */
package com.selrono.oneapp.home.scenes.disconnected

import androidx.navigation.NavDirections
import com.selrono.oneapp.NavGraphDirections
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
 * The private constructor means the class is never instantiated; callers use only the companion
 * functions.
 */
class SceneDisconnectedDevicesFragmentDirections private constructor() {
    companion object {
        /**
         * With no arguments, this passes skipToLogin as true and an enter animation of 0.
         */
        fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0): NavDirections =
            NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

        fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
            NavGraphDirections.actionToDaypicker(dayPicker)

        fun actionToDeviceWakeUp(
            deviceId: DeviceIdParcel,
            nextAction: WakeUpNextAction
        ): NavDirections = NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

        fun actionToAddDevice(): NavDirections =
            NavGraphDirections.actionToAddDevice()

        /**
         * routerArgs defaults to null, so callers with only a classification can omit it.
         */
        fun actionToAddSpecificDeviceType(
            classification: DeviceClassification,
            routerArgs: CommissioningRouterArgs? = null
        ): NavDirections = NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

        /**
         * Both filters are optional and default to null, so a bare call passes null for each.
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

        fun actionToThermostatControl(initialDeviceId: DeviceIdParcel): NavDirections =
            NavGraphDirections.actionToThermostatControl(initialDeviceId)
    }
}
