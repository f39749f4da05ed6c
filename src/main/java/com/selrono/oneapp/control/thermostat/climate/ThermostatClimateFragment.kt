/*
 * Shows a thermostat's current readings and lets the user change its setpoints, HVAC mode, fan
 * mode and fan circulation time. Device state comes in through viewModel.collectState and is drawn
 * by updateDisplay, which fills both the display page and the controls page of one flipper. User
 * input goes back out as calls to viewModel's update methods. A separate climateViewModel only
 * tracks which flipper page is showing; the controls button and back presses switch it. The
 * controls' adapters are built before any state is collected, because updateControls uses them on
 * every device update.
 */
package com.selrono.oneapp.control.thermostat.climate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.control.thermostat.ThermostatControlTabHostFragmentDirections
import com.selrono.oneapp.control.thermostat.ThermostatControlViewState
import com.selrono.oneapp.databinding.FragmentThermostatClimateControlBinding
import com.selrono.oneapp.databinding.IncludeThermostatClimateControlsBinding
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.TemperatureUtils
import com.selrono.oneapp.devices.actionRes
import com.selrono.oneapp.devices.format
import com.selrono.oneapp.devices.imageRes
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.FanMode
import com.selrono.oneapp.domain.devices.model.FanRunStatus
import com.selrono.oneapp.domain.devices.model.Temperature
import com.selrono.oneapp.domain.devices.model.TemperatureUnit
import com.selrono.oneapp.domain.devices.model.ThermostatHoldStatus
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.model.ThermostatWorkStatus
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.domain.devices.thermostat.allowedModes
import com.selrono.oneapp.domain.devices.thermostat.normalize
import com.selrono.oneapp.domain.extensions.weekDay
import com.selrono.oneapp.elements.GridSpacingItemDecoration
import com.selrono.oneapp.elements.addListener
import com.selrono.oneapp.elements.daypicker.stringRes
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.format
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.home.adapter.thermostat.ThermostatSensorAdapter
import com.selrono.oneapp.home.adapter.thermostat.mapToSensorItems
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

@AndroidEntryPoint
class ThermostatClimateFragment : Hilt_ThermostatClimateFragment() {

	/**
	 * DISPLAY_INDEX and CONTROL_INDEX are child positions in binding.flipper; SYSTEM_OFF_INDEX and
	 * SET_POINTS_INDEX are child positions in binding.setPointFlipper.
	 */
	companion object {
		private const val DISPLAY_INDEX = 0
		private const val CONTROL_INDEX = 1

		private const val SYSTEM_OFF_INDEX = 0
		private const val SET_POINTS_INDEX = 1
	}

	@Inject
	lateinit var climateFactory: ThermostatClimateViewModel.Factory

	private val binding by viewBinding(FragmentThermostatClimateControlBinding::bind)
	/**
	 * The return value of consumeRestoredStateForKey is ignored, so any state restored under the
	 * class-name key is cleared and not passed to the new view model, which then registers itself
	 * as the provider under that same key.
	 */
	private val climateViewModel by viewModels<ThermostatClimateViewModel> { FactoryWrapper {
		val name = ThermostatClimateViewModel::class.java.name

		savedStateRegistry.consumeRestoredStateForKey(name)

		climateFactory.create().apply {
			savedStateRegistry.registerSavedStateProvider(name, this)
		}
	} }

	/**
	 * Both adapters are assigned in controlsInitialSetup and only read after it, in updateControls
	 * and the span lookup.
	 */
	private lateinit var sensorsAdapter: ThermostatSensorAdapter
	private lateinit var hvacAdapter: HvacModeAdapter

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return FragmentThermostatClimateControlBinding.inflate(inflater, container, false).root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		applyDefaultTopInsets(view)

		binding.controlsButton.setOnClickListener {
			climateViewModel.updateMode(ThermostatClimateMode.Control)
		}

		// Must run before the collectState calls below, since a device update calls
		// updateControls, which needs the lateinit adapters.
		binding.controls.controlsInitialSetup()

		// Picker changes go straight to viewModel; setupMode writes these pickers back whenever a
		// new device state arrives.
		binding.heatPicker.setValueChangeListener {
			viewModel.updateHeatSetpoint(it)
		}

		binding.coolPicker.setValueChangeListener {
			viewModel.updateCoolSetpoint(it)
		}

		// setupHoldStatus makes this clickable only when the mode is not ECO and a next schedule
		// setpoint exists.
		binding.holdIndicator.setOnClickListener {
			val id = viewModel.getCurrentState().selectedDeviceId
			findNavController().navigate(ThermostatControlTabHostFragmentDirections.actionThermostatControlToHolds(DeviceIdParcel(id)))
		}

		// Only Success values are drawn, so other states leave the last drawn device on screen.
		viewModel.collectState(ThermostatControlViewState::device) {
			if (it is Success) {
				updateDisplay(it.value)
			}
		}

		// Hold text depends on all four values, so it is rebuilt whenever any one of them changes.
		viewModel.collectState(
			ThermostatControlViewState::mode,
			ThermostatControlViewState::holdStatus,
			ThermostatControlViewState::nextScheduleSetpoint,
			ThermostatControlViewState::deviceTime,
		) { mode, status, setpoint, time ->
			setupHoldStatus(mode, status, setpoint, time)
		}

		climateViewModel.collectState(ThermostatClimateViewState::mode) { mode ->
			val index = when (mode) {
				ThermostatClimateMode.Display -> DISPLAY_INDEX
				ThermostatClimateMode.Control -> CONTROL_INDEX
			}
			binding.flipper.updateDisplayedChild(index)
		}
	}

	/**
	 * Returning true consumes back, taking the user from the controls page to the display page;
	 * false lets the caller handle it.
	 */
	override fun onBackPressed(): Boolean {
		return if (climateViewModel.getCurrentState().mode == ThermostatClimateMode.Control) {
			climateViewModel.updateMode(ThermostatClimateMode.Display)
			true
		} else {
			false
		}
	}

	/**
	 * Each reading comes from an optional device component, and a missing one is handled per
	 * field: temperature keeps its old text, while fan and humidity labels are hidden.
	 */
	private fun updateDisplay(device: Device) {
		val unit = device[Component.TemperatureUnit.Key]?.unit

		val temperature = device[Component.Temperature.Key]?.temperature
		if (temperature != null) {
			setupTemperature(temperature, unit)
		}

		val fanRunStatus = device[Component.FanRunStatus.Key]?.status
		setupFanRunStatus(fanRunStatus)

		val humidity = device[Component.Humidity.Key]?.percentage
		setupHumidity(humidity)

		val mode = device[Component.ThermostatMode.Key]?.mode
		val status = device[Component.ThermostatWorkStatus.Key]?.status
		binding.mode.setImageResource(mode.imageRes(status))
		when (status) {
			// Heating and cooling get a gradient background; any other status, including null,
			// clears it with resource 0.
			ThermostatWorkStatus.Heating -> binding.flipper.setBackgroundResource(R.drawable.gradient_control_heat)
			ThermostatWorkStatus.Cooling -> binding.flipper.setBackgroundResource(R.drawable.gradient_control_cool)
			else -> binding.flipper.setBackgroundResource(0)
		}

		setupMode(device, unit)
		binding.controls.updateControls(device)
	}

	private fun setupTemperature(temperature: Temperature, units: TemperatureUnit?) {
		// A device without a unit component falls back to the app default unit.
		val tempUnits = units ?: TemperatureUtils.getDefaultTemperatureUnits()
		val tempString = temperature.format(tempUnits, "")

		binding.temperature.text = tempString
	}

	private fun setupFanRunStatus(fanRunStatus: FanRunStatus?) {
		if (fanRunStatus != null) {
			binding.fanState.visibility = View.VISIBLE
			val stringResId = when (fanRunStatus) {
				FanRunStatus.On -> R.string.on
				FanRunStatus.Off -> R.string.idle
			}
			binding.fanState.text = getString(stringResId)
		} else {
			binding.fanState.visibility = View.GONE
		}
	}

	private fun setupHumidity(humidity: Int?) {
		if (humidity != null) {
			binding.humidityState.visibility = View.VISIBLE
			binding.humidityState.text = getString(R.string.percent_template, humidity.toString())
		} else {
			binding.humidityState.visibility = View.GONE
		}
	}

	private fun setupMode(device: Device, units: TemperatureUnit?) {
		val tempUnit = units ?: TemperatureUtils.getDefaultTemperatureUnits()
		val mode = device[Component.ThermostatMode.Key]?.mode?.normalize(
			device[Component.ThermostatSystemType.Key]?.systemType
		)
		val isEco = device[Component.ThermostatMode.Key]?.mode == ThermostatMode.ECO
		// Branching uses the mode normalized against the system type, but isEco checks the raw
		// mode, so an ECO device shows the pickers of the mode it normalizes to, with both
		// disabled below. Null or any unlisted mode shows the system-off page.
		when (mode) {
			ThermostatMode.HEAT -> {
				binding.setPointFlipper.updateDisplayedChild(SET_POINTS_INDEX)
				val heatTemp =
					device[Component.ThermostatSetpointHeatMode.Key]
						?.setpoint?.withUnits(tempUnit)
				// A missing setpoint keeps the picker's previous value rather than clearing it.
				if (heatTemp != null) binding.heatPicker.value = heatTemp

				binding.heatPicker.visibility = View.VISIBLE
				binding.coolPicker.visibility = View.GONE
			}
			ThermostatMode.COOL -> {
				binding.setPointFlipper.updateDisplayedChild(SET_POINTS_INDEX)
				val coolTemp =
					device[Component.ThermostatSetpointCoolMode.Key]
						?.setpoint?.withUnits(tempUnit)
				if (coolTemp != null) binding.coolPicker.value = coolTemp

				binding.heatPicker.visibility = View.GONE
				binding.coolPicker.visibility = View.VISIBLE
			}
			ThermostatMode.AUTO -> {
				binding.setPointFlipper.updateDisplayedChild(SET_POINTS_INDEX)
				// Auto mode fills both pickers from one component; if it is absent, both keep
				// their old values but are still shown.
				device[Component.ThermostatSetpointAutoMode.Key]?.let {
					binding.heatPicker.value = it.heatSetpoint.withUnits(tempUnit)
					binding.coolPicker.value = it.coolSetpoint.withUnits(tempUnit)
				}

				binding.heatPicker.visibility = View.VISIBLE
				binding.coolPicker.visibility = View.VISIBLE
			}
			else -> binding.setPointFlipper.updateDisplayedChild(SYSTEM_OFF_INDEX)
		}

		binding.heatPicker.isEnabled = !isEco
		binding.coolPicker.isEnabled = !isEco
	}

	private fun setupHoldStatus(
		mode: ThermostatMode?,
		holdStatus: ThermostatHoldStatus?,
		nextSetpoint: ThermostatScheduleSetpoint?,
		deviceTime: LocalDateTime?
	) {
		val isEco = mode == ThermostatMode.ECO
		// Eco wins first, then a temporary hold with both a next setpoint and device time gives
		// "until" text, else the hold status's own string. Example: next setpoint is today at
		// 18:00 and the device time is 14:30, so the text shows 18:00. At 19:00 that start has
		// passed, so it reads "next" plus the weekday, meaning a week later. A setpoint on another
		// day shows just that day's name.
		val holdStatusText = when {
			isEco -> getString(R.string.permanent_hold)
			holdStatus == ThermostatHoldStatus.Temporary && nextSetpoint != null && deviceTime != null -> {
				val time = if (nextSetpoint.day == deviceTime.toLocalDate().weekDay) {
					when {
						nextSetpoint.startTime >= deviceTime.toLocalTime() -> nextSetpoint.startTime.format(requireContext())
						else -> getString(R.string.next_s, getString(nextSetpoint.day.stringRes))
					}
				} else {
					getString(nextSetpoint.day.stringRes)
				}
				getString(R.string.until_s, time)
			}
			else -> getString(holdStatus.actionRes)
		}

		binding.holdIndicator.text = holdStatusText
		// The arrow is GONE when hidden, while the indicator and disclaimer use isInvisible and
		// keep their layout space; eco swaps the indicator for the disclaimer.
		binding.holdIndicatorArrow.isVisible = isEco == false && nextSetpoint != null
		binding.holdIndicator.isInvisible = isEco == true
		binding.holdIndicator.isClickable = isEco == false && nextSetpoint != null
		binding.ecoDisclaimer.isInvisible = isEco == false
	}

	private fun IncludeThermostatClimateControlsBinding.controlsInitialSetup() {
		sensorsAdapter = ThermostatSensorAdapter()
		sensors.adapter = sensorsAdapter
		sensors.addItemDecoration(GridSpacingItemDecoration(requireContext(), R.dimen.spacing_normal))
		sensors.itemAnimator = null

		hvacAdapter = HvacModeAdapter {
			viewModel.updateHvacMode(it.mode)
		}
		hvacMode.adapter = hvacAdapter
		hvacMode.itemAnimator = null
		hvacMode.addItemDecoration(GridSpacingItemDecoration(requireContext(), R.dimen.spacing_small))

		(hvacMode.layoutManager as GridLayoutManager).apply {
			spanCount = 2
			// The grid has two columns, and an odd count makes the last item span both. Example:
			// five modes fill two rows of pairs, then position 4 takes the full width.
			spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
				override fun getSpanSize(position: Int): Int {
					return if (position == hvacAdapter.itemCount - 1 && hvacAdapter.itemCount % 2 != 0) 2 else 1
				}
			}
		}

		fanModeOn.toggle.text = getString(R.string.on)
		fanModeAuto.toggle.text = getString(R.string.auto)

		// The toggles ignore their own taps; tapping the row sends a fan mode only when it is not
		// already checked. The checked state changes only when updateControls gets new device
		// data.
		fanModeOn.toggle.isClickable = false
		fanModeOn.root.setOnClickListener {
			if (!fanModeOn.toggle.isChecked) {
				viewModel.updateFanMode(FanMode.ON)
			}
		}
		fanModeAuto.toggle.isClickable = false
		fanModeAuto.root.setOnClickListener {
			if (!fanModeAuto.toggle.isChecked) {
				viewModel.updateFanMode(FanMode.AUTO)
			}
		}

		// The slider's float value is cut to whole units before it is sent.
		circulateSlider.addListener {
			viewModel.updateFanRunTime(it.toInt())
		}
	}

	private fun IncludeThermostatClimateControlsBinding.updateControls(device: Device) {
		// Sensors are only listed when at least one of them is not internal.
		val allSensors = device.mapToSensorItems()
		val sensorItems = if (allSensors.any { !it.isInternal }) allSensors else emptyList()

		// The column count is the sensor count, at least 1 and capped by the configured integer.
		// Example: 2 sensors with 3 configured columns gives 2 columns; 0 sensors gives 1, because
		// GridLayoutManager rejects a span count below 1.
		val maxSpanCount = max(sensorItems.size, 1)
		val defaultSpanCount = resources.getInteger(R.integer.thermostat_sensors_columns)
		(sensors.layoutManager as GridLayoutManager).spanCount = min(maxSpanCount, defaultSpanCount)
		sensorsAdapter.updateData(sensorItems)
		sensorsGroup.isVisible = sensorItems.isNotEmpty()

		val currentMode = device[Component.ThermostatMode.Key]?.mode
		val systemType = device[Component.ThermostatSystemType.Key]?.systemType
		// Allowed modes are ordered heat, cool, auto, eco, emergency, with OFF always last; an
		// unknown system type yields no mode items.
		val hvacModes = systemType?.allowedModes
			?.sortedBy {
				when (it) {
					ThermostatMode.HEAT -> 0
					ThermostatMode.COOL -> 1
					ThermostatMode.AUTO -> 2
					ThermostatMode.ECO -> 3
					ThermostatMode.EMERGENCY -> 4
					ThermostatMode.OFF -> Int.MAX_VALUE
				}
			} ?: emptyList()

		// Selection compares against the raw, unnormalized device mode.
		hvacAdapter.updateData(hvacModes.map { HvacModeItem(it, it == currentMode) })

		val fanMode = device[Component.FanMode.Key]?.mode
		fanModeOn.toggle.isChecked = fanMode == FanMode.ON
		fanModeAuto.toggle.isChecked = fanMode == FanMode.AUTO

		// A missing run time shows as 0 on both the slider and the label.
		val runTime = device[Component.FanRunTime.Key]?.time?.value ?: 0
		circulateSlider.value = runTime.toFloat()
		circulateLabel.text = getString(R.string.circulate_fan_label, runTime)
	}
}
