/*
 * Shows and edits a scene's schedule: start time, week days, enabled flag and fade time. Each
 * field of SceneEditViewState is collected into its own view update. Click, scroll and picker
 * listeners send user changes back through the viewModel setters, so the views are redrawn from
 * state. The start and fade pickers expand and collapse with a delayed transition. Days are chosen
 * on a separate day picker destination, whose result comes back under the "selected_days" key;
 * Next goes to the photo step and Back navigates up.
 */
package com.selrono.oneapp.home.scenes.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.selrono.oneapp.R
import com.selrono.oneapp.NavGraphDirections
import com.selrono.oneapp.databinding.FragmentSceneScheduleBinding
import com.selrono.oneapp.domain.scenes.SceneSchedule
import com.selrono.oneapp.domain.time.WeekDay
import com.selrono.oneapp.elements.daypicker.DayPickerArgs
import com.selrono.oneapp.elements.daypicker.DayPickerFragmentArgs
import com.selrono.oneapp.elements.daypicker.toFormattedString
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.format
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.home.scenes.SceneEditViewState
import com.selrono.oneapp.home.scenes.SceneGraphMode
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalTime

@AndroidEntryPoint
class SceneScheduleFragment : Hilt_SceneScheduleFragment() {

    /**
     * The binding is built by bind on the existing view, so it can only be used once the view
     * exists; onCreateView inflates its own binding and keeps only the root.
     */
    private val binding by viewBinding(FragmentSceneScheduleBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentSceneScheduleBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDefaultTopInsets(view)
        applyBottomButtonInsets(binding.bottomButtons.backButton)
        applyBottomButtonInsets(binding.bottomButtons.nextButton)

        // Both creation modes share one title, and any Edit mode gets the edit title.
        binding.title.setText(
            when (graphArgs.mode) {
                SceneGraphMode.FastCapture, SceneGraphMode.BuildNew -> R.string.create_schedule
                is SceneGraphMode.Edit -> R.string.edit_schedule
            }
        )

        collectState(viewModel, SceneEditViewState::startTime) { updateStartTime(it) }
        collectState(viewModel, SceneEditViewState::selectedDays) { days ->
            updateSelectedDays(days)
            // Example: when creating a scene with no days selected, the button reads Skip; in Edit
            // mode, or once a day is picked, it reads Next. The click action is the same either
            // way.
            binding.bottomButtons.nextButton.text =
                if (days.isEmpty() && graphArgs.mode !is SceneGraphMode.Edit) {
                    getString(R.string.skip)
                } else {
                    getString(R.string.next)
                }
        }
        collectState(viewModel, SceneEditViewState::scheduleEnabled) {
            binding.enabled.checkbox.isChecked = it
        }
        collectState(viewModel, SceneEditViewState::fadeTime) {
            updateFadeTime(it)
        }
        collectState(viewModel, SceneEditViewState::enableFadeTime) {
            binding.fadeContainer.visibility = if (it) View.VISIBLE else View.GONE
        }

        setupListeners()
        setupTimeListeners()
        setupLabels()
        setupFadeTime()
    }

    private fun setupListeners() {
        binding.bottomButtons.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.bottomButtons.nextButton.setOnClickListener {
            findNavController().safeNavigate(SceneScheduleFragmentDirections.actionScheduleToPhoto())
        }
        binding.days.root.setOnClickListener {
            // The result listener is registered on each click, just before navigating, so it is in
            // place when the day picker returns. The bundle is read as DayPickerFragmentArgs, and
            // its selected days replace those in the view model.
            setFragmentResultListener("selected_days") { _, bundle ->
                val args = DayPickerFragmentArgs.fromBundle(bundle)
                viewModel.setSelectedDays(args.dayPicker.selectedDays)
            }

            // The picker opens with the days read directly from state.value at click time.
            findNavController().safeNavigate(
                NavGraphDirections.actionToDaypicker(
                    DayPickerArgs(viewModel.state.value.selectedDays),
                )
            )
        }
        binding.enabled.root.setOnClickListener {
            viewModel.toggleScheduleEnabled()
        }
    }

    private fun updateStartTime(startTime: LocalTime) {
        binding.startTime.text = startTime.format(requireContext())

        // Skipping setTime while the wheel is scrolling keeps it from being moved during the
        // user's gesture; the text label still updates.
        if (!binding.startTimePicker.isScrolling) {
            binding.startTimePicker.setTime(startTime)
        }
    }

    private fun updateFadeTime(fadeTime: Int) {
        binding.fadeTime.text = SceneFadeTimeUtils.getShortString(fadeTime, requireContext())
        // The picker's tag holds its scroll state; only move it while it is idle.
        if (binding.fadeTimePicker.tag == null || binding.fadeTimePicker.tag == 0) {
            // indexOf returns -1 for a fade time not in ALLOWED_FADE_TIMES, and coerceAtLeast(0)
            // then selects the first entry instead of an invalid index. The label above still
            // shows the real value.
            binding.fadeTimePicker.value = SceneSchedule.ALLOWED_FADE_TIMES.indexOf(fadeTime)
                .coerceAtLeast(0)
        }
    }

    private fun setupFadeTime() {
        binding.fadeTimePicker.minValue = 0
        // Picker values are indexes 0 to size-1 into ALLOWED_FADE_TIMES, with long labels in the
        // same order, so index n stands for ALLOWED_FADE_TIMES[n].
        binding.fadeTimePicker.maxValue = SceneSchedule.ALLOWED_FADE_TIMES.size - 1
        binding.fadeTimePicker.displayedValues =
            SceneSchedule.ALLOWED_FADE_TIMES.map { SceneFadeTimeUtils.getLongString(it, requireContext()) }
                .toTypedArray()
        // Storing the scroll state in the tag lets updateFadeTime tell an idle picker from one
        // being scrolled.
        binding.fadeTimePicker.setOnScrollListener { view, scrollState -> view.tag = scrollState }

        binding.fadeContainer.setOnClickListener {
            toggleFadeTimePicker()
        }

        // newVal is an index within the range set above, turned back into a fade time before it
        // reaches the view model.
        binding.fadeTimePicker.setOnValueChangedListener { _, _, newVal ->
            viewModel.setFadeTime(SceneSchedule.ALLOWED_FADE_TIMES[newVal])
        }
    }

    private fun setupTimeListeners() {
        binding.startContainer.setOnClickListener {
            toggleStartTimePicker()
        }

        // Each time the picker reports a time, it is passed on to the view model.
        binding.startTimePicker.setListener { viewModel.setStartTime(it) }
    }

    private fun toggleStartTimePicker() {
        // The transition must begin before the visibility change so that the change is animated.
        TransitionManager.beginDelayedTransition(binding.root)
        // isVisible is the new state. Example: a GONE picker becomes VISIBLE and its arrow turns
        // to 180 degrees over 300 ms; a second tap hides it and turns the arrow back to 0.
        val isVisible = binding.startTimePicker.visibility != View.VISIBLE
        binding.startTimePicker.visibility = if (isVisible) View.VISIBLE else View.GONE

        val rotation = if (isVisible) 180f else 0f
        binding.startTimeArrow.animate().rotation(rotation).setDuration(300L).start()
    }

    private fun toggleFadeTimePicker() {
        // This uses the same expand and collapse steps as the start time picker, applied to the
        // fade picker and its arrow.
        TransitionManager.beginDelayedTransition(binding.root)
        val isVisible = binding.fadeTimePicker.visibility != View.VISIBLE
        binding.fadeTimePicker.visibility = if (isVisible) View.VISIBLE else View.GONE

        val rotation = if (isVisible) 180f else 0f
        binding.fadeTimeArrow.animate().rotation(rotation).setDuration(300L).start()
    }

    private fun updateSelectedDays(days: Set<WeekDay>) {
        // The whole set is formatted by toFormattedString, which also decides how an empty set is
        // shown.
        binding.days.secondaryLabel.text = days.toFormattedString(requireContext())
    }

    private fun setupLabels() {
        binding.enabled.label.text = getString(R.string.schedule_enabled)
        binding.days.label.text = getString(R.string.days)
    }
}
