/*
 * Shows and edits one timeslot of a device's motion schedule: the enabled and simple-mode toggles,
 * the start time, brightness and colour temperature. Data flows one way: each control sends its
 * change to the view model, and the view model's state comes back through collectState to redraw
 * the controls. The Done button asks for device-awake confirmation first, and the save only runs
 * in onDeviceAwake. View-model messages close the screen on success or no change, or show an
 * error.
 */
package com.selrono.oneapp.devices.settings.motion.schedule.edit

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.control.lighting.ColorTemperatures
import com.selrono.oneapp.control.lighting.toInt
import com.selrono.oneapp.databinding.FragmentDeviceScheduleEditBinding
import com.selrono.oneapp.devices.settings.motion.schedule.getIconRes
import com.selrono.oneapp.devices.settings.motion.schedule.getNameRes
import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.elements.addListener
import com.selrono.oneapp.elements.isInteracting
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyIntegerLabelFormatter
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.format
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.setSliderColor
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalTime
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditDeviceScheduleFragment : Hilt_EditDeviceScheduleFragment() {

    @Inject
    lateinit var factory: EditDeviceScheduleViewModel.Factory

    private val args: EditDeviceScheduleFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentDeviceScheduleEditBinding::bind)
    /**
     * The view model is built from the nav args' device id and timeslot, and registered as the
     * saved-state provider under its class name, so its state goes into the fragment's saved
     * state. registerSavedStateProvider throws if that key is already registered.
     */
    @Suppress("USELESS_CAST")
    private val viewModel: EditDeviceScheduleViewModel by viewModels {
        @Suppress("Warnings")
        FactoryWrapper {
            val key = EditDeviceScheduleViewModel::class.java.name
            savedStateRegistry.consumeRestoredStateForKey(key)
            factory.create(args.deviceId.id, args.timeslot).also {
                savedStateRegistry.registerSavedStateProvider(key, it)
            }
        } as ViewModelProvider.Factory
    }

    /**
     * Colour stops from left to right for the CCT seek bar track, which runs from orange through
     * white to blue.
     */
    private val gradientColors: IntArray = intArrayOf(
        ColorTemperatures.ORANGE_COLOR,
        ColorTemperatures.YELLOW_COLOR,
        Color.WHITE,
        ColorTemperatures.BLUE_COLOR
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentDeviceScheduleEditBinding.inflate(inflater, container, false).root
    }

    /**
     * Saving runs here rather than in the Done click handler, so the schedule is only written
     * after confirmDeviceAwake reports back.
     */
    override fun onDeviceAwake(code: Int, arguments: Bundle) {
        viewModel.saveSchedule()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            toolbar.applyDefaultTopInsets()
            doneButton.applyBottomButtonInsets()
        }

        setupLabels()

        viewModel.collectState(EditDeviceScheduleViewState::enabled, EditDeviceScheduleViewState::simpleMode) { enabled, simpleMode ->
            setEnabled(enabled)
            setSimpleMode(simpleMode)
            // Brightness and CCT can only be edited when the slot is enabled and not in simple
            // mode. For example, enabled=true with simpleMode=true greys them out and disables
            // them.
            setColorItemsEnabled(enabled && !simpleMode)
        }

        viewModel.collectState(EditDeviceScheduleViewState::startTime) {
            updateStartTime(it)
        }

        viewModel.collectState(EditDeviceScheduleViewState::brightness, EditDeviceScheduleViewState::cct) { brightness, cct ->
            updateBrightness(brightness, cct)
            updateCct(cct)
        }

        // Once the schedule has loaded, show the start time error while the schedule item is invalid
        val scheduleItemValid = viewModel.state
            .filter { it.schedule is Success }
            .map { it.isScheduleItemValid }
            .distinctUntilChanged()
            .debounce(250)
        // This is collected only while the view is at least STARTED. The 250 ms debounce means an
        // invalid state that lasts less than that never shows the error, and distinctUntilChanged
        // means only real flips animate. isGone=true hides the error while the item is valid.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                scheduleItemValid.collect {
                    TransitionManager.beginDelayedTransition(binding.root)
                    binding.startTimeError.isGone = it
                }
            }
        }

        viewModel.collectState(EditDeviceScheduleViewState::saving) {
            binding.saving.setLoading(it)
        }

        // Done stays disabled while the item is invalid or a save is still running, which stops a
        // second save from starting.
        viewModel.collectState(EditDeviceScheduleViewState::isScheduleItemValid, EditDeviceScheduleViewState::saving) { validSetup, saving ->
            binding.doneButton.isEnabled = validSetup && !saving
        }

        viewModel.collectMessages {
            // exhaustive makes this when a compile error if a new message type is added without a
            // branch here.
            when (it) {
                EditDeviceScheduleMessage.SuccessfulUpdate,
                EditDeviceScheduleMessage.NotChanged -> {
                    findNavController().navigateUp()
                }
                EditDeviceScheduleMessage.UnknownError -> {
                    showDefaultError()
                }
            }.exhaustive
        }

        binding.doneButton.setOnClickListener {
            confirmDeviceAwake()
        }

        // The checkbox is not toggled directly. The new value goes to the view model, and the
        // checkbox follows once setEnabled is called from the collected state.
        binding.enabled.root.setOnClickListener {
            viewModel.setEnabled(!binding.enabled.checkbox.isChecked)
        }

        binding.simpleMode.root.setOnClickListener {
            viewModel.setSimpleMode(!binding.simpleMode.checkbox.isChecked)
        }

        setupTimeListeners()
        setupBrightnessListeners()
        setupCctListeners()
    }

    /**
     * Fades the time controls to half opacity when disabled and blocks clicks on the simple-mode
     * row and start container. The warning and error are faded but not disabled.
     */
    private fun setEnabled(enabled: Boolean) {
        binding.apply {
            this.enabled.checkbox.isChecked = enabled

            val alpha = if (enabled) 1f else 0.5f
            listOf(
                simpleMode.root,
                startContainer,
                startTimeWarning,
                startTimeError
            ).forEach {
                it.animate()
                    .alpha(alpha)
                    .setDuration(300)
                    .start()
            }

            simpleMode.root.isEnabled = enabled
            startContainer.isEnabled = enabled

            // Closes an open picker so the user cannot keep changing the time of a disabled slot.
            if (!enabled && startTimePicker.isVisible) {
                toggleTimePicker()
            }
        }
    }

    private fun setSimpleMode(checked: Boolean) {
        binding.simpleMode.checkbox.isChecked = checked
    }

    private fun setColorItemsEnabled(enabled: Boolean) {
        binding.apply {
            val alpha = if (enabled) 1f else 0.5f
            listOf(
                brightnessTitle,
                brightnessSlider,
                cctTitle,
                cctSeekBar
            ).forEach {
                it.animate()
                    .alpha(alpha)
                    .setDuration(300)
                    .start()
            }
            brightnessSlider.isEnabled = enabled
            cctSeekBar.isEnabled = enabled
        }
    }

    private fun updateStartTime(time: LocalTime) {
        binding.startTime.text = time.format(requireContext())
        // Skipped while the user is scrolling, so the echoed state does not jump the wheel under
        // their finger. The text label always updates.
        if (!binding.startTimePicker.isScrolling) {
            binding.startTimePicker.setTime(time)
        }
    }

    private fun updateBrightness(brightness: Int, color: CCTColor) {
        // Same guard as the time picker: the incoming value is not pushed back while the user is
        // dragging. The slider colour is still tinted to the current CCT on every update.
        if (!binding.brightnessSlider.isInteracting) {
            binding.brightnessSlider.value = brightness.toFloat()
        }
        binding.brightnessSlider.setSliderColor(color.toInt())
    }

    private fun updateCct(cct: CCTColor) {
        if (!binding.cctSeekBar.isInteracting) {
            binding.cctSeekBar.progress = cct.percentage
        }
    }

    private fun setupTimeListeners() {
        binding.startContainer.setOnClickListener {
            toggleTimePicker()
        }

        binding.startTimePicker.setListener { time ->
            viewModel.setStart(time)
        }
    }

    /**
     * The picker's visibility change is animated, and the arrow points up (180°) while the picker
     * is open and back to 0° when it closes.
     */
    private fun toggleTimePicker() {
        TransitionManager.beginDelayedTransition(binding.root)
        val show = !binding.startTimePicker.isVisible
        binding.startTimePicker.isVisible = show
        binding.startTimeArrow.animate()
            .rotation(if (show) 180f else 0f)
            .setDuration(300)
            .start()
    }

    private fun setupBrightnessListeners() {
        binding.brightnessSlider.apply {
            addListener { intensity ->
                viewModel.setBrightness(intensity.roundToInt())
            }
            applyIntegerLabelFormatter()
        }
    }

    private fun setupCctListeners() {
        // The gradient drawable replaces the seek bar track, so the bar shows the
        // colour-temperature range with rounded corners.
        val progressDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors).apply {
            cornerRadius = requireContext().resources.getDimension(R.dimen.spacing_medium)
        }
        binding.cctSeekBar.progressDrawable = progressDrawable
        binding.cctSeekBar.addListener {
            // The raw seek bar value goes straight into a CCTColor. updateCct reads it back out
            // through its percentage field.
            viewModel.setCct(CCTColor(it))
        }
    }

    private fun setupLabels() {
        // The name and icon come from the timeslot nav argument. The row labels are fixed strings
        // set once per view.
        binding.timeslotName.text = getString(args.timeslot.getNameRes())
        binding.icon.setImageResource(args.timeslot.getIconRes())
        binding.enabled.label.text = getString(R.string.timeslot_enabled)
        binding.enabled.description.text = getString(R.string.timeslot_description)
        binding.simpleMode.label.text = getString(R.string.simple_mode)
        binding.simpleMode.description.text = getString(R.string.simple_mode_description)
    }
}
