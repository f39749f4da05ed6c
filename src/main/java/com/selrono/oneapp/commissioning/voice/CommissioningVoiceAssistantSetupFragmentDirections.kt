/*
 * Supplies the argument-free navigation action from the voice assistant setup screen to home; the
 * private constructor leaves the companion function as the only entry point.
 */
package com.selrono.oneapp.commissioning.voice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrono.oneapp.R

class CommissioningVoiceAssistantSetupFragmentDirections private constructor() {
    companion object {
        fun actionVoiceAssistantSetupToHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_voice_assistant_setup_to_home)
    }
}
