/*
 * Lists every MotionSensitivityLevel for one device and saves the chosen level through
 * MotionSensitivityViewModel. Taps on list rows go to the view model. The view model's state then
 * sets which row is checked, the progress indicator and whether the done button is enabled.
 * Pressing done only calls confirmDeviceAwake, and the save runs later in onDeviceAwake. A success
 * message then navigates back, and an unknown error shows the default error.
 */
package com.selrono.oneapp.devices.settings.sensor.motionsensitivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.databinding.FragmentMotionSensitivityBinding
import com.selrono.oneapp.domain.devices.model.MotionSensitivityLevel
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
class MotionSensitivityFragment: Hilt_MotionSensitivityFragment() {
    @Inject lateinit var factory: MotionSensitivityViewModel.Factory

    private val binding by viewBinding(FragmentMotionSensitivityBinding::bind)
    private val args by navArgs<MotionSensitivityFragmentArgs>()
    /**
     * The view model is built lazily from the device id in the navigation arguments, so it is
     * created on first use in onViewCreated.
     */
    private val viewModel by viewModel { factory.create(args.deviceId.id) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMotionSensitivityBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyDefaultTopInsets()
        binding.doneButton.applyBottomButtonInsets()

        val adapter = MotionSensitivityAdapter(::selectSensitivity)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.applyDivider()

        binding.backButton.setOnClickListener { findNavController().navigateUp() }

        collectState(viewModel, MotionSensitivityViewState::selectedLevel, MotionSensitivityViewState::loading) { selectedLevel, loading ->
            binding.progressIndicator.setLoading(loading)
            // Done stays disabled while loading and until some level has been chosen.
            binding.doneButton.isEnabled = !loading && selectedLevel != null
        }

        // The whole list is rebuilt from all enum values on each selection change, and only the
        // value equal to selectedLevel is flagged. With a null selection, no row is flagged.
        collectState(viewModel, MotionSensitivityViewState::selectedLevel) { selectedLevel ->
            adapter.updateData(
                MotionSensitivityLevel.values().map { SensitivitySelection(it, it == selectedLevel) }
            )
        }

        collectMessages(viewModel) { message ->
            when (message) {
                MotionSensitivityMessage.SuccessfulUpdate -> goBack()
                MotionSensitivityMessage.UnknownError -> showDefaultError()
            }.exhaustive
        }

        // This runs after the back listener is set above, so it replaces that listener with
        // goBack, which also calls navigateUp.
        setupListeners()
    }

    internal fun selectSensitivity(level: SensitivitySelection) {
        viewModel.selectSensitivity(level.sensitivity)
    }

    /**
     * The save starts here rather than on the done tap, and code and arguments are not read.
     */
    override fun onDeviceAwake(code: Int, arguments: Bundle) {
        viewModel.saveSensitivity()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener { goBack() }
        binding.doneButton.setOnClickListener { confirmDeviceAwake() }
    }

    private fun goBack() {
        findNavController().navigateUp()
    }
}
