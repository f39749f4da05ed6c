/*
 * Shows a thermostat's history for one month as a list, switching a view flipper between loading,
 * list, empty and failure panels as the history view model's items state changes. The history view
 * model starts from the initial device and the first day of the current month. The fragment then
 * sends it the user's actions: item taps, retries, month choices from a bottom menu, and device
 * changes taken from the control screen's state. The adapter is created before the items collector
 * starts, because that collector calls updateData on it.
 */
package com.selrono.oneapp.control.thermostat.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.Fail
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.Loading
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.control.thermostat.ThermostatControlViewState
import com.selrono.oneapp.databinding.FragmentThermostatHistoryBinding
import com.selrono.oneapp.elements.BottomMenuDialog
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.addVerticalSpacingItemDecoration
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject

@AndroidEntryPoint
class ThermostatHistoryFragment : Hilt_ThermostatHistoryFragment() {

    /**
     * Each index selects one panel of the flipper through updateDisplayedChild.
     */
    companion object {
        private const val LOADING_INDEX = 0
        private const val HISTORY_INDEX = 1
        private const val EMPTY_HISTORY_INDEX = 2
        private const val FAILURE_INDEX = 3
    }

    @Inject
    lateinit var historyFactory: ThermostatHistoryViewModel.Factory

    private val binding by viewBinding(FragmentThermostatHistoryBinding::bind)
    private val historyViewModel: ThermostatHistoryViewModel by viewModel {
        // Created lazily on first access; withDayOfMonth(1) turns any day of the month, such as
        // the 17th, into the 1st.
        historyFactory.create(graphArgs.initialDeviceId.id, LocalDate.now().withDayOfMonth(1))
    }

    /**
     * Gives the full month name and a four-digit year, used both for the header and for the menu
     * entries.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")
    private lateinit var adapter: ThermostatHistoryAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentThermostatHistoryBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyDefaultTopInsets()

        adapter = ThermostatHistoryAdapter(this::onItemClicked)
        binding.recyclerView.apply {
            this.setAdapter(this@ThermostatHistoryFragment.adapter)
            setHasFixedSize(true)
            // With no animator, rows are not animated when updateData replaces the list.
            itemAnimator = null
            addVerticalSpacingItemDecoration(R.dimen.spacing_normal)
        }

        // A successful but empty list shows the empty panel. A failure also clears the adapter so
        // that no rows from an earlier month stay behind. Any other state leaves the flipper as it
        // is.
        collectState(historyViewModel, ThermostatHistoryViewState::items) { async ->
            if (async is Success) {
                adapter.updateData(async.value)
                binding.flipper.updateDisplayedChild(if (async.value.isEmpty()) EMPTY_HISTORY_INDEX else HISTORY_INDEX)
            }
            if (async is Loading) binding.flipper.updateDisplayedChild(LOADING_INDEX)
            if (async is Fail) {
                adapter.updateData(emptyList())
                binding.flipper.updateDisplayedChild(FAILURE_INDEX)
            }
        }

        collectState(historyViewModel, ThermostatHistoryViewState::startDate) { date ->
            binding.month.setText(dateFormatter.format(date))
        }

        binding.month.setOnClickListener { showMonthSelection() }

        binding.tryAgain.setOnClickListener { historyViewModel.tryAgain() }

        // Ensures we are looking at the same device.
        collectState(viewModel, ThermostatControlViewState::selectedDeviceId) { deviceId ->
            historyViewModel.updateDevice(deviceId)
        }
    }

    private fun onItemClicked(item: ThermostatHistoryListItem) {
        historyViewModel.toggleItem(item)
    }

    private fun showMonthSelection() {
        val currentMonth = LocalDate.now().withDayOfMonth(1)
        // Twelve months, newest first: index 0 is the current month and index 11 is eleven months
        // earlier, each on its first day like the initial start date.
        val months = (0 until 12).map { currentMonth.minusMonths(it.toLong()) }

        val dialog = BottomMenuDialog(requireContext(), months) { date ->
            dateFormatter.format(date)
        }

        // The month label updates through the startDate collector, not here.
        dialog.setItemListener { _, date ->
            historyViewModel.updateStartDate(date)
        }

        dialog.show()
    }
}
