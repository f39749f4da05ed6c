/*
 * Shows and edits a thermostat's filter replacement reminder: whether it counts runtime hours or
 * calendar months, how many of them, and the remaining runtime or replacement date. setupViews
 * wires static labels and click handlers once, and bindViewModel then redraws the rows and picker
 * from slices of the view model state. User actions go back as view model calls
 * (updateRemindBasedOn, onTimePicked, resetReplacementTime, applyChanges). A save or error message
 * closes the screen.
 */
package com.selrono.oneapp.devices.settings.thermostat.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import com.selrono.oneapp.R
import com.selrono.oneapp.common.extensions.TimeFormatterUtil
import com.selrono.oneapp.databinding.FragmentThermostatFilterReplacementBinding
import com.selrono.oneapp.domain.devices.model.FilterReplacementRemindType
import com.selrono.oneapp.domain.devices.model.values
import com.selrono.oneapp.elements.BottomMenuDialog
import com.selrono.oneapp.elements.OneActionDialog
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.setDisplayItems
import com.selrono.oneapp.extensions.themeColor
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ThermostatFilterReplacementFragment : Hilt_ThermostatFilterReplacementFragment() {

    @Inject
    lateinit var factory: ThermostatFilterReplacementViewModel.Factory

    val args: ThermostatFilterReplacementFragmentArgs by navArgs()

    /**
     * The view model is built by the injected factory for the device id from the navigation
     * arguments, so this lambda can run only after Hilt injection and with the arguments present.
     */
    private val viewModel: ThermostatFilterReplacementViewModel by viewModel {
        factory.create(args.deviceId.id)
    }

    /**
     * The binding wraps the root view that onCreateView inflated rather than inflating a second
     * copy, so it is usable only while that view exists.
     */
    val binding: FragmentThermostatFilterReplacementBinding by viewBinding(FragmentThermostatFilterReplacementBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentThermostatFilterReplacementBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        bindViewModel()
    }

    private fun setupViews() {
        binding.toolbar.applyDefaultTopInsets()

        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()

        binding.bottomButtons.backButton.setText(R.string.cancel)
        binding.bottomButtons.nextButton.setText(R.string.done)

        binding.remindBasedOn.label.setText(R.string.remind_based_on)
        binding.remindTime.label.setText(R.string.remind_me)

        binding.reminderInfo.description.setTextColor(requireContext().themeColor(R.attr.colorError))

        binding.remindBasedOn.root.setOnClickListener {
            showRemindTypeDialog()
        }

        // Toggles the picker's visibility and rotates the arrow to 180 degrees when open and back
        // to 0 when closed; the delayed transition animates the layout change.
        binding.remindTime.root.setOnClickListener {
            val isVisible = binding.remindTimePicker.isVisible.not()

            TransitionManager.beginDelayedTransition(binding.root)
            binding.remindTimePicker.isVisible = isVisible
            binding.remindTime.dropdownArrow.animate()
                .rotation(if (isVisible) 180.0f else 0.0f)
                .setDuration(300)
                .start()
        }

        // Keeps the picker from wrapping from its last entry back to its first.
        binding.remindTimePicker.wrapSelectorWheel = false
        // newVal is the picker index, so the view model gets a position in remindType.values
        // rather than a number of hours or months.
        binding.remindTimePicker.setOnValueChangedListener { _, _, newVal ->
            viewModel.onTimePicked(newVal)
        }

        // The info row only displays values, and its warning text stays hidden until the debounced
        // shouldReplaceFilter flow below emits true.
        binding.reminderInfo.root.isEnabled = false
        binding.reminderInfo.description.isVisible = false

        binding.resetReminder.setOnClickListener {
            showResetDialog()
        }

        binding.bottomButtons.backButton.setOnClickListener {
            // Cancel leaves without calling applyChanges, so unsaved picks are dropped.
            findNavController().navigateUp()
        }
        binding.bottomButtons.nextButton.setOnClickListener {
            // The screen does not close here; it closes when the view model sends SaveSuccess or
            // UnknownError.
            viewModel.applyChanges()
        }
    }

    private fun bindViewModel() {
        // Depends only on the remind type, so the labels and warning wording switch between the
        // runtime and calendar forms when the type changes.
        viewModel.collectState(ThermostatFilterReplacementViewState::currentRemindType) { remindType ->
            binding.remindBasedOn.secondaryLabel.setText(remindType.stringRes)
            binding.reminderInfo.label.setText(
                when (remindType) {
                    FilterReplacementRemindType.RuntimeHours -> R.string.remaining_runtime
                    FilterReplacementRemindType.CalendarMonths -> R.string.replacement_date
                }
            )
            binding.reminderInfo.description.setText(
                when (remindType) {
                    FilterReplacementRemindType.RuntimeHours -> R.string.reminder_reached_runtime
                    FilterReplacementRemindType.CalendarMonths -> R.string.reminder_reached_calendar
                }
            )
        }

        viewModel.collectState(
            ThermostatFilterReplacementViewState::currentRemindType,
            ThermostatFilterReplacementViewState::currentRemindValue
        ) { remindType, remindValue ->
            binding.remindTime.secondaryLabel.setText(
                when (remindType) {
                    FilterReplacementRemindType.RuntimeHours -> getString(R.string.remind_me_hours, remindValue)
                    FilterReplacementRemindType.CalendarMonths -> {
                        // remindValue is both the plural quantity and the format argument, so a
                        // value of 1 picks the singular form.
                        resources.getQuantityString(R.plurals.remind_me_months, remindValue, remindValue)
                    }
                }
            )

            val pickerUnit = when (remindType) {
                FilterReplacementRemindType.RuntimeHours -> R.plurals.hour
                FilterReplacementRemindType.CalendarMonths -> R.plurals.month
            }

            // The picker shows remindType.values with unit labels, and its value is an index into
            // that list. For example, with values [a, b, c] and remindValue b, the index is 1. A
            // remindValue not in the list gives indexOf -1, which is coerced to 0. The first entry
            // is then shown, but the state is not changed until the user picks.
            val values = remindType.values
            binding.remindTimePicker.setDisplayItems(
                values.map { binding.remindTimePicker.resources.getQuantityString(pickerUnit, it, it) }
            )
            binding.remindTimePicker.value = values.indexOf(remindValue).coerceAtLeast(0)
        }

        viewModel.collectState(
            ThermostatFilterReplacementViewState::currentRemindType,
            ThermostatFilterReplacementViewState::remainingRuntimeHours,
            ThermostatFilterReplacementViewState::replacementDate
        ) { remindType, remainingRuntimeHours, replacementDate ->
            binding.reminderInfo.secondaryLabel.text = when (remindType) {
                FilterReplacementRemindType.RuntimeHours -> {
                    // A null runtime or date shows an empty label instead of a placeholder.
                    remainingRuntimeHours?.let { resources.getQuantityString(R.plurals.hour, it, it) }.orEmpty()
                }
                FilterReplacementRemindType.CalendarMonths -> {
                    replacementDate?.format(TimeFormatterUtil.dateFormatter).orEmpty()
                }
            }
        }

        // Toggle the replacement warning once the state has settled, only while the view is started
        val shouldReplaceFilter = viewModel.state
            .map { it.shouldReplaceFilter }
            .distinctUntilChanged()
            .debounce(250)
        // The same view lifecycle owner is used for the scope and the state check, so collection
        // stops when the view is destroyed and pauses below STARTED. The 250 ms debounce means
        // quick flips only show the last value.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                shouldReplaceFilter.collect {
                    TransitionManager.beginDelayedTransition(binding.root)

                    binding.reminderInfo.description.isVisible = it
                }
            }
        }

        // Both messages pop back, so an error closes the screen without its own notice. exhaustive
        // makes a newly added message type fail to compile until it is handled here.
        viewModel.collectMessages {
            when (it) {
                ThermostatFilterReplacementMessage.UnknownError,
                ThermostatFilterReplacementMessage.SaveSuccess -> findNavController().navigateUp()
            }.exhaustive
        }
    }

    private fun showRemindTypeDialog() {
        // Lists both remind types in a fixed order, labelled through stringRes. The chosen type
        // goes to updateRemindBasedOn, and the state collectors above then redraw the labels and
        // picker.
        BottomMenuDialog(
            requireContext(),
            listOf(FilterReplacementRemindType.RuntimeHours, FilterReplacementRemindType.CalendarMonths)
        ) { remindType ->
            getString(remindType.stringRes)
        }.apply {
            setItemListener { _, replacementType ->
                viewModel.updateRemindBasedOn(replacementType)
            }
        }.show()
    }

    /**
     * Only the positive button calls resetReplacementTime; the negative button has no action of
     * its own.
     */
    private fun showResetDialog() {
        OneActionDialog(requireContext()).apply {
            setTitle(R.string.are_you_sure)
            setBody(R.string.reset_reminder_dialog)
            setPositive(R.string.im_sure) {
                viewModel.resetReplacementTime()
            }
            setNegative(R.string.cancel)
        }.show()
    }
}

/**
 * Used for the remind-based-on label and the dialog entries. Like the other when expressions on
 * the type in this screen, it has to cover every type, so adding a type means adding a branch in
 * each.
 */
val FilterReplacementRemindType.stringRes: Int
    get() = when (this) {
        FilterReplacementRemindType.RuntimeHours -> R.string.remind_based_on_hours
        FilterReplacementRemindType.CalendarMonths -> R.string.remind_based_on_months
    }
