/*
 * Builds the NavDirections used to leave the home pager screen for other destinations. The
 * companion factories take one of three routes: they wrap a bare action id in
 * ActionOnlyNavDirections, delegate to NavGraphDirections for graph-level actions, or build one of
 * the private data classes below when arguments must travel. Each data class pairs a fixed action
 * id with a Bundle built from its constructor values. The Bundle keys are plain strings that the
 * receiving destination has to read back under the same names. No state is kept between calls, so
 * each factory call returns an independent value.
 */
package com.selrono.oneapp.home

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
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.elements.daypicker.DayPickerArgs
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import com.selrono.oneapp.home.scenes.SceneGraphMode
import com.selrono.oneapp.home.tile.DeviceTileFilter
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; only its companion factories are
 * used.
 */
class HomePagerFragmentDirections private constructor() {
    companion object {
        fun actionHomeToVoiceSettings(): NavDirections =
                ActionOnlyNavDirections(R.id.action_home_to_voice_settings)

        fun actionHomeToSystemInformation(): NavDirections =
                ActionOnlyNavDirections(R.id.action_home_to_system_information)

        fun actionHomeToEditHome(locationId: String): NavDirections =
                ActionHomeToEditHome(locationId)

        fun actionHomeToError(params: ErrorFragmentParams): NavDirections =
                ActionHomeToError(params)

        /**
         * skipToLoginEnterAnim has no default, so the default of true for skipToLogin is reachable
         * only through named arguments, for example actionHomeToLogin(skipToLoginEnterAnim = 0).
         */
        fun actionHomeToLogin(
            skipToLogin: Boolean = true,
            skipToLoginEnterAnim: Int
        ): NavDirections = ActionHomeToLogin(skipToLogin, skipToLoginEnterAnim)

        fun actionHomeToLocationSelection(): NavDirections =
                ActionOnlyNavDirections(R.id.action_home_to_location_selection)

        fun actionHomeToScenes(mode: SceneGraphMode): NavDirections =
                ActionHomeToScenes(mode)

        /**
         * This passes the same two values as actionHomeToLogin but routes through the graph-level
         * login action instead of R.id.action_home_to_login, and it also defaults the animation to
         * 0.
         */
        fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0): NavDirections =
                NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

        fun actionHomeToDeveloperMenu(): NavDirections =
            ActionOnlyNavDirections(R.id.action_home_to_developer_menu)

        /**
         * When payload is left at null, the key is still written to the Bundle, just with a null
         * value.
         */
        fun actionSceneDeleteToDisconnectedDevices(
            deviceIds: Array<DeviceIdParcel>,
            payload: String? = null
        ): NavDirections =
            ActionSceneDeleteToDisconnectedDevices(deviceIds, payload)

        fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections =
            NavGraphDirections.actionToDaypicker(dayPicker)

        fun actionToDeviceWakeUp(
            deviceId: DeviceIdParcel,
            nextAction: WakeUpNextAction
        ): NavDirections =
            NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

        fun actionToAddDevice(): NavDirections =
            NavGraphDirections.actionToAddDevice()


        fun actionToAddSpecificDeviceType(
            classification: DeviceClassification,
            routerArgs: CommissioningRouterArgs? = null
        ): NavDirections =
            NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

        fun actionToDeviceControl(
            controlFilter: DeviceControlFilter? = null,
            tileFilter: DeviceTileFilter? = null
        ): NavDirections = NavGraphDirections.actionToDeviceControl(controlFilter, tileFilter)

        fun actionToTrueImageCapture(filter: DeviceControlFilter): NavDirections =
            NavGraphDirections.actionToTrueImageCapture(filter)

        fun actionToLightControl(settings: LightControlSettings): NavDirections =
                NavGraphDirections.actionToLightControl(settings)

        fun actionHomeToFirmwareUpdates(): NavDirections =
            ActionOnlyNavDirections(R.id.action_home_to_firmware_updates)

        fun actionHomeToUsers(): NavDirections =
            ActionOnlyNavDirections(R.id.action_home_to_users)

        /**
         * Unlike actionHomeToError, this uses the graph-level error action, so the two can reach
         * the error screen through different action ids.
         */
        fun actionToError(params: ErrorFragmentParams): NavDirections =
            NavGraphDirections.actionToError(params)

        fun actionToCamera(deviceId: DeviceIdParcel) : NavDirections =
            NavGraphDirections.actionToCamera(deviceId)

        fun actionToRoomsAndDevicesMenu(): NavDirections =
            NavGraphDirections.actionToRoomsAndDevicesMenu()

        fun actionToThermostatControl(initialDeviceId: DeviceIdParcel): NavDirections =
            NavGraphDirections.actionToThermostatControl(initialDeviceId)
    }

    private data class ActionHomeToEditHome(val locationId: String) : NavDirections {
        /**
         * The action id is fixed per class, while data-class equality and hashing depend only on
         * the constructor values.
         */
        override val actionId: Int = R.id.action_home_to_edit_home

        /**
         * The getter builds a new Bundle on every read, so changes a caller makes to one returned
         * Bundle never show up in later reads.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("locationId", this@ActionHomeToEditHome.locationId)
        }
    }

    private data class ActionHomeToError(val params: ErrorFragmentParams) : NavDirections {
        override val actionId: Int = R.id.action_home_to_error

        override val arguments: Bundle get() = Bundle().apply {
            // Parcelable is tested before Serializable, so a type implementing both is stored with
            // putParcelable. The branch depends only on the declared class, so every instance
            // takes the same path. If neither interface matches, the exception is thrown when
            // arguments is read, not when the object is built.
            if (Parcelable::class.java.isAssignableFrom(ErrorFragmentParams::class.java)) {
                putParcelable("params", this@ActionHomeToError.params as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ErrorFragmentParams::class.java)) {
                putSerializable("params", this@ActionHomeToError.params as Serializable)
            } else {
                throw UnsupportedOperationException(ErrorFragmentParams::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    private data class ActionHomeToLogin(
            val skipToLogin: Boolean = true,
            val skipToLoginEnterAnim: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_home_to_login

        override val arguments: Bundle get() = Bundle().apply {
            // These key strings must match the argument names the login destination declares, or
            // it will not find the values.
            putBoolean("skipToLogin", this@ActionHomeToLogin.skipToLogin)
            putInt("skipToLoginEnterAnim", this@ActionHomeToLogin.skipToLoginEnterAnim)
        }
    }

    private data class ActionHomeToScenes(val mode: SceneGraphMode) : NavDirections {
        override val actionId: Int = R.id.action_home_to_scenes

        override val arguments: Bundle get() = Bundle().apply {
            // An enum without Parcelable still lands in the Serializable branch, because every
            // Java enum implements Serializable.
            if (Parcelable::class.java.isAssignableFrom(SceneGraphMode::class.java)) {
                putParcelable("mode", this@ActionHomeToScenes.mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SceneGraphMode::class.java)) {
                putSerializable("mode", this@ActionHomeToScenes.mode as Serializable)
            } else {
                throw UnsupportedOperationException(SceneGraphMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    private data class ActionSceneDeleteToDisconnectedDevices(
        val deviceIds: Array<DeviceIdParcel>,
        val payload: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_scene_delete_to_disconnected_devices

        override val arguments: Bundle get() = Bundle().apply {
            // The array is stored as a Parcelable array under deviceIds, keeping its element
            // order; an empty array still produces the key.
            putParcelableArray("deviceIds", this@ActionSceneDeleteToDisconnectedDevices.deviceIds)
            putString("payload", this@ActionSceneDeleteToDisconnectedDevices.payload)
        }
    }
}
