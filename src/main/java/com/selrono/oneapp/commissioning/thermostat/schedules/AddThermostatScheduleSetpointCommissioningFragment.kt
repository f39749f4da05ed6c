/*
 * Commissioning screen where the user picks a start time and heat and/or cool temperatures for one
 * time-of-day slot of a thermostat schedule, then adds that setpoint to a schedule held in a
 * shared view model. Picker listeners push edits into the screen's own view model, and its state
 * flows back to redraw the pickers and to check the start time against start times already in the
 * shared schedule for the same mode. A clashing time disables Next at once and shows an error
 * after a 250 ms settle. The shared schedule is also watched so the commissioning component's
 * setup flag tracks whether any setpoint exists.
 */
package com.selrono.oneapp.commissioning.thermostat.schedules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.CommissioningFragment
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.databinding.FragmentAddThermostatScheduleSetpointBinding
import com.selrono.oneapp.databinding.IncludeTemperaturePickersBinding
import com.selrono.oneapp.databinding.IncludeTimePickerContainerBinding
import com.selrono.oneapp.devices.TemperatureUtils
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.devices.model.TemperatureUnit
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.format
import com.selrono.oneapp.extensions.navGraphViewModel
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalTime
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddThermostatScheduleSetpointCommissioningFragment :
    Hilt_AddThermostatScheduleSetpointCommissioningFragment() {

    private val binding by viewBinding(FragmentAddThermostatScheduleSetpointBinding::bind)

    @Inject
    lateinit var factory: AddThermostatScheduleSetpointCommissioningViewModel.Factory
    @Inject
    lateinit var scheduleViewModelFactory: ThermostatScheduleCommissioningViewModel.Factory

    private val args by navArgs<AddThermostatScheduleSetpointCommissioningFragmentArgs>()
    /**
     * Built from the navigation args, so this screen's state starts from the chosen time of day
     * and schedule mode.
     */
    private val viewModel by viewModel<AddThermostatScheduleSetpointCommissioningViewModel> {
        factory.create(args.timeOfDay, args.scheduleMode)
    }

    /**
     * Tied to commissioning_graph and created for this device id, so the schedule being assembled
     * is reachable from other commissioning steps, not just this screen.
     */
    private val scheduleViewModel by navGraphViewModel<ThermostatScheduleCommissioningViewModel>(R.id.commissioning_graph) {
        scheduleViewModelFactory.create(args.deviceId.id)
    }

    /**
     * A getter, so each read builds a fresh mapped flow over the view model state.
     */
    private val startTime: Flow<LocalTime> get() = viewModel.state.map { it.setpoint.startTime }

    /**
     * Only inflates. The binding delegate later binds to this root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentAddThermostatScheduleSetpointBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skipping moves on without writing any setpoint to the shared schedule.
        binding.skipButton.setOnClickListener {
            navigate(CommissioningDirection.Yes)
        }

        binding.bottomButtons.backButton.setOnClickListener { findNavController().navigateUp() }
        // The setpoint is stored before navigating, so the next step already sees it in the shared
        // schedule.
        binding.bottomButtons.nextButton.setOnClickListener {
            scheduleViewModel.addSetpoint(
                args.timeOfDay, getCurrentState(viewModel).setpoint
            )
            performAction(
                CommissioningAction.UpdateComponent(
                    CommissioningComponent.ThermostatScheduleSetup(
                        setup = true
                    )
                )
            )
            navigate(CommissioningDirection.Yes)
        }

        applyDefaultTopInsets(binding.toolbar)
        applyBottomButtonInsets(binding.bottomButtons.backButton)
        applyBottomButtonInsets(binding.bottomButtons.nextButton)

        binding.pickers.heatPicker.setValueChangeListener { temperature ->
            viewModel.onHeatTemperatureChanged(temperature)
        }

        binding.pickers.coolPicker.setValueChangeListener { temperature ->
            viewModel.onCoolTemperatureChanged(temperature)
        }

        binding.timePickerContainer.timePicker.setListener { time ->
            viewModel.onTimeChanged(time)
        }

        // Tapping the time row opens or closes the wheel picker.
        binding.timePickerContainer.timeValueContainer.setOnClickListener {
            binding.timePickerContainer.toggleTimePicker(binding.root)
        }

        // Exhaustive over TimeOfDay, so a new value needs its own prompt string here.
        val timeOfDayStringRes = when (args.timeOfDay) {
            TimeOfDay.WAKE_UP -> R.string.add_thermostat_schedule_wake_up_question_format
            TimeOfDay.LEAVE -> R.string.add_thermostat_schedule_leave_question_format
            TimeOfDay.ARRIVE -> R.string.add_thermostat_schedule_arrive_question_format
            TimeOfDay.SLEEP -> R.string.add_thermostat_schedule_sleep_question_format
        }

        // AUTO shows both pickers, so the prompt asks for a range. The word is lowercased because
        // it is inserted mid-sentence into the format string.
        val scheduleModeString = when (args.scheduleMode) {
            ThermostatMode.AUTO -> getString(R.string.temperature_range)
            else -> getString(R.string.temperature)
        }
        binding.schedulePrompt.text = getString(
            timeOfDayStringRes,
            scheduleModeString.lowercase(Locale.getDefault())
        )
        binding.timePickerContainer.errorText.setText(R.string.thermostat_schedule_time_conflict_error)

        // Redraws the pickers whenever the setpoint changes, using the default temperature unit.
        collectState(viewModel, AddThermostatScheduleSetpointCommissioningViewState::setpoint) {
            binding.pickers.bind(it)
        }

        // distinctUntilChanged skips repeated times. The label and wheel are updated, then
        // uniqueness is computed and Next is toggled before the debounce. Only the error text
        // waits for the time to settle.
        val newTimeIsUniqueFlow = startTime
            .distinctUntilChanged()
            .onEach { startTime ->
                binding.timePickerContainer.updateStartTime(startTime)
            }.map { newTime ->
                // Start times already used by this mode's schedule
                val currentStartTimes = getCurrentState(scheduleViewModel).scheduleInProgress
                    .filter { (key, _) -> key.first == args.scheduleMode }
                    .values
                    .map { it.startTime }
                // Example: the HEAT schedule already holds 07:00 and 18:00. Picking 07:00 yields
                // false, which disables Next, and the error appears once no new time arrives for
                // 250 ms.
                newTime !in currentStartTimes.toSet()
            }.onEach { newTimeIsUnique ->
                binding.bottomButtons.nextButton.isEnabled = newTimeIsUnique
            }.debounce(250L) // Wait for the time input get settled before showing an error to the user.

        // Collection runs only while the view is at least STARTED and is cancelled with the view
        // lifecycle. That keeps binding access within the view's lifetime.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                newTimeIsUniqueFlow.collect { newTimeIsUnique ->
                    TransitionManager.beginDelayedTransition(binding.root)
                    binding.timePickerContainer.errorText.isGone = newTimeIsUnique
                }
            }
        }

        // Runs during view creation, before the uniqueness flow is collected at STARTED. Whatever
        // it removes is therefore absent from the start-time comparison.
        scheduleViewModel.deleteSetpoint(args.scheduleMode, args.timeOfDay)

        // The setup flag mirrors whether the shared schedule is non-empty, so emptying it reports
        // setup as false.
        collectState(scheduleViewModel, ThermostatScheduleCommissioningViewState::scheduleInProgress) {
            performAction(
                CommissioningAction.UpdateComponent(
                    CommissioningComponent.ThermostatScheduleSetup(
                        setup = it.isNotEmpty()
                    )
                )
            )
        }
    }
}

/**
 * Flips wheel visibility. The delayed transition on rootView animates the resulting layout change.
 */
fun IncludeTimePickerContainerBinding.toggleTimePicker(rootView: ViewGroup) {
    TransitionManager.beginDelayedTransition(rootView)
    val showTimePicker = !timePicker.isVisible
    timePicker.isVisible = showTimePicker
    // The arrow turns to 180 degrees when the wheel opens and back to 0 when it closes, over 300
    // ms.
    val rotation = if (showTimePicker) 180f else 0f
    startTimeArrow.animate().rotation(rotation).setDuration(300).start()
}

/**
 * The text label always follows the state. The wheel is set only when it is not scrolling, so a
 * state update echoing the user's own scroll does not reset the wheel mid-gesture.
 */
fun IncludeTimePickerContainerBinding.updateStartTime(time: LocalTime) {
    timeValue.text = time.format(timeValue.context)
    if (!timePicker.isScrolling) {
        timePicker.setTime(time)
    }
}

/**
 * The heat picker shows for AUTO or HEAT and the cool picker for AUTO or COOL. For example, a Cool
 * setpoint shows only the cool picker, set to its temperature in the given unit. Any other
 * setpoint type throws IllegalArgumentException.
 */
fun IncludeTemperaturePickersBinding.bind(setpoint: ThermostatScheduleSetpoint, temperatureUnit: TemperatureUnit = TemperatureUtils.getDefaultTemperatureUnits()) {
    heatPicker.isVisible = setpoint.mode == ThermostatMode.AUTO || setpoint.mode == ThermostatMode.HEAT
    coolPicker.isVisible = setpoint.mode == ThermostatMode.AUTO || setpoint.mode == ThermostatMode.COOL

    when (setpoint) {
        is ThermostatScheduleSetpoint.Heat -> heatPicker.value = setpoint.temperature.withUnits(temperatureUnit)
        is ThermostatScheduleSetpoint.Cool -> coolPicker.value = setpoint.temperature.withUnits(temperatureUnit)
        is ThermostatScheduleSetpoint.Auto -> {
            heatPicker.value = setpoint.heatTemperature.withUnits(temperatureUnit)
            coolPicker.value = setpoint.coolTemperature.withUnits(temperatureUnit)
        }
        else -> throw IllegalArgumentException("Unexpected value: ${setpoint.mode}")
    }
}
