/*
 * Builds the navigation directions available from the initial device setup screen. One action is
 * local to this screen: it targets commissioning and carries no arguments. Every other factory
 * forwards its arguments unchanged to NavGraphDirections, which makes the graph-wide actions
 * reachable from here.
 */
package com.selrono.oneapp.location.setup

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

/**
 * The private constructor means no instance can be made outside this class, so all factories are
 * called through the companion.
 */
class InitialDeviceSetupFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections holds only the action id, so the destination receives an empty
         * argument bundle.
         */
        fun actionInitialDeviceSetupToCommissioning(): NavDirections = ActionOnlyNavDirections(R.id.action_initial_device_setup_to_commissioning)

        /**
         * A bare call asks to skip to login with an enter animation value of 0, and both values
         * pass straight through.
         */
        fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0) =
            NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

        fun actionToDaypicker(dayPicker: DayPickerArgs) = NavGraphDirections.actionToDaypicker(dayPicker)

        /**
         * Neither parameter has a default, so callers must supply both the device and the
         * follow-up action.
         */
        fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction) =
            NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

        fun actionToAddDevice() = NavGraphDirections.actionToAddDevice()

        /**
         * When routerArgs is omitted, null is forwarded alongside the classification.
         */
        fun actionToAddSpecificDeviceType(classification: DeviceClassification, routerArgs: CommissioningRouterArgs? = null) =
            NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

        /**
         * Either filter may be omitted on its own, and each missing one is forwarded as null.
         */
        fun actionToDeviceControl(controlFilter: DeviceControlFilter? = null, tileFilter: DeviceTileFilter? = null) =
            NavGraphDirections.actionToDeviceControl(controlFilter, tileFilter)

        fun actionToTrueImageCapture(filter: DeviceControlFilter) = NavGraphDirections.actionToTrueImageCapture(filter)

        fun actionToLightControl(settings: LightControlSettings) = NavGraphDirections.actionToLightControl(settings)

        fun actionToError(params: ErrorFragmentParams) = NavGraphDirections.actionToError(params)

        fun actionToCamera(deviceId: DeviceIdParcel) = NavGraphDirections.actionToCamera(deviceId)

        fun actionToRoomsAndDevicesMenu() = NavGraphDirections.actionToRoomsAndDevicesMenu()

        fun actionToThermostatControl(initialDeviceId: DeviceIdParcel) =
            NavGraphDirections.actionToThermostatControl(initialDeviceId)
    }
}
