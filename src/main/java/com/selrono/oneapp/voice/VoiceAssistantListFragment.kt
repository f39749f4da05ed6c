/*
 * Lists every VoiceAssistant value, sorted by its displayed short name, and opens the info screen
 * for the one that is tapped. The view is inflated in onCreateView and reached later through the
 * binding delegate. onViewCreated then wires the insets, the back button, the adapter and its
 * data. Taps flow from the adapter's callback into navigateToAssistantInfo.
 */
package com.selrono.oneapp.voice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.databinding.FragmentVoiceAssistantListBinding
import com.selrono.oneapp.domain.voice.VoiceAssistant
import com.selrono.oneapp.extensions.applyDefaultBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VoiceAssistantListFragment : Hilt_VoiceAssistantListFragment() {

    private val binding by viewBinding(FragmentVoiceAssistantListBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentVoiceAssistantListBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        binding.assistantList.applyDefaultBottomInsets()

        binding.backButton.setOnClickListener { findNavController().navigateUp() }

        val listAdapter = VoiceAssistantListAdapter(::navigateToAssistantInfo)
        binding.assistantList.adapter = listAdapter
        binding.assistantList.applyDivider()
        // Sorting uses the localized string rather than the declaration order, so the order of the
        // list can change with the locale. compareBy uses String ordering, which is
        // case-sensitive, so the labels "b" and "A" come out as "A", then "b".
        val voiceAssistants = VoiceAssistant.values().sortedWith(compareBy { getString(it.shortNameRes) })
        listAdapter.updateData(voiceAssistants)
    }

    fun navigateToAssistantInfo(assistant: VoiceAssistant) {
        val direction = VoiceAssistantListFragmentDirections.actionVoiceAssistantListToAssistantInfo(assistant)
        findNavController().safeNavigate(direction)
    }
}
