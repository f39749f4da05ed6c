/*
 * Supplies navigation directions from the voice assistant list. It has one action of its own,
 * which carries the chosen VoiceAssistant to the info screen, and companion functions that forward
 * unchanged to NavGraphDirections. The action of its own is a private data class, reached only
 * through its companion factory, and it builds its argument Bundle each time arguments is read.
 */
package com.selrono.oneapp.voice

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
import com.selrono.oneapp.domain.voice.VoiceAssistant
import com.selrono.oneapp.elements.daypicker.DayPickerArgs
import com.selrono.oneapp.home.ErrorFragmentParams
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import com.selrono.oneapp.home.tile.DeviceTileFilter
import java.io.Serializable

class VoiceAssistantListFragmentDirections private constructor() {
    /**
     * As a data class, two instances are equal whenever their assistants match. actionId is fixed
     * to the list-to-info action.
     */
    private data class ActionVoiceAssistantListToAssistantInfo(val assistant: VoiceAssistant) : NavDirections {
        override val actionId = R.id.action_voice_assistant_list_to_assistant_info

        /**
         * This is a getter, not a stored value: every read builds a fresh Bundle under the key
         * "assistant", and that key must match the argument name the destination reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type that implements both is stored
            // as Parcelable. A Kotlin enum implements Serializable through java.lang.Enum, so it
            // takes the second branch unless it is also Parcelable.
            if (Parcelable::class.java.isAssignableFrom(VoiceAssistant::class.java)) {
                result.putParcelable("assistant", this.assistant as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(VoiceAssistant::class.java)) {
                result.putSerializable("assistant", this.assistant as Serializable)
            } else {
                // This is reached only when VoiceAssistant is neither Parcelable nor Serializable.
                // The failure surfaces when arguments is read, not when the action is created.
                throw UnsupportedOperationException(VoiceAssistant::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionVoiceAssistantListToAssistantInfo(assistant: VoiceAssistant): NavDirections = ActionVoiceAssistantListToAssistantInfo(assistant)

        /**
         * Like the other graph-wide actions below, this forwards its defaults of true and 0
         * explicitly.
         */
        fun actionToLogin(skipToLogin: Boolean = true, skipToLoginEnterAnim: Int = 0): NavDirections = NavGraphDirections.actionToLogin(skipToLogin, skipToLoginEnterAnim)

        fun actionToDaypicker(dayPicker: DayPickerArgs): NavDirections = NavGraphDirections.actionToDaypicker(dayPicker)

        fun actionToDeviceWakeUp(deviceId: DeviceIdParcel, nextAction: WakeUpNextAction): NavDirections = NavGraphDirections.actionToDeviceWakeUp(deviceId, nextAction)

        fun actionToAddDevice(): NavDirections = NavGraphDirections.actionToAddDevice()

        fun actionToAddSpecificDeviceType(
                classification: DeviceClassification,
                routerArgs: CommissioningRouterArgs? = null
        ): NavDirections = NavGraphDirections.actionToAddSpecificDeviceType(classification, routerArgs)

        fun actionToDeviceControl(controlFilter: DeviceControlFilter? = null, tileFilter: DeviceTileFilter? = null): NavDirections = NavGraphDirections.actionToDeviceControl(controlFilter, tileFilter)

        fun actionToTrueImageCapture(filter: DeviceControlFilter): NavDirections = NavGraphDirections.actionToTrueImageCapture(filter)

        fun actionToLightControl(settings: LightControlSettings): NavDirections = NavGraphDirections.actionToLightControl(settings)

        fun actionToError(params: ErrorFragmentParams): NavDirections = NavGraphDirections.actionToError(params)

        fun actionToCamera(deviceId: DeviceIdParcel): NavDirections = NavGraphDirections.actionToCamera(deviceId)

        fun actionToRoomsAndDevicesMenu(): NavDirections = NavGraphDirections.actionToRoomsAndDevicesMenu()

        fun actionToThermostatControl(initialDeviceId: DeviceIdParcel): NavDirections = NavGraphDirections.actionToThermostatControl(initialDeviceId)
    }
}
