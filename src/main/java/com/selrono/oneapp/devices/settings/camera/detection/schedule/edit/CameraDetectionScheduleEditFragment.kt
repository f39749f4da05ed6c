/*
 * Creates or edits a camera detection schedule. The view model holds the state: this fragment
 * writes user input into it and redraws each part of the screen from the state fields it collects.
 * Days and event types are picked on other screens. They come back as fragment results under
 * "selected_days" and "selected_types" and are passed to the view model. Start and end times are
 * set through two inline pickers, and at most one of them is open at a time. Save and delete go
 * through the view model, whose messages close the screen, show a generic error or show a
 * duplicate-schedule dialog.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import com.selrono.oneapp.NavGraphDirections
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentCameraDetectionScheduleEditBinding
import com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype.CameraDetectionTypeArgs
import com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype.CameraDetectionTypeFragmentArgs
import com.selrono.oneapp.devices.settings.camera.detection.schedule.toFormattedString
import com.selrono.oneapp.elements.HarmfulConfirmDialog
import com.selrono.oneapp.elements.OneActionDialog
import com.selrono.oneapp.elements.daypicker.DayPickerArgs
import com.selrono.oneapp.elements.daypicker.DayPickerFragmentArgs
import com.selrono.oneapp.elements.daypicker.toFormattedString
import com.selrono.oneapp.elements.timepicker.TimePicker
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.format
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CameraDetectionScheduleEditFragment : Hilt_CameraDetectionScheduleEditFragment() {
    @Inject
    lateinit var factory: CameraDetectionScheduleEditViewModel.Factory
    private val binding by viewBinding(FragmentCameraDetectionScheduleEditBinding::bind)
    private val args by navArgs<CameraDetectionScheduleEditFragmentArgs>()
    /**
     * Built from the device id and the optional schedule id. A null schedule id means a new
     * schedule, which also sets the toolbar title and hides the delete button below.
     */
    private val viewModel by viewModel { factory.create(args.deviceId.id, args.scheduleId?.id) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the root view is returned. The binding property is created later from this view by
        // the bind function given to its delegate.
        return FragmentCameraDetectionScheduleEditBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The day picker's answer arrives as a bundle parsed with its own args class, and only its
        // selectedDays are kept.
        setFragmentResultListener("selected_days") { _, bundle ->
            val days = DayPickerFragmentArgs.fromBundle(bundle).dayPicker.selectedDays
            viewModel.setSelectedDays(days)
        }
        setFragmentResultListener("selected_types") { _, bundle ->
            val types = CameraDetectionTypeFragmentArgs.fromBundle(bundle).detectionType.selectedTypes
            viewModel.setSelectedTypes(types)
        }

        binding.toolbar.applyDefaultTopInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()

        setupLabels()

        binding.deleteButton.apply {
            // isInvisible keeps the button's layout space for new schedules. The listener is also
            // cleared, so a hidden button can never start a delete.
            isInvisible = args.scheduleId == null
            if (args.scheduleId != null) setOnClickListener { onDeleteClicked() }
            else setOnClickListener(null)
        }

        binding.enabled.root.setOnClickListener {
            // Reads the current state rather than the checkbox, so the view model decides the
            // value; the checkbox follows through the enabled collector below.
            viewModel.setEnabled(viewModel.currentState.enabled.not())
        }

        binding.allDay.root.setOnClickListener {
            val enabled = viewModel.currentState.allDay.not()
            // Applied at once with animation, then stored. The allDay collector later applies the
            // same value again without animation.
            updateAllDay(enabled, true)
            viewModel.setAllDay(enabled)
        }

        setTimeListeners()

        binding.selectedDays.root.setOnClickListener {
            val action = NavGraphDirections.actionToDaypicker(DayPickerArgs(viewModel.currentState.selectedDays))
            findNavController().safeNavigate(action)
        }

        binding.selectedEventTypes.root.setOnClickListener {
            // Sends the title string together with the state's disabledTypes; the answer comes
            // back through the "selected_types" listener above.
            val action = CameraDetectionScheduleEditFragmentDirections.actionDetectionScheduleEditToDetectionType(
                CameraDetectionTypeArgs(
                    R.string.event_type,
                    viewModel.currentState.disabledTypes
                )
            )
            findNavController().safeNavigate(action)
        }

        binding.bottomButtons.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.bottomButtons.nextButton.setOnClickListener {
            // Success and failure are reported through collectMessages below, not here.
            viewModel.saveSchedule()
        }

        viewModel.collectState(CameraDetectionScheduleEditViewState::enabled) {
            binding.enabled.checkbox.isChecked = it
        }

        viewModel.collectState(CameraDetectionScheduleEditViewState::allDay) {
            updateAllDay(it, false)
        }

        // Each time change updates the label and, if the user isn't scrolling it, the matching
        // picker.
        viewModel.collectState(CameraDetectionScheduleEditViewState::startTime) { startTime ->
            onTimeChange(startTime, binding.startTimePicker, binding.startTime)
        }
        viewModel.collectState(CameraDetectionScheduleEditViewState::endTime) { endTime ->
            onTimeChange(endTime, binding.endTimePicker, binding.endTime)
        }

        // Shows the time error while the start time isn't before the end time
        val timeValid = viewModel.state
            .map { it.startTime.isBefore(it.endTime) }
            .distinctUntilChanged()
            .debounce(250)
        // Collected only while the view is at least STARTED. The debounce means a burst of changes
        // within 250 ms shows only its last result. Example: start 10:00 and end 10:00 gives
        // isBefore false, so the error shows; equal times count as invalid.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                timeValid.collect {
                    // Animates the error appearing or disappearing.
                    TransitionManager.beginDelayedTransition(binding.root)
                    binding.timeError.isVisible = !it
                }
            }
        }

        viewModel.collectState(CameraDetectionScheduleEditViewState::selectedDays) {
            binding.selectedDays.secondaryLabel.text = it.toFormattedString(requireContext())
        }

        // While saving, the loading indicator runs and delete is blocked, so a delete can't start
        // during a save.
        viewModel.collectState(CameraDetectionScheduleEditViewState::saving) {
            binding.saving.setLoading(it)
            binding.deleteButton.isEnabled = it.not()
        }

        // Next is enabled only when all three hold. A valid schedule with no changes, or one being
        // saved, keeps it disabled.
        viewModel.collectState(
            CameraDetectionScheduleEditViewState::isValid,
            CameraDetectionScheduleEditViewState::hasChanges,
            CameraDetectionScheduleEditViewState::saving
        ) { valid, changes, saving ->
            binding.bottomButtons.nextButton.isEnabled = valid && changes && saving.not()
        }

        viewModel.collectState(CameraDetectionScheduleEditViewState::disabledTypes) {
            binding.selectedEventTypes.secondaryLabel.text = it.toFormattedString(requireContext())
        }

        // The exhaustive call makes the when cover every ScheduleEditMessage case.
        viewModel.collectMessages { message ->
            when (message) {
                ScheduleEditMessage.Success -> findNavController().navigateUp()
                ScheduleEditMessage.UnknownError -> showDefaultError()
                // A one-button dialog with no title and no negative action; the screen stays open
                // so the user can change the schedule.
                ScheduleEditMessage.ScheduleDuplicate -> {
                    OneActionDialog(requireContext()).apply {
                        setTitle(null)
                        setBody(R.string.schedule_duplicate_found)
                        setPositive(R.string.got_it)
                        setNegative(null)
                        show()
                    }
                }
            }.exhaustive
        }
    }

    private fun setupLabels() {
        binding.enabled.label.setText(R.string.schedule_enabled)
        binding.allDay.label.setText(R.string.all_day)
        binding.selectedDays.label.setText(R.string.days)
        binding.selectedEventTypes.label.setText(R.string.event_type)
        binding.bottomButtons.backButton.setText(R.string.cancel)
        binding.bottomButtons.nextButton.setText(R.string.done)

        // An existing schedule id picks the edit title; otherwise the add title is shown.
        binding.toolbarTitle.setText(if (args.scheduleId != null) R.string.notification_schedule else R.string.add_schedule)
    }

    private fun setTimeListeners() {
        binding.startContainer.setOnClickListener { toggleStartPicker() }
        // Every time picked is written to the view model; the new state comes back through
        // onTimeChange.
        binding.startTimePicker.setListener {
            viewModel.setStart(it)
        }

        binding.endContainer.setOnClickListener { toggleEndPicker() }
        binding.endTimePicker.setListener {
            viewModel.setEnd(it)
        }
    }

    private fun updateAllDay(enabled: Boolean, animate: Boolean) {
        binding.allDay.checkbox.isChecked = enabled
        if (animate) TransitionManager.beginDelayedTransition(binding.root)
        // When all day is on, the start and end time editors are hidden.
        binding.editTimeContainer.isVisible = enabled.not()
    }

    private fun toggleStartPicker() {
        // Closes the other picker first. Example: the start picker is open and end is tapped.
        // toggleEndPicker calls toggleStartPicker, which sees that end is hidden and closes start.
        // Then end opens. The mutual calls stop because both pickers are never open at once.
        if (binding.endTimePicker.isVisible) toggleEndPicker()
        toggleTimePicker(binding.startTimePicker, binding.startTimeArrow)
    }

    private fun toggleEndPicker() {
        if (binding.startTimePicker.isVisible) toggleStartPicker()
        toggleTimePicker(binding.endTimePicker, binding.endTimeArrow)
    }

    private fun toggleTimePicker(
        timePicker: TimePicker,
        arrow: ImageView
    ) {
        TransitionManager.beginDelayedTransition(binding.root)
        val showing = timePicker.isVisible.not()
        timePicker.isVisible = showing
        // The arrow points up (180°) while its picker is open and turns back to 0° over 300 ms
        // when it closes.
        arrow.animate().rotation(if (showing) 180f else 0f).setDuration(300).start()
    }

    private fun onTimeChange(time: LocalTime, timePicker: TimePicker, text: TextView) {
        text.text = time.format(requireContext())
        // While the picker reports scrolling, a value echoed back from the view model isn't pushed
        // into it mid-drag.
        if (!timePicker.isScrolling) timePicker.setTime(time)
    }

    private fun onDeleteClicked() {
        HarmfulConfirmDialog(requireContext()).apply {
            setTitle(R.string.are_you_sure)
            setBody(R.string.schedule_delete_confirmation_body)
            // Delete runs only from the positive button; cancel just closes the dialog.
            setPositive(R.string.delete) {
                viewModel.deleteSchedule()
            }
            setNegative(R.string.cancel)
            show()
        }
    }
}
