/*
 * Builds the NavDirections used to leave the location selection screen. Actions that belong to
 * this screen are private data classes that pair a fixed action id with a Bundle of their
 * arguments. The remaining factories forward their arguments unchanged to NavGraphDirections for
 * actions shared across the graph. Callers only ever receive the NavDirections interface from the
 * companion factories, so the concrete classes stay hidden.
 */
package com.selrono.oneapp.location.selection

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

/**
 * The private constructor means this class is never instantiated, so the companion object is the
 * only entry point.
 */
class LocationSelectionFragmentDirections private constructor() {
    /**
     * skipToLoginEnterAnim has no default here, unlike actionToLogin below, so this screen-local
     * route must be given an animation value.
     */
    private data class ActionLocationSelectionToLogin(
        val skipToLogin: Boolean = true,
        val skipToLoginEnterAnim: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_location_selection_to_login

        /**
         * The getter builds a new Bundle on every read, so it always mirrors the constructor
         * values. The destination looks arguments up by these exact key strings, so renaming a key
         * breaks the lookup.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() = Bundle().apply {
            putBoolean("skipToLogin", this@ActionLocationSelectionToLogin.skipToLogin)
            putInt("skipToLoginEnterAnim", this@ActionLocationSelectionToLogin.skipToLoginEnterAnim)
        }
    }

    private data class ActionLocationSelectionToEditHome(
        val locationId: String
    ) : NavDirections {
        /**
         * The action id is fixed per class, so the data-class equality of two instances depends
         * only on locationId.
         */
        override val actionId: Int = R.id.action_location_selection_to_edit_home

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() = Bundle().apply {
            // locationId is a non-null String, so this key always holds a value and is never null.
            putString("locationId", this@ActionLocationSelectionToEditHome.locationId)
        }
    }

    /**
     * showLogout defaults to false, so the add-location screen receives false unless a caller asks
     * otherwise.
     */
    private data class ActionLocationSelectionToAddLocation(
        val showLogout: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_location_selection_to_add_location

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() = Bundle().apply {
            putBoolean("showLogout", this@ActionLocationSelectionToAddLocation.showLogout)
        }
    }

    companion object {
        fun actionLocationSelectionToLogin(
            skipToLogin: Boolean = true,
            skipToLoginEnterAnim: Int
        ): NavDirections = ActionLocationSelectionToLogin(skipToLogin, skipToLoginEnterAnim)

        /**
         * This action takes no arguments, so ActionOnlyNavDirections with only the id is enough
         * and its Bundle is empty.
         */
        fun actionLocationSelectionToHome(): NavDirections = ActionOnlyNavDirections(
                R.id.action_location_selection_to_home
        )

        fun actionLocationSelectionToEditHome(locationId: String): NavDirections =
            ActionLocationSelectionToEditHome(locationId)

        fun actionLocationSelectionToAddLocation(showLogout: Boolean = false): NavDirections =
            ActionLocationSelectionToAddLocation(showLogout)

        /**
         * This forwards to the graph-wide login action. Here the enter animation defaults to 0, so
         * callers may omit it, unlike actionLocationSelectionToLogin.
         */
        fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0):
                NavDirections = NavGraphDirections.actionToLogin(skipToLogin,
                skipToLoginEnterAnim)

        fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
                NavGraphDirections.actionToDaypicker(dayPicker)

        fun actionToDeviceWakeUp(
            deviceId: DeviceIdParcel,
            nextAction: WakeUpNextAction
        ): NavDirections = NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

        fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

        /**
         * routerArgs defaults to null and is forwarded as is, so passing it is optional.
         */
        fun actionToAddSpecificDeviceType(
            classification: DeviceClassification,
            routerArgs: CommissioningRouterArgs? = null
        ): NavDirections =
                NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

        /**
         * Both filters default to null, so calling this with no arguments requests device control
         * with no filter.
         */
        fun actionToDeviceControl(
            controlFilter: DeviceControlFilter? = null,
            tileFilter: DeviceTileFilter? = null
        ): NavDirections = NavGraphDirections.actionToDeviceControl(controlFilter, tileFilter)

        fun actionToTrueImageCapture(filter: DeviceControlFilter):
                NavDirections = NavGraphDirections.actionToTrueImageCapture(filter)

        fun actionToLightControl(settings: LightControlSettings):
                NavDirections = NavGraphDirections.actionToLightControl(settings)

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
