/*
 * Renders a details screen for whichever VoiceAssistant arrives in the navigation arguments,
 * filling the title, logo, name, introduction and sample phrases from that value's resources. Both
 * click handlers read args.assistant again and branch on it, so the instructions URL and the app
 * launched through VoiceAssistantUtils match the assistant on screen. Adding a VoiceAssistant case
 * means extending all three when blocks.
 */
package com.selrono.oneapp.voice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentVoiceAssistantInfoBinding
import com.selrono.oneapp.domain.voice.VoiceAssistant
import com.selrono.oneapp.extensions.applyDefaultTopAndBottomInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.openExternalLink
import com.selrono.oneapp.extensions.underline
import com.selrono.oneapp.extensions.viewBinding

class VoiceAssistantInfoFragment : BaseFragment() {
    private val binding by viewBinding(FragmentVoiceAssistantInfoBinding::bind)
    /**
     * Parsed from the fragment's arguments Bundle by VoiceAssistantInfoFragmentArgs.fromBundle,
     * which throws if the assistant entry is missing or null.
     */
    private val args by navArgs<VoiceAssistantInfoFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentVoiceAssistantInfoBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDefaultTopAndBottomInsets(view)

        binding.backButton.setOnClickListener { findNavController().navigateUp() }

        val assistant = args.assistant
        // Resolved once because it feeds both the title and the setup button label.
        val shortName = getString(assistant.shortNameRes)

        binding.title.text = shortName
        binding.assistantLogo.setImageResource(assistant.logoRes)
        binding.assistantName.setText(assistant.fullNameRes)

        // Reading .exhaustive off this when turns it into an expression, so the compiler rejects
        // it unless every VoiceAssistant case is covered.
        when (assistant) {
            VoiceAssistant.AmazonAlexa -> {
                binding.introductionText.setText(R.string.amazon_alexa_introduction_text)
                binding.samplePhrases.setText(R.string.amazon_alexa_sample_phrases)
            }
            VoiceAssistant.GoogleAssistant -> {
                binding.introductionText.setText(R.string.google_assistant_introduction_text)
                binding.samplePhrases.setText(R.string.google_assistant_sample_phrases)
            }
        }.exhaustive

        binding.instructionLink.apply {
            underline()
            setOnClickListener { showInstructions() }
        }

        // The short name is the single format argument, so the label names the same assistant as
        // the title.
        binding.setupButton.text = getString(R.string.setup_assistant_action_name_format, shortName)
        binding.setupButton.setOnClickListener { startAssistantAction() }
    }

    private fun showInstructions() {
        // Because this when is used as a value, it must cover every case, and there is no fallback
        // URL.
        val instructionsUrl = when (args.assistant) {
            VoiceAssistant.AmazonAlexa -> getString(R.string.amazon_alexa_instructions_url)
            VoiceAssistant.GoogleAssistant -> getString(R.string.google_assistant_instructions_url)
        }

        requireContext().openExternalLink(instructionsUrl)
    }

    private fun startAssistantAction() {
        when (args.assistant) {
            VoiceAssistant.AmazonAlexa -> VoiceAssistantUtils.startAlexaApp(requireContext())
            VoiceAssistant.GoogleAssistant -> VoiceAssistantUtils.startGoogleHomeApp(requireContext())
        }
    }
}
