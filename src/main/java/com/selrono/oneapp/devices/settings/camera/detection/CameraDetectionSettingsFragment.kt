/*
 * Shows one device's camera detection settings as a list and turns taps into view model updates or
 * navigation. The device id from the navigation arguments is passed to an injected factory to
 * build the view model, and the same id is sent to the schedule and zone screens. The view model's
 * settings state is fed to the adapter, and its messages are mapped to an error display. Taps on
 * toggles flip the value, while taps on sensitivity rows open a bottom menu of levels.
 */
package com.selrono.oneapp.devices.settings.camera.detection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.databinding.FragmentCameraDetectionSettingsBinding
import com.selrono.oneapp.devices.settings.sensor.motionsensitivity.nameRes
import com.selrono.oneapp.domain.devices.model.MotionSensitivityLevel
import com.selrono.oneapp.domain.devices.model.NoiseSensitivityLevel
import com.selrono.oneapp.elements.BottomMenuDialog
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.addDeviceSettingsItemDecoration
import com.selrono.oneapp.extensions.applyDefaultTopAndBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CameraDetectionSettingsFragment : Hilt_CameraDetectionSettingsFragment() {

    @Inject lateinit var factory: CameraDetectionSettingsViewModel.Factory
    /**
     * This lambda runs only when the view model has to be created. The restored bundle for the
     * class-name key is read and dropped, so the new view model starts without it. The new view
     * model is then registered as the saved-state provider under that same key.
     */
    private val viewModel: CameraDetectionSettingsViewModel by viewModels {
        FactoryWrapper {
            savedStateRegistry.consumeRestoredStateForKey(CameraDetectionSettingsViewModel::class.java.name)
            factory.create(args.deviceId.id).also {
                savedStateRegistry.registerSavedStateProvider(CameraDetectionSettingsViewModel::class.java.name, it)
            }
        }
    }

    /**
     * Assigned in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var adapter: CameraDetectionSettingsAdapter
    private val args: CameraDetectionSettingsFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentCameraDetectionSettingsBinding::bind)

    /**
     * Only inflates and returns the root view; the binding property later binds to this view, so
     * views must be used only from onViewCreated on.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentCameraDetectionSettingsBinding.inflate(inflater, container, false).root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        applyDefaultTopInsets(binding.toolbar)
        applyDefaultTopAndBottomInsets(binding.recyclerView)
        binding.recyclerView.addDeviceSettingsItemDecoration()

        adapter = CameraDetectionSettingsAdapter {
            onSettingClicked(it)
        }
        binding.recyclerView.adapter = adapter
        // Animations are turned off, so the rows update without change animations each time
        // updateData runs on a state emission.
        binding.recyclerView.itemAnimator = null

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Only the settings part of the state reaches the adapter, and each emission replaces its
        // data.
        collectState(viewModel, CameraDetectionSettingsViewState::settings) {
            adapter.updateData(it)
        }

        collectMessages(viewModel) {
            when (it) {
                CameraDetectionSettingsMessage.UnknownError -> showDefaultError()
            }.exhaustive
        }
    }

    private fun onSettingClicked(setting: CameraDetectionSettings) {
        // Toggle rows send the inverse of the value they show: a motion item with enabled = true
        // calls setMotionDetection(false). Any other setting type does nothing when tapped.
        when (setting) {
            is CameraDetectionSettings.DetectionScheduleItem -> {
                findNavController().safeNavigate(
                    CameraDetectionSettingsFragmentDirections.actionCameraDetectionSettingsToDetectionSchedule(args.deviceId)
                )
            }
            is CameraDetectionSettings.MotionDetectionItem -> viewModel.setMotionDetection(!setting.enabled)
            is CameraDetectionSettings.MotionDetectionSensitivityItem -> showMotionSensitivityDialog()
            is CameraDetectionSettings.MotionDetectionZoneItem -> {
                findNavController().safeNavigate(
                    CameraDetectionSettingsFragmentDirections.actionCameraDetectionSettingsToMotionZone(args.deviceId)
                )
            }
            is CameraDetectionSettings.NoiseDetectionItem -> viewModel.setNoiseDetection(!setting.enabled)
            is CameraDetectionSettings.NoiseDetectionSensitivityItem -> showNoiseSensitivityDialog()
            is CameraDetectionSettings.PeopleDetectionItem -> viewModel.setPeopleDetection(!setting.enabled)
            else -> {}
        }
    }

    private fun showMotionSensitivityDialog() {
        // The motion dialog offers three levels, and the noise dialog below offers only Low and
        // High. Each row is labelled from the level's nameRes, and the chosen level goes straight
        // to the view model.
        val levels = listOf(MotionSensitivityLevel.Low, MotionSensitivityLevel.Medium, MotionSensitivityLevel.High)
        BottomMenuDialog(requireContext(), levels) { getString(it.nameRes) }.apply {
            setItemListener { _, it -> viewModel.updateMotionSensitivity(it) }
        }.show()
    }

    private fun showNoiseSensitivityDialog() {
        val levels = listOf(NoiseSensitivityLevel.Low, NoiseSensitivityLevel.High)
        BottomMenuDialog(requireContext(), levels) { getString(it.nameRes) }.apply {
            setItemListener { _, it -> viewModel.updateNoiseSensitivity(it) }
        }.show()
    }
}
