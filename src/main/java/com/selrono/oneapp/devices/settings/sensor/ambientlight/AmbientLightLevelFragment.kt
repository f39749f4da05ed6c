/*
 * Shows every ambient light level for one device as a selectable list and saves the chosen one.
 * The view model, built from the device id in the navigation arguments, holds the selected level
 * and a loading flag, and the fragment redraws the list and the Done button from that state.
 * Tapping Done calls confirmDeviceAwake, and the save runs only from the onDeviceAwake callback. A
 * success message navigates back; an unknown error shows the default error.
 */
package com.selrono.oneapp.devices.settings.sensor.ambientlight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.databinding.FragmentAmbientLightLevelBinding
import com.selrono.oneapp.domain.devices.model.AmbientLightLevel
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AmbientLightLevelFragment : Hilt_AmbientLightLevelFragment() {

    private val args by navArgs<AmbientLightLevelFragmentArgs>()

    @Inject
    lateinit var factory: AmbientLightLevelViewModel.Factory

    private val binding by viewBinding(FragmentAmbientLightLevelBinding::bind)

    /**
     * Created through the injected factory, keyed by the device id from the navigation arguments.
     */
    private val viewModel by viewModel { factory.create(args.deviceId.id) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentAmbientLightLevelBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        binding.doneButton.applyBottomButtonInsets()

        val itemAdapter = AmbientLightLevelAdapter(::selectLightLevel)
        binding.recyclerView.adapter = itemAdapter
        binding.recyclerView.applyDivider()
        // setupListeners replaces this listener with one that also navigates up.
        binding.backButton.setOnClickListener { findNavController().navigateUp() }

        viewModel.collectState(AmbientLightLevelViewState::selectedLevel, AmbientLightLevelViewState::loading) { selectedLevel, loading ->
            binding.progressIndicator.setLoading(loading)
            // Done is enabled only when nothing is loading and a level is chosen, so with loading
            // false and no level selected it stays disabled.
            binding.doneButton.isEnabled = !loading && selectedLevel != null
        }
        viewModel.collectState(AmbientLightLevelViewState::selectedLevel) { selectedLevel ->
            itemAdapter.updateData(AmbientLightLevel.values().map {
                AmbientLightSelection(it, it == selectedLevel)
            })
        }
        viewModel.collectMessages {
            when (it) {
                AmbientLightMessage.SuccessfulUpdate -> goBack()
                AmbientLightMessage.UnknownError -> showDefaultError()
            }.exhaustive
        }

        setupListeners()
    }

    internal fun selectLightLevel(item: AmbientLightSelection) {
        viewModel.selectLevel(item.level)
    }

    override fun onDeviceAwake(code: Int, arguments: Bundle) {
        // The save waits for this callback, so it does not run on the Done tap itself; code and
        // arguments are not used.
        viewModel.saveLevel()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener { goBack() }
        binding.doneButton.setOnClickListener {
            confirmDeviceAwake()
        }
    }

    private fun goBack() {
        findNavController().navigateUp()
    }
}
