/*
 * Shows a camera's SD card screen by observing separate slices of the view model's state and
 * switching a view flipper between a loading view, a details view with space and progress, and an
 * info view for a missing card or one that needs formatting. The view model is built by an
 * injected factory from the navigation argument's device id. Either format button checks the
 * current state and opens the format progress screen if a format is already running; otherwise it
 * asks for confirmation first. The view model's SdCardFormatStart message also leads to that
 * progress screen.
 */
package com.selrono.oneapp.devices.settings.camera.sdcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentCameraSdCardBinding
import com.selrono.oneapp.elements.AnimationRepeatType
import com.selrono.oneapp.elements.HarmfulConfirmDialog
import com.selrono.oneapp.elements.setAnimationRepeatType
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.openExternalLink
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import javax.inject.Inject

@AndroidEntryPoint
class CameraSdCardFragment : Hilt_CameraSdCardFragment() {

    @Inject
    lateinit var factory: CameraSdCardViewModel.Factory

    private val args by navArgs<CameraSdCardFragmentArgs>()
    private val binding by viewBinding { FragmentCameraSdCardBinding.bind(it) }
    /**
     * Created lazily on first access inside onViewCreated, by which point Hilt has injected
     * factory and the navigation arguments are readable.
     */
    private val viewModel by viewModel { factory.create(args.deviceId.id) }
    /**
     * Keeps at most two decimals and drops trailing zeros, so 29.0 prints as "29" and 12.5 as
     * "12.5".
     */
    private val df = DecimalFormat("#.##")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding inflated here is not kept; the binding delegate above creates its own
        // binding from the returned view through bind.
        return FragmentCameraSdCardBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyDefaultTopInsets()
        binding.cardStatsContainer.applyDefaultTopInsets()
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.helpButton.setOnClickListener { requireContext().openExternalLink(R.string.support_link_camera_indoor) }

        binding.sdCardInfoAnimation.setAnimationRepeatType(AnimationRepeatType.Loop())

        collectState(viewModel, CameraSdCardViewState::cardStatus) { status ->
            when (status) {
                CardInfoStatus.Loading -> {
                    binding.flipper.updateDisplayedChild(CARD_LOADING_INDEX)
                }
                CardInfoStatus.Normal -> {
                    // Show sd card info
                    binding.flipper.updateDisplayedChild(CARD_DETAILS_SCREEN_INDEX)
                    // The looping animation belongs only to the info view, so it is stopped once
                    // the details view is shown.
                    binding.sdCardInfoAnimation.cancelAnimation()
                }
                CardInfoStatus.NoCard -> {
                    // Show no sd card
                    binding.flipper.updateDisplayedChild(CARD_INFO_SCREEN_INDEX)
                    binding.sdCardInfoAnimation.setAnimation(R.raw.animation_camera_indoor_insert_sd_card)
                    binding.sdCardInfoTitle.setText(R.string.camera_settings_no_sd_card)
                    binding.sdCardInfoDescription.setText(R.string.camera_settings_no_sd_card_description)
                    // NoCard shows the recording note and hides the format button; FormatRequired
                    // does the reverse, since both cases reuse the same info view.
                    binding.sdCardInfoRecording.visibility = View.VISIBLE
                    binding.sdCardInfoFormatButton.visibility = View.GONE
                    binding.sdCardInfoAnimation.playAnimation()
                }
                CardInfoStatus.FormatRequired -> {
                    binding.flipper.updateDisplayedChild(CARD_INFO_SCREEN_INDEX)
                    binding.sdCardInfoAnimation.setAnimation(R.raw.animation_camera_indoor_format_sd_card)
                    binding.sdCardInfoTitle.setText(R.string.camera_settings_format_sd_card)
                    binding.sdCardInfoDescription.setText(R.string.camera_settings_format_sd_card_description)
                    binding.sdCardInfoRecording.visibility = View.GONE
                    binding.sdCardInfoFormatButton.visibility = View.VISIBLE
                    binding.sdCardInfoAnimation.playAnimation()
                }
            }
        }

        collectState(viewModel, CameraSdCardViewState::enabled) { enabled ->
            binding.checkbox.isChecked = enabled

            // The listener is set again on every emission, so it always captures the latest value:
            // a tap while enabled is true sends setEnabled(false).
            binding.itemCheck.setOnClickListener {
                viewModel.setEnabled(!enabled)
            }
        }

        collectState(viewModel, CameraSdCardViewState::progress) { progress ->
            binding.progressBar.progress = progress
        }

        // Runs again when either value changes, so free 12.5 of total 29.0 renders as "12.5" and
        // "29" in the space string.
        collectState(
            viewModel,
            CameraSdCardViewState::freeSpaceGb,
            CameraSdCardViewState::totalSpaceGb
        ) { free, total ->
            binding.textSpace.text = getString(
                R.string.camera_settings_sd_card_space,
                df.format(free),
                df.format(total)
            )
        }

        // exhaustive makes the compiler reject this when if a new message type is added without a
        // branch.
        collectMessages(viewModel) { message ->
            when (message) {
                CameraSdCardMessage.UnknownError -> showDefaultError()
                CameraSdCardMessage.SdCardFormatStart -> navigateToFormattingScreen()
            }.exhaustive
        }

        binding.sdCardInfoFormatButton.setOnClickListener { onFormat() }
        binding.formatCardButton.setOnClickListener { onFormat() }
    }

    private fun onFormat() {
        // Reads a one-off snapshot of the state rather than collecting it, so the choice reflects
        // the state at the moment of the tap.
        val formatting = viewModel.state.value.isFormatting
        if (formatting) navigateToFormattingScreen()
        else showFormatDialog()
    }

    private fun showFormatDialog() {
        val dialog = HarmfulConfirmDialog(requireContext())
        dialog.setTitle(R.string.are_you_sure)
        dialog.setBody(R.string.camera_settings_sd_card_format_body)
        // The format starts only on the positive button; navigation then waits for the view
        // model's SdCardFormatStart message.
        dialog.setPositive(R.string.camera_settings_sd_card_format) { viewModel.formatSdCard() }
        dialog.show()
    }

    private fun navigateToFormattingScreen() {
        // The same deviceId argument is passed on, so the formatting screen works on this camera.
        findNavController().safeNavigate(
            CameraSdCardFragmentDirections.actionSdCardToCameraSdCardFormat(args.deviceId)
        )
    }
}
