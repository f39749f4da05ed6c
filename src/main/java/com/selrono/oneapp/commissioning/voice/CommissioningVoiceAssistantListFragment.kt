/*
 * Shows every VoiceAssistant value in a list during commissioning and sends the user either to the
 * setup screen for the tapped assistant or home. The skip button and the system back press both go
 * home, so this screen never returns to the previous step. A tapped row's enum value reaches the
 * setup screen through the directions object's setup action.
 */
package com.selrono.oneapp.commissioning.voice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.databinding.FragmentCommissioningVoiceAssistantListBinding
import com.selrono.oneapp.domain.voice.VoiceAssistant
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.voice.VoiceAssistantListAdapter
import com.selrono.oneapp.voice.shortNameRes
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommissioningVoiceAssistantListFragment : Hilt_CommissioningVoiceAssistantListFragment() {

    private val binding by viewBinding(FragmentCommissioningVoiceAssistantListBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCommissioningVoiceAssistantListBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()

        // Back press goes home rather than back a step. Passing the view lifecycle owner
        // removes this callback when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { navigateHome() }

        binding.skipButton.applyBottomButtonInsets()

        binding.skipButton.setOnClickListener {
            navigateHome()
        }

        // The adapter gets navigateToAssistantInfo as a function reference to handle the chosen
        // VoiceAssistant.
        val adapter = VoiceAssistantListAdapter(::navigateToAssistantInfo)

        with(binding.assistantList) {
            this.adapter = adapter
            // Turning off the divider after the last row leaves no line above the skip button.
            applyDivider(showLastItemDivider = false)
        }

        // Sorting by the displayed short name instead of enum order keeps the list alphabetical in
        // the current locale, so a value declared second is shown first when its short name sorts
        // earlier.
        adapter.updateData(VoiceAssistant.values().sortedBy { getString(it.shortNameRes) })
    }

    private fun navigateToAssistantInfo(item: VoiceAssistant) {
        findNavController().safeNavigate(
            CommissioningVoiceAssistantListFragmentDirections.actionVoiceAssistantListToSetup(item)
        )
    }

    /**
     * The skip button and the back press both call this, so they always lead to the same place.
     */
    private fun navigateHome() {
        findNavController().safeNavigate(
            CommissioningVoiceAssistantListFragmentDirections.actionVoiceAssistantListToHome()
        )
    }
}
