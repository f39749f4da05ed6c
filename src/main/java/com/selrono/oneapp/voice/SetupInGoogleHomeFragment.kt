/*
 * Shows a screen about Google Home setup with three actions: going back up the navigation stack,
 * opening the instructions URL from resources in an external viewer, and handing off to
 * VoiceAssistantUtils to start the seamless setup flow. The layout is inflated in onCreateView,
 * and all listeners are wired in onViewCreated, which is also where the binding is first read.
 */
package com.selrono.oneapp.voice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentSetupInGoogleHomeBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.openExternalLink
import com.selrono.oneapp.extensions.underline
import com.selrono.oneapp.extensions.viewBinding

class SetupInGoogleHomeFragment : BaseFragment() {
    private val binding by viewBinding(FragmentSetupInGoogleHomeBinding::bind)

    /**
     * Overridden to false here, whereas VoiceAssistantInfoFragment keeps the inherited value.
     */
    override val requireUserAuth = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentSetupInGoogleHomeBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDefaultTopInsets(view)
        // Only the back button gets bottom insets, so the setup button keeps its laid-out
        // position.
        binding.backButton.applyBottomButtonInsets()

        binding.backButton.setOnClickListener { findNavController().navigateUp() }

        binding.instructionLink.apply {
            underline()
            setOnClickListener { showInstructions() }
        }

        binding.setupButton.setOnClickListener { startAssistantSetup() }
    }

    private fun showInstructions() {
        requireContext().openExternalLink(getString(R.string.google_assistant_instructions_url))
    }

    private fun startAssistantSetup() {
        VoiceAssistantUtils.startGoogleSeamlessSetup(requireContext())
    }
}
