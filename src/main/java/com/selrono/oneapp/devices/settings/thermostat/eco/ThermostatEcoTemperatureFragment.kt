/*
 * Edits a thermostat's eco heat and cool temperatures. Picker changes and the Done tap are passed
 * to a view model built for the device id from the navigation args, and the screen is redrawn from
 * that view model's state. The view model is also registered with the fragment's saved-state
 * registry. The views are wired first, then state and one-off messages are collected. Cancel, a
 * successful save or an unchanged setting all pop back to the previous screen.
 */
package com.selrono.oneapp.devices.settings.thermostat.eco

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentThermostatEcoTemperatureBinding
import com.selrono.oneapp.devices.TemperatureUtils
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ThermostatEcoTemperatureFragment : Hilt_ThermostatEcoTemperatureFragment() {

    @Inject
    lateinit var factory: ThermostatEcoTemperatureViewModel.Factory

    internal val args: ThermostatEcoTemperatureFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentThermostatEcoTemperatureBinding::bind)
    private val viewModel: ThermostatEcoTemperatureViewModel by viewModels {
        FactoryWrapper {
            // The view model's class name is the one key used both to consume restored state and
            // to register the new instance as its provider.
            val key = ThermostatEcoTemperatureViewModel::class.java.name
            savedStateRegistry.consumeRestoredStateForKey(key)
            factory.create(args.deviceId.id).also {
                savedStateRegistry.registerSavedStateProvider(key, it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentThermostatEcoTemperatureBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindViewModel()
    }

    private fun setupViews() = with(binding) {
        toolbar.applyDefaultTopInsets()
        bottomButtons.backButton.applyBottomButtonInsets()
        bottomButtons.nextButton.applyBottomButtonInsets()
        // Each picker change goes straight to the view model, but nothing is saved until Done is
        // tapped.
        heatPicker.setValueChangeListener { viewModel.onHeatTemperatureChanged(it) }
        coolPicker.setValueChangeListener { viewModel.onCoolTemperatureChanged(it) }
        bottomButtons.backButton.setText(R.string.cancel)
        bottomButtons.nextButton.setText(R.string.done)
        bottomButtons.backButton.setOnClickListener { findNavController().navigateUp() }
        bottomButtons.nextButton.setOnClickListener { viewModel.saveSettings() }
    }

    private fun bindViewModel() = with(viewModel) {
        collectState(
            ThermostatEcoTemperatureViewState::isDataLoaded,
            ThermostatEcoTemperatureViewState::saving
        ) { isLoaded, isSaving ->
            binding.loadingData.setLoading(!isLoaded)
            binding.pickers.isVisible = isLoaded
            // Done is enabled only when data has loaded and no save is running. For example,
            // isLoaded=true with isSaving=true gives false, which blocks a second save while one
            // is in flight.
            binding.bottomButtons.nextButton.isEnabled = !isSaving && isLoaded
            binding.progressIndicator.setLoading(isSaving)
        }
        collectState(ThermostatEcoTemperatureViewState::allowedModes) {
            // While allowed modes are not yet a Success, both pickers keep whatever visibility
            // they already had.
            if (it is Success) {
                binding.heatPicker.isVisible = it.value.contains(ThermostatMode.HEAT)
                binding.coolPicker.isVisible = it.value.contains(ThermostatMode.COOL)
            }
        }
        collectState(
            ThermostatEcoTemperatureViewState::minimumTemperature,
            ThermostatEcoTemperatureViewState::maximumTemperature,
            ThermostatEcoTemperatureViewState::temperatureUnits
        ) { minimum, maximum, units ->
            val finalUnits = units ?: TemperatureUtils.getDefaultTemperatureUnits()
            // The minimum feeds the heat picker and the maximum feeds the cool picker; a null
            // bound leaves that picker unchanged.
            minimum?.let { binding.heatPicker.value = it.withUnits(finalUnits) }
            maximum?.let { binding.coolPicker.value = it.withUnits(finalUnits) }
        }
        collectMessages { message ->
            when(message) {
                ThermostatEcoTemperatureMessage.UnknownError -> showDefaultError()
                // Both outcomes end the flow the same way, and exhaustive makes the when fail to
                // compile if a new message type is added.
                ThermostatEcoTemperatureMessage.NotChanged,
                ThermostatEcoTemperatureMessage.SaveSuccess -> findNavController().navigateUp()
            }.exhaustive
        }
    }
}
