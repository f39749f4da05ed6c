/*
 * Forwards each navigation action available from the web view screen to the matching
 * NavGraphDirections function, so callers get the same NavDirections the shared graph builds. The
 * class holds no state, and every function is a single pass-through call in the companion object.
 * Only the login, add-specific-device-type and device-control actions add default argument values
 * of their own.
 */
package com.selrono.oneapp.elements.webview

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
 * The private constructor stops instantiation, so callers reach the actions only through the
 * companion, as WebViewFragmentDirections.actionToX().
 */
class WebViewFragmentDirections private constructor() {
    companion object {
        /**
         * The defaults are applied here before forwarding, so a call with no arguments passes
         * skipToLogin = true and skipToLoginEnterAnim = 0.
         */
        fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0): NavDirections = NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)
        fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections = NavGraphDirections.actionToDaypicker(dayPicker)
        fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction): NavDirections = NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)
        fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()
        /**
         * routerArgs is optional and is passed on as null when omitted.
         */
        fun actionToAddSpecificDeviceType(classification: DeviceClassification, routerArgs: CommissioningRouterArgs? = null): NavDirections = NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)
        /**
         * Both filters are optional, so a bare call forwards (null, null).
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
