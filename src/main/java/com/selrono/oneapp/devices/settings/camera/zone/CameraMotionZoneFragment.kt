/*
 * Lets the user edit a camera's motion zone over its live stream, switch the zone on or off, then
 * save or discard the edits. The view model is built by the injected factory for the device id in
 * the navigation arguments and holds the state. The fragment forwards overlay edits, checkbox
 * taps, save and retry to it, and draws the state it collects. The camera view is given to the
 * view model in onStart and taken back in onStop. Leaving through Cancel or back goes through a
 * discard check, while a successful save navigates up directly.
 */
package com.selrono.oneapp.devices.settings.camera.zone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.camera.CameraStreamState
import com.selrono.oneapp.databinding.FragmentCameraMotionZoneBinding
import com.selrono.oneapp.domain.devices.camera.CameraState
import com.selrono.oneapp.elements.HarmfulConfirmDialog
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CameraMotionZoneFragment : Hilt_CameraMotionZoneFragment() {

    @Inject
    lateinit var factory: CameraMotionZoneViewModel.Factory

    private val args: CameraMotionZoneFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentCameraMotionZoneBinding::bind)
    private val viewModel: CameraMotionZoneViewModel by viewModel {
        factory.create(args.deviceId.id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the root view is returned here; the binding is reached later through the binding
        // delegate.
        return FragmentCameraMotionZoneBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyDefaultTopInsets()
        binding.cancelButton.applyBottomButtonInsets()
        binding.saveButton.applyBottomButtonInsets()

        binding.cancelButton.setOnClickListener { confirmDiscard() }
        // Back presses go through the same discard check as Cancel. The callback is tied to this
        // fragment's view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { confirmDiscard() }
        // The checkbox is not flipped here; the view model gets the inverted value, and the
        // newEnabled collector then updates the checkbox.
        binding.enableContainer.setOnClickListener { viewModel.setZoneEnabled(!binding.enabledCheckBox.isChecked) }
        binding.motionZoneOverlay.setMotionZoneChangeListener { viewModel.updateZone(it) }
        binding.saveButton.setOnClickListener { viewModel.save() }
        binding.retryButton.setOnClickListener { viewModel.resetStream() }

        viewModel.collectState(CameraMotionZoneViewState::newZone) {
            // A zone from the state is applied when the overlay has none yet or the user is not
            // dragging, so a zone echoed back from updateZone never overwrites a drag in progress.
            if (it != null && (binding.motionZoneOverlay.motionZone.isEmpty() || !binding.motionZoneOverlay.isInteracting)) {
                binding.motionZoneOverlay.motionZone = it
            }
        }
        viewModel.collectState(CameraMotionZoneViewState::newEnabled) {
            // Null means no value yet, so the checkbox keeps its current state.
            if (it != null) binding.enabledCheckBox.isChecked = it
        }
        viewModel.collectState(CameraMotionZoneViewState::saving, CameraMotionZoneViewState::isModified) { saving, modified ->
            binding.progressIndicator.setLoading(saving)
            // Save is enabled only with unsaved edits and no save running; for example, modified
            // true and saving false enables it.
            binding.saveButton.isEnabled = !saving && modified
        }
        viewModel.collectState(CameraMotionZoneViewState::streamState) {
            binding.flipper.updateDisplayedChild(
                when {
                    it.isPlaying() -> ONLINE_INDEX
                    it.state == CameraState.Disconnected -> OFFLINE_INDEX
                    it.state == CameraState.PrivateMode -> PRIVATE_MODE_INDEX
                    else -> CONNECTING_INDEX
                }
            )
            // The overlay is shown only over live video, so the zone cannot be edited on the other
            // pages.
            binding.motionZoneOverlay.isVisible = it.isPlaying()
        }
        viewModel.collectMessages {
            when (it) {
                // A successful save leaves without the discard check.
                CameraMotionZoneMessage.SaveSuccessful -> findNavController().navigateUp()
                CameraMotionZoneMessage.UnknownError -> showDefaultError()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.updateDisplayedMonitor(binding.tuyaCamera.createdView())
    }

    override fun onStop() {
        super.onStop()
        // Null tells the view model that no camera view is shown; onStart hands the view over
        // again when the fragment returns.
        viewModel.updateDisplayedMonitor(null)
    }

    private fun confirmDiscard() {
        // Only unsaved edits need confirmation; otherwise Cancel and back simply navigate up.
        if (viewModel.getCurrentState().isModified) {
            HarmfulConfirmDialog(requireContext()).apply {
                setTitle(R.string.discard_changes)
                setBody(R.string.discard_changes_confirmation)
                setPositive(R.string.discard_changes) { findNavController().navigateUp() }
                setNegative(R.string.cancel)
            }.show()
        } else {
            findNavController().navigateUp()
        }
    }

    // Playing only when the connected stream is the one shown by this fragment's camera view.
    private fun CameraStreamState.isPlaying(): Boolean =
        state == CameraState.Connected &&
            stream?.playing == true &&
            stream?.streamId == binding.tuyaCamera.streamId
}

/**
 * These are positions of the flipper's children and must match their order in the layout.
 */
private const val CONNECTING_INDEX = 0
private const val ONLINE_INDEX = 1
private const val OFFLINE_INDEX = 2
private const val PRIVATE_MODE_INDEX = 3
