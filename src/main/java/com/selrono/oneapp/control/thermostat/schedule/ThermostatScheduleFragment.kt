/*
 * Shows a thermostat's weekly schedule as a swipeable pager with one page per weekday, kept in
 * step with a row of day tabs, and lets the user switch schedule mode, add, edit or delete
 * setpoints and clear schedules. Each view is driven by a collectState collector on
 * ThermostatScheduleViewModel, and user actions either call back into the view model or go up to
 * the hosting fragment through Parent. If the hosting fragment does not implement Parent,
 * navigation and the options button are skipped. The fragment must be built through create so that
 * its Args are present.
 */
package com.selrono.oneapp.control.thermostat.schedule

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selrono.oneapp.Loading
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentThermostatScheduleBinding
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.TemperatureUtils
import com.selrono.oneapp.devices.scheduleModeStringRes
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.domain.time.WeekDay
import com.selrono.oneapp.elements.BottomMenuDialog
import com.selrono.oneapp.elements.HarmfulConfirmDialog
import com.selrono.oneapp.elements.daypicker.stringRes
import com.selrono.oneapp.elements.daypicker.stringResShort
import com.selrono.oneapp.elements.tablayout.OnTabSelectedListenerAdapter
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint
class ThermostatScheduleFragment : Hilt_ThermostatScheduleFragment() {

    /**
     * Contract for the hosting fragment; when optionsButton is null, the options menu is never
     * wired and its enabled state is never set.
     */
    interface Parent {
        val optionsButton: View?
        fun navigateToEditSetpoint(
            deviceId: DeviceId,
            mode: ThermostatMode,
            key: ThermostatScheduleSetpoint.Key? = null
        )
    }

    /**
     * Options menu entries; each captures the mode that was selected when the menu was built, and
     * that mode supplies the confirmation text.
     */
    sealed class Option(open val mode: ThermostatMode) {
        data class CopyDailySchedule(val day: WeekDay, override val mode: ThermostatMode) : Option(mode)
        data class ClearDailySchedule(val day: WeekDay, override val mode: ThermostatMode) : Option(mode)
        data class ClearWeeklySchedule(override val mode: ThermostatMode) : Option(mode)
    }

    @Parcelize
    data class Args(val deviceId: DeviceIdParcel) : Parcelable

    @Inject
    lateinit var factory: ThermostatScheduleViewModel.Factory

    private val binding by viewBinding(FragmentThermostatScheduleBinding::bind)
    /**
     * Read once on first use; throws IllegalStateException if the fragment was not created through
     * create.
     */
    private val args by lazy { arguments?.getParcelable<Args>(ARGS_KEY) ?: error("Missing required arguments") }
    /**
     * Built lazily on first access, so the injected factory must already be set by then; the
     * device id comes from the arguments only at creation time.
     */
    private val viewModel: ThermostatScheduleViewModel by viewModel { factory.create(args.deviceId.id) }
    /**
     * Read from the current state rather than args, so it follows any device passed to
     * updateDevice.
     */
    private val deviceId get() = viewModel.currentState.deviceId
    /**
     * Null when the hosting fragment does not implement Parent; every use is null-safe, so those
     * actions do nothing.
     */
    private val parent get() = parentFragment as? Parent

    companion object {
        private const val ARGS_KEY = "args"

        fun create(deviceId: DeviceId) = create(DeviceIdParcel(deviceId))

        /**
         * Wraps the id in Args under ARGS_KEY, where the args property looks for it.
         */
        fun create(deviceId: DeviceIdParcel) = ThermostatScheduleFragment().apply {
            arguments = Bundle().apply { putParcelable(ARGS_KEY, Args(deviceId)) }
        }
    }

    /**
     * Maps a page index to its weekday by position in allDays; this holds because the adapter
     * items are built from the same allDays list.
     */
    private val ViewPager2.currentDay: WeekDay get() = ThermostatScheduleViewState.allDays[currentItem]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentThermostatScheduleBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Calls navigation with key left at its null default, unlike the adapter's edit callback,
        // which passes the setpoint's key.
        binding.addScheduleButton.setOnClickListener {
            parent?.navigateToEditSetpoint(deviceId, viewModel.currentState.selectedMode)
        }

        // The listener is replaced on every emission so the dialog always lists the latest modes.
        // Clickability is set after setOnClickListener because that call makes the view clickable
        // again, so with one mode or none the container stays inert and the arrow is hidden.
        viewModel.collectState(ThermostatScheduleViewState::scheduleModes) { modes ->
            binding.scheduleModeContainer.setOnClickListener {
                BottomMenuDialog(requireContext(), modes, { getString(it.scheduleModeStringRes) }).apply {
                    setItemListener { _, mode -> viewModel.onScheduleModeSelected(mode) }
                }.show()
            }
            binding.scheduleModeContainer.isClickable = modes.size > 1
            binding.scheduleModeArrow.isGone = modes.size <= 1
        }

        viewModel.collectState(ThermostatScheduleViewState::selectedMode) { mode ->
            binding.scheduleMode.setText(mode.scheduleModeStringRes)
            binding.schedulePrompt.setText(when (mode) {
                ThermostatMode.AUTO -> R.string.review_schedules_auto_mode_body
                ThermostatMode.COOL -> R.string.review_schedules_cool_mode_body
                ThermostatMode.HEAT -> R.string.review_schedules_heat_mode_body
                else -> 0
            })
        }

        // The first callback opens the editor for an existing setpoint by key; the second deletes
        // a setpoint only after the user confirms.
        val adapter = ThermostatScheduleDayAdapter(
            { key ->
                parent?.navigateToEditSetpoint(deviceId, viewModel.currentState.selectedMode, key)
            },
            { key ->
                showDeleteConfirmDialog { viewModel.deleteSetpoint(key) }
            }
        )

        /**
         * Disabling over scroll on the inner viewpager2 recycler view.
         */
        (binding.schedulePager.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        // The adapter is set before the mediator is attached, since TabLayoutMediator requires the
        // pager to have an adapter at attach time.
        binding.schedulePager.adapter = adapter

        /**
         * Register the pager with the tab layout
         */
        TabLayoutMediator(binding.days, binding.schedulePager, false) { _, _ -> }.attach()

        /**
         * Bind the tab layout after the viewpager has been attached
         */
        val weekDays = ThermostatScheduleViewState.allDays
        // Tabs are added after attach because attach rebuilds the tab list from the adapter.
        // Passing false for autoRefresh keeps later updateData calls from rebuilding the tabs, so
        // the WeekDay tags survive.
        bind(binding.days, weekDays)

        binding.days.addOnTabSelectedListener(object : OnTabSelectedListenerAdapter() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tag was set in bind. The mediator also selects the matching tab when a page
                // is swiped, so swipes report the day to the view model as well.
                viewModel.onDaySelected(tab.tag as WeekDay)
            }
        })

        // Missing units fall back to the defaults. A loaded schedule is mapped per day, loading
        // shows a loading item for every day, and any other result shows every day with an empty
        // list.
        viewModel.collectState(
            ThermostatScheduleViewState::selectedMode,
            ThermostatScheduleViewState::schedule,
            ThermostatScheduleViewState::temperatureUnits
        ) { mode, schedule, temperatureUnits ->
            val units = temperatureUnits ?: TemperatureUtils.getDefaultTemperatureUnits()
            val items = when (schedule) {
                is Success -> ThermostatScheduleDayMapper.map(schedule.value, weekDays, mode, units)
                is Loading -> weekDays.map { day -> ScheduleDayItem(day, Loading) }
                else -> weekDays.map { day -> ScheduleDayItem(day, Success(listOf())) }
            }

            adapter.updateData(items)

            // After each data refresh, the pager is moved without animation back to the day held
            // in state.
            val currentDayIndex = weekDays.indexOf(viewModel.currentState.selectedDay)
            binding.schedulePager.setCurrentItem(currentDayIndex, false)
        }

        // Adding a setpoint and opening the options are allowed only when nothing is loading and
        // the schedule has loaded.
        viewModel.collectState(
            ThermostatScheduleViewState::loading,
            ThermostatScheduleViewState::schedule
        ) { loading, schedule ->
            parent?.optionsButton?.isEnabled = !loading && schedule is Success
            binding.addScheduleButton.isEnabled = !loading && schedule is Success
            binding.progressIndicator.isVisible = loading
        }

        // Only UnknownError produces visible feedback; other messages are ignored here.
        viewModel.collectMessages { message ->
            if (message == ThermostatScheduleMessage.UnknownError) {
                showDefaultError()
            }
        }
    }

    /**
     * Each tab carries its WeekDay as a tag, and only the day equal to the state's selectedDay is
     * added as selected.
     */
    private fun bind(layout: TabLayout, days: List<WeekDay>) {
        days.forEach { day ->
            layout.newTab().also { tab ->
                tab.tag = day
                tab.setText(day.stringResShort)
                layout.addTab(tab, viewModel.currentState.selectedDay == day)
            }
        }
    }

    /**
     * The click listener is set on the parent's own button each time the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        parent?.also { parent ->
            parent.optionsButton?.setOnClickListener { showOptionsMenu() }
        }
    }

    /**
     * Entry point for the hosting fragment when the shown device changes; the deviceId getter then
     * reads the new id from state.
     */
    fun updateDevice(deviceId: DeviceId) {
        viewModel.onDeviceUpdated(deviceId)
    }

    /**
     * The day comes from the visible page rather than the state. Day and mode are captured when
     * the menu opens, so the confirm actions act on that day even if the state changes later.
     */
    private fun showOptionsMenu() {
        val currentDay = binding.schedulePager.currentDay
        val currentMode = viewModel.currentState.selectedMode
        val options = listOf<Option>(
            Option.CopyDailySchedule(currentDay, currentMode),
            Option.ClearDailySchedule(currentDay, currentMode),
            Option.ClearWeeklySchedule(currentMode)
        )
        // Clearing actions go through a confirmation dialog before reaching the view model.
        BottomMenuDialog(requireContext(), options, { getMenuString(it) }).apply {
            setItemListener { _, option ->
                when (option) {
                    is Option.CopyDailySchedule -> {}
                    is Option.ClearDailySchedule ->
                        showConfirmDialog(option) {
                            viewModel.clearDailySchedule(currentDay)
                        }
                    is Option.ClearWeeklySchedule ->
                        showConfirmDialog(option) {
                            viewModel.clearWeeklySchedule()
                        }
                }
            }
        }.show()
    }

    /**
     * The title is fixed, while the body and positive label depend on the option; the negative
     * button has no callback attached.
     */
    private fun showConfirmDialog(option: Option, onPositive: () -> Unit) {
        HarmfulConfirmDialog(requireContext()).apply {
            setTitle(R.string.are_you_sure)
            setBody(getConfirmBodyString(option))
            setPositive(getConfirmActionRes(option), onPositive)
            setNegative(R.string.cancel)
        }.show()
    }

    /**
     * Used by the adapter's delete callback; the view model is called only from the positive
     * button.
     */
    private fun showDeleteConfirmDialog(onPositive: () -> Unit) {
        HarmfulConfirmDialog(requireContext()).apply {
            setTitle(R.string.delete_setpoint_question)
            setBody(R.string.delete_setpoint_confirmation_body)
            setPositive(R.string.delete, onPositive)
            setNegative(R.string.cancel)
        }.show()
    }

    /**
     * Day-based options format the full day name into their label, unlike the short names used on
     * the tabs.
     */
    private fun getMenuString(option: Option) = when (option) {
        is Option.CopyDailySchedule -> getString(
            R.string.copy_daily_schedule_format,
            getString(option.day.stringRes)
        )
        is Option.ClearDailySchedule -> getString(
            R.string.clear_daily_schedule_format,
            getString(option.day.stringRes)
        )
        is Option.ClearWeeklySchedule -> getString(R.string.clear_weekly_schedule)
    }

    /**
     * Copy confirms with a copy label; both clear options share the clear label.
     */
    private fun getConfirmActionRes(option: Option) = when (option) {
        is Option.CopyDailySchedule -> R.string.copy
        is Option.ClearDailySchedule,
        is Option.ClearWeeklySchedule -> R.string.clear
    }

    /**
     * Every body formats the captured mode's name; for example, ClearDailySchedule with HEAT fills
     * clear_daily_schedule_confirmation_body_format with the heat schedule mode string.
     */
    private fun getConfirmBodyString(option: Option) = when (option) {
        is Option.CopyDailySchedule -> getString(
            R.string.copy_daily_schedule_confirmation_body_format,
            getString(option.mode.scheduleModeStringRes)
        )
        is Option.ClearDailySchedule -> getString(
            R.string.clear_daily_schedule_confirmation_body_format,
            getString(option.mode.scheduleModeStringRes)
        )
        is Option.ClearWeeklySchedule -> getString(
            R.string.clear_weekly_schedule_confirmation_body_format,
            getString(option.mode.scheduleModeStringRes)
        )
    }

}
