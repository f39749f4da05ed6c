/*
 * Shows a screen for adjusting a thermostat's temperature and humidity sensor offsets with two
 * sliders, backed by a view model created for the device id passed in the navigation arguments.
 * Separate collectors watch slices of the view state: the load status of the initial offsets
 * decides which sections are visible and whether Done is enabled, while the current values and
 * ranges fill the labels and slider bounds. Slider moves are rounded to whole numbers and passed
 * to the view model, and Done asks it to apply the settings. Its NotModified or SuccessfulChange
 * message navigates up, and UnknownError shows a generic error; Cancel navigates up without
 * saving.
 */
package com.selrono.oneapp.devices.settings.thermostat.sensors.calibration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.Incomplete
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentThermostatSensorCalibrationBinding
import com.selrono.oneapp.elements.addListener
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt

@AndroidEntryPoint
class ThermostatSensorCalibrationFragment : Hilt_ThermostatSensorCalibrationFragment() {

    private val args: ThermostatSensorCalibrationFragmentArgs by navArgs()

    @Inject
    lateinit var factory: ThermostatSensorCalibrationViewModel.Factory

    /**
     * Any restored bundle under the class-name key is consumed before the view model is built, and
     * its value is not passed to create. The new view model is then registered as the saved state
     * provider under that key.
     */
    private val viewModel by viewModels<ThermostatSensorCalibrationViewModel> {
        FactoryWrapper {
            val key = ThermostatSensorCalibrationViewModel::class.java.name
            savedStateRegistry.consumeRestoredStateForKey(key)
            factory.create(args.deviceId.id).also {
                savedStateRegistry.registerSavedStateProvider(key, it)
            }
        }
    }

    /**
     * Binds to the root view returned by onCreateView, so it is only used from onViewCreated
     * onward.
     */
    private val binding by viewBinding(FragmentThermostatSensorCalibrationBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentThermostatSensorCalibrationBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyDefaultTopInsets()
        binding.cancelButton.applyBottomButtonInsets()
        binding.doneButton.applyBottomButtonInsets()

        viewModel.collectMessages { message ->
            when (message) {
                ThermostatSensorCalibrationMessage.NotModified,
                ThermostatSensorCalibrationMessage.SuccessfulChange -> {
                    goBack()
                }
                ThermostatSensorCalibrationMessage.UnknownError -> {
                    showDefaultError()
                }
            }
        }

        // Loading lasts while either initial offset is Incomplete. For example, if temperature is
        // Success and humidity is Incomplete, both sections stay hidden and Done is disabled. Once
        // neither is Incomplete, a section appears only if its offset is Success. If humidity ends
        // in any other state, only the temperature section shows and Done stays disabled.
        viewModel.collectState(
            ThermostatSensorCalibrationViewState::initialTemperatureOffset,
            ThermostatSensorCalibrationViewState::initialHumidityOffset,
            ThermostatSensorCalibrationViewState::isSaving
        ) { initialTemperatureOffset, initialHumidityOffset, isSaving ->
            val isLoading = initialTemperatureOffset is Incomplete ||
                initialHumidityOffset is Incomplete
            val isTemperatureReady = !isLoading && initialTemperatureOffset is Success
            val isHumidityReady = !isLoading && initialHumidityOffset is Success

            binding.loadingProgressIndicator.isVisible = isLoading
            binding.temperatureOffsetLayout.isVisible = isTemperatureReady
            binding.humidityOffsetLayout.isVisible = isHumidityReady
            binding.description.isVisible = !isLoading
            binding.savingProgressIndicator.setLoading(isSaving)
            binding.doneButton.isEnabled = !isSaving && isTemperatureReady && isHumidityReady
        }

        // A null offset means there is no value yet, so the label and slider keep their previous
        // contents.
        viewModel.collectState(ThermostatSensorCalibrationViewState::temperatureOffset) { temperatureOffset ->
            if (temperatureOffset != null) {
                binding.currentTemperatureOffsetValue.text = temperatureOffset.toString()
                binding.temperatureOffsetSlider.value = temperatureOffset.toFloat()
            }
        }

        // The range's first and last values become inclusive slider bounds. For example, -5..5
        // sets the slider to run from -5f to 5f and shows the labels "-5" and "5".
        viewModel.collectState(ThermostatSensorCalibrationViewState::temperatureOffsetRange) { temperatureOffsetRange ->
            if (temperatureOffsetRange != null) {
                binding.minTemperatureOffsetValue.text = temperatureOffsetRange.first.toString()
                binding.maxTemperatureOffsetValue.text = temperatureOffsetRange.last.toString()
                binding.temperatureOffsetSlider.valueFrom = temperatureOffsetRange.first.toFloat()
                binding.temperatureOffsetSlider.valueTo = temperatureOffsetRange.last.toFloat()
            }
        }

        viewModel.collectState(ThermostatSensorCalibrationViewState::humidityOffset) { humidityOffset ->
            if (humidityOffset != null) {
                binding.currentHumidityOffsetValue.text = humidityOffset.toString()
                binding.humidityOffsetSlider.value = humidityOffset.toFloat()
            }
        }

        viewModel.collectState(ThermostatSensorCalibrationViewState::humidityOffsetRange) { humidityOffsetRange ->
            if (humidityOffsetRange != null) {
                binding.minHumidityOffsetValue.text = humidityOffsetRange.first.toString()
                binding.maxHumidityOffsetValue.text = humidityOffsetRange.last.toString()
                binding.humidityOffsetSlider.valueFrom = humidityOffsetRange.first.toFloat()
                binding.humidityOffsetSlider.valueTo = humidityOffsetRange.last.toFloat()
            }
        }

        // roundToInt rounds halves toward positive infinity, so 2.5 sends 3 and -2.5 sends -2.
        binding.temperatureOffsetSlider.addListener { value ->
            viewModel.updateTemperatureOffset(value.roundToInt())
        }

        binding.humidityOffsetSlider.addListener { value ->
            viewModel.updateHumidityOffset(value.roundToInt())
        }

        // The outcome of saving comes back through the message collector above, not from this
        // call.
        binding.doneButton.setOnClickListener {
            viewModel.applySettings()
        }

        binding.cancelButton.setOnClickListener {
            goBack()
        }
    }

    /**
     * Cancel, NotModified and SuccessfulChange all leave the screen this same way.
     */
    private fun goBack() {
        findNavController().navigateUp()
    }
}
