/*
 * Shows setup details for the assistant chosen on the list screen, taken from the navigation
 * arguments. It sets the logo, the full name, a body text and an action button labelled with the
 * short name. The instructions link opens a URL chosen for each assistant, and the setup button
 * starts that assistant's companion app through VoiceAssistantUtils. Back goes one step up the
 * stack to the list, while skip goes home.
 */
package com.selrono.oneapp.commissioning.voice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentCommissioningVoiceAssistantSetupBinding
import com.selrono.oneapp.domain.voice.VoiceAssistant
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.openExternalLink
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.underline
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.voice.VoiceAssistantUtils
import com.selrono.oneapp.voice.fullNameRes
import com.selrono.oneapp.voice.logoRes
import com.selrono.oneapp.voice.shortNameRes

class CommissioningVoiceAssistantSetupFragment : BaseFragment() {

    private val binding by viewBinding(FragmentCommissioningVoiceAssistantSetupBinding::bind)
    /**
     * This needs the fragment's arguments to hold "assistant", which the list screen's setup
     * action puts there.
     */
    private val args by navArgs<CommissioningVoiceAssistantSetupFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCommissioningVoiceAssistantSetupBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyDefaultTopInsets()

        binding.backButton.applyBottomButtonInsets()
        binding.skipButton.applyBottomButtonInsets()

        // navigateUp returns to the list. The list screen's own back press goes home instead.
        binding.backButton.setOnClickListener { findNavController().navigateUp() }

        binding.skipButton.setOnClickListener {
            findNavController().safeNavigate(
                CommissioningVoiceAssistantSetupFragmentDirections.actionVoiceAssistantSetupToHome()
            )
        }

        val assistant = args.assistant
        // The setup button label below reuses this value.
        val assistantName = getString(assistant.shortNameRes)

        binding.assistantLogo.setImageResource(assistant.logoRes)
        binding.assistantName.setText(assistant.fullNameRes)
        binding.setupBody.text = getString(R.string.setup_your_voice_assistant, getString(assistant.shortNameRes))

        binding.instructionLink.underline()
        binding.instructionLink.setOnClickListener {
            showInstructions()
        }

        // The format string gets the short name here, while the title above shows the full name.
        binding.setupButton.text = getString(R.string.setup_assistant_action_name_format, assistantName)
        binding.setupButton.setOnClickListener {
            startAssistantAction()
        }
    }

    private fun showInstructions() {
        // The when has one branch for each of the two VoiceAssistant values. Adding a new value
        // therefore means mapping its instructions URL here.
        val instructionsUrlRes = when (args.assistant) {
            VoiceAssistant.AmazonAlexa -> R.string.amazon_alexa_instructions_url
            VoiceAssistant.GoogleAssistant -> R.string.google_assistant_instructions_url
        }

        requireContext().openExternalLink(getString(instructionsUrlRes))
    }

    /**
     * The assistant is read from args again at click time, which is the same navigation argument
     * that onViewCreated used.
     */
    private fun startAssistantAction() {
        when (args.assistant) {
            // Each assistant has its own launcher in VoiceAssistantUtils, and both get the
            // fragment's context.
            VoiceAssistant.AmazonAlexa -> VoiceAssistantUtils.startAlexaApp(requireContext())
            VoiceAssistant.GoogleAssistant -> VoiceAssistantUtils.startGoogleHomeApp(requireContext())
        }
    }
}
