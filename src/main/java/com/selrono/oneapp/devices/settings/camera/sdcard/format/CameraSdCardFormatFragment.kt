/*
 * Shows the progress and outcome of formatting a camera's SD card, using a view model that an
 * injected factory builds from the device id in the navigation arguments. Two state collectors
 * drive the UI: the format status picks the flipper page and sets the bottom button's label and
 * enabled state, while the progress value fills a percentage text. The try-again button asks the
 * view model to format again, and the bottom button leaves the screen by navigating up.
 */
package com.selrono.oneapp.devices.settings.camera.sdcard.format

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentSdCardFormatBinding
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CameraSdCardFormatFragment : Hilt_CameraSdCardFormatFragment() {

    @Inject
    lateinit var factory: CameraSdCardFormatViewModel.Factory

    private val args: CameraSdCardFormatFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentSdCardFormatBinding::bind)
    private val viewModel: CameraSdCardFormatViewModel by viewModel {
        factory.create(args.deviceId.id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only the root view is returned here; the binding property later binds to that same view
        // through bind.
        return FragmentSdCardFormatBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyDefaultTopInsets()
        binding.nextButton.applyBottomButtonInsets()

        collectState(viewModel, CameraSdCardFormatViewState::status) { status ->
            binding.flipper.updateDisplayedChild(
                when (status) {
                    CardFormatStatus.Formatting -> CARD_FORMATTING_INDEX
                    CardFormatStatus.Success -> CARD_FORMATTING_SUCCESS_INDEX
                    CardFormatStatus.Fail -> CARD_FORMATTING_FAIL_INDEX
                },
            )

            // This keeps the user on the screen while a format runs, since the button's click
            // navigates up.
            binding.nextButton.isEnabled = status != CardFormatStatus.Formatting
            binding.nextButton.setText(
                when (status) {
                    CardFormatStatus.Formatting, CardFormatStatus.Success -> R.string.next
                    // A failed format offers skip rather than next, next to the try-again button.
                    CardFormatStatus.Fail -> R.string.skip
                },
            )
        }

        collectState(viewModel, CameraSdCardFormatViewState::progress) { progress ->
            binding.formattingPercentageText
                .text = getString(R.string.percent_template, progress.toString())
        }

        binding.tryAgainButton.setOnClickListener { viewModel.formatSdCard() }

        binding.nextButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}

/**
 * These are child positions in the flipper, so they must match the order of its child views in the
 * layout.
 */
private const val CARD_FORMATTING_INDEX = 0
private const val CARD_FORMATTING_SUCCESS_INDEX = 1
private const val CARD_FORMATTING_FAIL_INDEX = 2
