/*
 * Lists the three actions the completion screen can take as argument-less NavDirections, each
 * wrapping one action id. The private constructor leaves only the companion functions usable.
 */
package com.selrono.oneapp.commissioning.complete

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrono.oneapp.R

class CommissioningCompleteFragmentDirections private constructor() {
    companion object {
        fun actionCompleteToDeviceTypeList(): NavDirections = ActionOnlyNavDirections(R.id.action_complete_to_device_type_list)

        fun actionCompleteToVoiceAssistantList(): NavDirections = ActionOnlyNavDirections(R.id.action_complete_to_voice_assistant_list)

        fun actionCompleteToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_complete_to_home)
    }
}
