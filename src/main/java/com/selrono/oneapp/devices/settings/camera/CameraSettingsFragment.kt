/*
 * Shows a device's camera settings as a list and turns taps on its rows into view-model updates,
 * choice dialogs or navigation to the SD card screen. onViewCreated builds the list adapter with
 * onSettingClicked as its click callback. It then feeds the settings part of the view state into
 * that adapter and turns view-model messages into an error display. Toggle rows send the opposite
 * of the value they currently show, and the updated value reaches the list again through the
 * collected state.
 */
package com.selrono.oneapp.devices.settings.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.databinding.FragmentCameraSettingsBinding
import com.selrono.oneapp.domain.devices.camera.IrNightVision
import com.selrono.oneapp.domain.devices.camera.VideoQuality
import com.selrono.oneapp.elements.BottomMenuDialog
import com.selrono.oneapp.extensions.addDeviceSettingsItemDecoration
import com.selrono.oneapp.extensions.applyDefaultTopAndBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CameraSettingsFragment : Hilt_CameraSettingsFragment() {
    /**
     * The device id in these arguments both creates the view model and is passed on to the SD card
     * screen.
     */
    private val args: CameraSettingsFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentCameraSettingsBinding::bind)

    // The view model is created by the injected factory for the device from the navigation arguments
    private val viewModel: CameraSettingsViewModel by viewModel { factory.create(args.deviceId.id) }
    /**
     * Assigned in onViewCreated; any use before that throws, so the state collector must start
     * only after the assignment.
     */
    private lateinit var adapter: CameraSettingsAdapter

    @Inject
    lateinit var factory: CameraSettingsViewModel.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCameraSettingsBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyDefaultTopInsets()
        binding.recyclerView.apply {
            applyDefaultTopAndBottomInsets()
            addDeviceSettingsItemDecoration()
        }

        // The adapter has to exist before collectState below runs, because the state callback
        // calls adapter.updateData.
        adapter = CameraSettingsAdapter(::onSettingClicked)
        binding.recyclerView.adapter = adapter

        binding.backButton.setOnClickListener { findNavController().navigateUp() }

        // Only the settings field of each emitted state is passed on, and each emission replaces
        // the adapter's data.
        collectState(viewModel, CameraSettingsViewState::settings) { data ->
            adapter.updateData(data)
        }

        collectMessages(viewModel) { msg ->
            when (msg) {
                // UnknownError is the only message case, so every message ends in the default
                // error display.
                CameraSettingsMessage.UnknownError -> showDefaultError()
            }.exhaustive
        }
    }

    /**
     * Toggle rows invert their shown value, e.g. a flip-video row with enabled = true calls
     * setFlipVideo(false). Choice rows open a dialog, the SD card row navigates, and any other
     * item type does nothing.
     */
    private fun onSettingClicked(setting: CameraSettings) {
        when (setting) {
            is CameraSettings.FlipVideoItem -> viewModel.setFlipVideo(!setting.enabled)
            is CameraSettings.IrNightVisionItem -> showNightVisionDialog()
            is CameraSettings.LiveVideoQualityItem -> showVideoQualityDialog()
            is CameraSettings.RecordAudioItem -> viewModel.setRecordAudio(!setting.enabled)
            is CameraSettings.SdCardItem -> findNavController().safeNavigate(CameraSettingsFragmentDirections.actionCameraSettingsToCameraSdCard(args.deviceId))
            is CameraSettings.StatusLedItem -> viewModel.setStatusLED(!setting.enabled)
            is CameraSettings.TimeWatermarkItem -> viewModel.setTimeWatermark(!setting.enabled)
            else -> {}
        }
    }

    private fun showVideoQualityDialog() {
        // Each option is labelled from its nameRes string, and the chosen option goes unchanged to
        // updateVideoQuality.
        val menuItems = listOf(VideoQuality.Hd, VideoQuality.Sd)
        BottomMenuDialog(requireContext(), menuItems) { getString(it.nameRes) }.apply {
            setItemListener { _, item -> viewModel.updateVideoQuality(item) }
            show()
        }
    }

    private fun showNightVisionDialog() {
        // Three night-vision modes are offered, and the chosen one goes to updateNightMode.
        val menuItems = listOf(IrNightVision.Auto, IrNightVision.Off, IrNightVision.On)
        BottomMenuDialog(requireContext(), menuItems)
        BottomMenuDialog(requireContext(), menuItems) { getString(it.nameRes) }.apply {
            setItemListener { _, item -> viewModel.updateNightMode(item) }
            show()
        }
    }
}
