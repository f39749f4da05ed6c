/*
 * Shows a screen for adding or editing one thermostat schedule setpoint, with heat and cool
 * temperature pickers, a start time picker and, when adding, a days row that opens a day picker.
 * User input goes straight to the view model through its change handlers, and the view is redrawn
 * only from view model state through collectState subscriptions. Pressing done asks for
 * confirmation and then calls updateSchedule. The view model replies with a message that either
 * closes the screen or shows an error. Whether the navigation args carry a setpoint key decides
 * edit mode, which picks the titles and dialog texts and hides the days row.
 */
package com.selrono.oneapp.control.thermostat.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.NavGraphDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.thermostat.schedules.bind
import com.selrono.oneapp.commissioning.thermostat.schedules.toggleTimePicker
import com.selrono.oneapp.commissioning.thermostat.schedules.updateStartTime
import com.selrono.oneapp.databinding.FragmentEditThermostatScheduleSetpointBinding
import com.selrono.oneapp.devices.TemperatureUtils
import com.selrono.oneapp.devices.scheduleModeStringRes
import com.selrono.oneapp.elements.HarmfulConfirmDialog
import com.selrono.oneapp.elements.OneActionDialog
import com.selrono.oneapp.elements.daypicker.DayPickerArgs
import com.selrono.oneapp.elements.daypicker.DayPickerFragmentArgs
import com.selrono.oneapp.elements.daypicker.stringRes
import com.selrono.oneapp.elements.daypicker.toFormattedString
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EditThermostatScheduleSetpointFragment: Hilt_EditThermostatScheduleSetpointFragment() {

    @Inject
    lateinit var factory: EditThermostatScheduleSetpointViewModel.Factory

    private val fragmentArgs by navArgs<EditThermostatScheduleSetpointFragmentArgs>()

    @VisibleForTesting
    internal val args by lazy { fragmentArgs.args }

    private val binding by viewBinding(FragmentEditThermostatScheduleSetpointBinding::bind)

    /**
     * A present key means an existing setpoint is being changed; the same key reaches the view
     * model as oldSetpointKey.
     */
    private val isEditMode by lazy { args.key != null }

    @VisibleForTesting
    internal val viewModel: EditThermostatScheduleSetpointViewModel by ViewModelLazy(
        EditThermostatScheduleSetpointViewModel::class,
        { viewModelStore },
        {
            // Runs only when the fragment's ViewModelStore has no instance yet, so creation and
            // registration happen once per store.
            FactoryWrapper {
                // The view model keeps its saved state in the registry under its class name
                val key = EditThermostatScheduleSetpointViewModel::class.java.name
                // Removes the restored entry for this key from the registry before the new
                // instance is registered under the same key.
                savedStateRegistry.consumeRestoredStateForKey(key)
                // The new instance is registered as the saved state provider, so its state is
                // written under the class-name key on the next save.
                factory.create(
                    deviceId = args.deviceId.id,
                    mode = args.mode,
                    oldSetpointKey = args.key
                ).also { savedStateRegistry.registerSavedStateProvider(key, it) }
            }
        }
    )

    private val title by lazy { if (isEditMode) R.string.edit_setpoint else R.string.add_new }

    private val confirmationTitle by lazy {
        if (isEditMode) R.string.update_setpoint_question else R.string.add_setpoint_s_question
    }

    private val confirmationBody by lazy {
        if (isEditMode) R.string.update_setpoint_confirmation_body else R.string.add_setpoint_confirmation_body
    }

    private val confirmationPositiveButton by lazy {
        if (isEditMode) R.string.update else R.string.add
    }

    /**
     * Read at click time, so the day picker always opens with the days currently held in state.
     */
    private val selectedDays
        get() = viewModel.currentState.days

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentEditThermostatScheduleSetpointBinding.inflate(
            inflater,
            container,
            false
        ).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The day picker returns its args as a bundle; the chosen days replace those in the view
        // model, and the days row then updates through the days subscription below.
        setFragmentResultListener("selected_days") { _, results ->
            viewModel.onDaysChanged(
                DayPickerFragmentArgs.fromBundle(results).dayPicker.selectedDays
            )
        }

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.toolbar.applyDefaultTopInsets()
        binding.doneButton.applyBottomButtonInsets()

        binding.title.setText(title)
        binding.timePickerContainer.errorText.setText(R.string.thermostat_schedule_time_conflict_error)

        binding.pickers.heatPicker.setValueChangeListener { viewModel.onHeatTemperatureChanged(it) }
        binding.pickers.coolPicker.setValueChangeListener { viewModel.onCoolTemperatureChanged(it) }

        binding.timePickerContainer.timePicker.setListener { viewModel.onTimeChanged(it) }

        // Taps on the shown time open or close the picker; the root is passed so the toggle can
        // act on the whole layout.
        binding.timePickerContainer.timeValueContainer.setOnClickListener {
            binding.timePickerContainer.toggleTimePicker(binding.root)
        }

        // Days can only be chosen when adding; in edit mode the row stays hidden and the days in
        // state are kept.
        binding.daysContainer.isVisible = !isEditMode

        binding.daysContainer.setOnClickListener {
            findNavController().safeNavigate(
                NavGraphDirections.actionToDaypicker(
                    DayPickerArgs(
                        selectedDays = selectedDays,
                        surtitle = getString(R.string.schedule)
                    )
                )
            )
        }

        binding.doneButton.setOnClickListener {
            // The schedule is saved only from the dialog's positive button; cancelling leaves
            // state untouched.
            showConfirmationDialog { viewModel.updateSchedule() }
        }

        // Pickers are rebound whenever the setpoint or units change. A null setpoint leaves the
        // pickers as they are, and null units fall back to the default units.
        viewModel.collectState(
            EditThermostatScheduleSetpointViewState::setpoint,
            EditThermostatScheduleSetpointViewState::temperatureUnits
        ) { setpoint, temperatureUnits ->
            setpoint?.let {
                binding.pickers.bind(
                    setpoint = it,
                    temperatureUnit = temperatureUnits ?: TemperatureUtils.getDefaultTemperatureUnits()
                )
            }
        }

        viewModel.collectState(EditThermostatScheduleSetpointViewState::days) { days ->
            binding.daysValue.text = days.toFormattedString(requireContext())
        }

        viewModel.collectState(EditThermostatScheduleSetpointViewState::startTime) { startTime ->
            binding.timePickerContainer.updateStartTime(startTime)
        }

        // INVISIBLE rather than GONE keeps the indicator's space, so the layout does not shift
        // while loading.
        viewModel.collectState(EditThermostatScheduleSetpointViewState::loading) { isLoading ->
            binding.progressIndicator.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        }

        // Done is enabled only with a setpoint, at least one day and no save in progress. For
        // example, once loading turns true during a save, the button is disabled until loading
        // ends.
        viewModel.collectState(
            EditThermostatScheduleSetpointViewState::setpoint,
            EditThermostatScheduleSetpointViewState::days,
            EditThermostatScheduleSetpointViewState::loading
        ) { setpoint, days, isLoading ->
            binding.doneButton.isEnabled = setpoint != null && days.isNotEmpty() && !isLoading
        }

        viewModel.collectMessages {
            // Success closes the screen. A day limit error lists the days concerned, and any other
            // failure shows the default error.
            when (it) {
                EditThermostatScheduleSetpointMessage.Success -> findNavController().navigateUp()
                is EditThermostatScheduleSetpointMessage.DayLimitExceededError -> showDayLimitExceededErrorDialog(it)
                EditThermostatScheduleSetpointMessage.UnknownError -> showDefaultError()
            }
        }
    }

    /**
     * Title, body and positive label all follow isEditMode, so adding and updating share this one
     * dialog.
     */
    private fun showConfirmationDialog(onPositive: () -> Unit) {
        HarmfulConfirmDialog(requireActivity()).apply {
            setTitle(confirmationTitle)
            setBody(confirmationBody)
            setPositive(confirmationPositiveButton, onPositive)
            setNegative(R.string.cancel)
        }.show()
    }

    private fun showDayLimitExceededErrorDialog(message: EditThermostatScheduleSetpointMessage.DayLimitExceededError) {
        // The body names the schedule mode and the days from the message, sorted in their natural
        // order and joined with the default ", " separator.
        val body = getString(
            R.string.schedule_limit_reached_body_format,
            getString(args.mode.scheduleModeStringRes),
            message.days
                .sorted()
                .joinToString { getString(it.stringRes) }
        )

        OneActionDialog(requireContext()).apply {
            setTitle(R.string.schedule_limit_reached)
            setBody(body)
            setPositive(R.string.okay)
        }.show()
    }
}
