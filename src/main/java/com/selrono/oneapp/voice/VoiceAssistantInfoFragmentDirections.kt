/*
 * Supplies navigation directions for the voice assistant info screen, and all of them are
 * graph-wide actions: each companion function passes its arguments unchanged to the function of
 * the same name on NavGraphDirections and returns that NavDirections. The class declares no action
 * of its own. Its constructor is private, so callers reach it only through the companion.
 */
package com.selrono.oneapp.voice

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

class VoiceAssistantInfoFragmentDirections private constructor() {
    companion object {
        /**
         * The defaults are declared here and forwarded explicitly, so a call with no arguments
         * passes skipToLogin = true and skipToLoginEnterAnim = 0, not whatever defaults
         * NavGraphDirections declares.
         */
        fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0): NavDirections = NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

        fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections = NavGraphDirections.actionToDaypicker(dayPicker)

        fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction): NavDirections = NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

        fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

        /**
         * routerArgs defaults to null, so a caller can ask to add a device of a given
         * classification without supplying commissioning router arguments.
         */
        fun actionToAddSpecificDeviceType(
                classification: DeviceClassification,
                routerArgs: CommissioningRouterArgs? = null
        ): NavDirections = NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

        /**
         * Both filters are optional and default to null, so a call with neither forwards two
         * nulls.
         */
        fun actionToDeviceControl(controlFilter: DeviceControlFilter? = null, tileFilter: DeviceTileFilter? = null): NavDirections = NavGraphDirections.actionToDeviceControl(controlFilter, tileFilter)

        fun actionToTrueImageCapture(filter: DeviceControlFilter): NavDirections = NavGraphDirections.actionToTrueImageCapture(filter)

        fun actionToLightControl(settings: LightControlSettings): NavDirections = NavGraphDirections.actionToLightControl(settings)

        fun actionToError(params: ErrorFragmentParams): NavDirections = NavGraphDirections.actionToError(params)

        fun actionToCamera(deviceId: DeviceIdParcel): NavDirections = NavGraphDirections.actionToCamera(deviceId)

        fun actionToRoomsAndDevicesMenu(): NavDirections = NavGraphDirections.actionToRoomsAndDevicesMenu()

        fun actionToThermostatControl(initialDeviceId: DeviceIdParcel): NavDirections = NavGraphDirections.actionToThermostatControl(initialDeviceId)
    }
}
