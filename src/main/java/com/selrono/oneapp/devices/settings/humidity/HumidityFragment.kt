/*
 * Shows a device's humidity settings screen, with a dry-mode row and a humidity slider, backed by
 * a view model built for the device id from the navigation arguments. Taps, slider moves and Done
 * or Cancel clicks go to the view model. Separate slices of its state drive loading, saving,
 * setpoint and dry-mode views, and each message either shows an error or navigates up.
 */
package com.selrono.oneapp.devices.settings.humidity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Incomplete
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentHumidityBinding
import com.selrono.oneapp.elements.addListener
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt

@AndroidEntryPoint
class HumidityFragment : Hilt_HumidityFragment() {

    @Inject lateinit var factory: HumidityViewModel.Factory

    private val binding by viewBinding(FragmentHumidityBinding::bind)

    private val args: HumidityFragmentArgs by navArgs()

    private val viewModel: HumidityViewModel by viewModels {
        FactoryWrapper {
            // The view model saves its own state under its class name
            val key = HumidityViewModel::class.java.name
            savedStateRegistry.consumeRestoredStateForKey(key)
            // The view model is itself the saved-state provider, so its own snapshot is written
            // under this key whenever the fragment saves state.
            factory.create(args.deviceId.id).also { savedStateRegistry.registerSavedStateProvider(key, it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FragmentHumidityBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDefaultTopInsets(view)
        binding.cancelButton.applyBottomButtonInsets()
        binding.doneButton.applyBottomButtonInsets()

        collectMessages(viewModel) { message ->
            when (message) {
                HumidityMessage.UnknownError -> showDefaultError()
                // Saving with nothing changed closes the screen just as a successful save does.
                HumidityMessage.NotModified, HumidityMessage.SuccessfulChange -> goBack()
            }.exhaustive
        }

        collectState(viewModel, HumidityViewState::initialSettings) { initialSettings ->
            binding.loadingData.isVisible = initialSettings is Incomplete
            binding.dryMode.root.isVisible = initialSettings is Success
            binding.humidityLayout.isVisible = initialSettings is Success
        }

        collectState(viewModel, HumidityViewState::saving, HumidityViewState::initialSettings) { isSaving, initialSettings ->
            binding.progressIndicator.setLoading(isSaving)
            // Done stays disabled until settings have loaded and while a save runs, so a second
            // save cannot start on top of the first.
            binding.doneButton.isEnabled = !isSaving && initialSettings is Success
        }

        collectState(viewModel, HumidityViewState::humiditySetpoint) { humidity ->
            if (humidity != null) {
                binding.humidity.text = humidity.toString()
                binding.sliderHumidity.value = humidity.toFloat()
            }
        }

        collectState(viewModel, HumidityViewState::dryMode) { dryMode ->
            val enabled = dryMode == true
            binding.dryMode.checkbox.isChecked = enabled
            binding.sliderHumidity.isEnabled = enabled
            binding.sliderHumidity.alpha = if (enabled) 1.0f else DISABLED_STATE_OPACITY
            binding.humidityTitle.isEnabled = enabled
            binding.humidity.isEnabled = enabled
        }

        binding.doneButton.setOnClickListener { viewModel.saveSettings() }
        binding.cancelButton.setOnClickListener { goBack() }
        binding.dryMode.root.setOnClickListener { viewModel.toggleDryMode() }
        // The slider's float is rounded to the nearest whole percent, so 45.6 becomes 46.
        binding.sliderHumidity.addListener { viewModel.updateHumidity(it.roundToInt()) }

        binding.dryMode.label.setText(R.string.dry_mode)
        binding.dryMode.description.setText(R.string.dry_mode_description)
    }

    private fun goBack() {
        findNavController().navigateUp()
    }
}

/**
 * Alpha for the slider while dry mode is off; the title and value text rely on isEnabled instead.
 */
private const val DISABLED_STATE_OPACITY = 0.4F
