/*
 * Shows the week days with a leading "all" row, lets the user toggle them, and hands the chosen
 * set back to the previous screen. The days passed in through the navigation args seed the view
 * model. The view model's selectedDays state then drives the adapter. Row taps go back to the view
 * model through toggleAll and toggleItem. On done, the current selection is packed with the same
 * args type as the input and set as a fragment result under SELECTED_DAYS_KEY, then the fragment
 * navigates up.
 */
package com.selrono.oneapp.elements.daypicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.domain.time.WeekDay
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import com.selrono.oneapp.databinding.FragmentDayPickerBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DayPickerFragment: Hilt_DayPickerFragment() {

    @Inject lateinit var factory: DayPickerViewModel.Factory

    private val binding: FragmentDayPickerBinding by viewBinding(FragmentDayPickerBinding::bind)
    /**
     * The view model is created from the caller's selectedDays, so the picker opens with that
     * selection already checked.
     */
    private val viewModel: DayPickerViewModel by viewModel {
        factory.create(args.dayPicker.selectedDays)
    }
    private val args: DayPickerFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentDayPickerBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyDefaultTopInsets(view)
        binding.doneButton.applyBottomButtonInsets()

        // The surtitle view appears only when the caller supplies a surtitle.
        args.dayPicker.surtitle?.let {
            binding.surtitle.isVisible = true
            binding.surtitle.text = it
        }

        // Row clicks are routed to toggleAll and toggleItem, which only forward to the view model;
        // the list changes once the new state is collected below.
        val adapter = DayPickerAdapter(::toggleAll, ::toggleItem)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.applyDivider()
        binding.doneButton.setOnClickListener {
            done()
        }

        // Each emission of selectedDays rebuilds the full row list rather than patching single
        // rows.
        viewModel.collectState(DayPickerViewState::selectedDays) {
            adapter.bindDays(it)
        }
    }

    private fun done() {
        // The result reuses DayPickerFragmentArgs, so the receiver can read it back with
        // fromBundle. It is set before navigateUp so the previous screen can pick it up.
        setFragmentResult(SELECTED_DAYS_KEY, DayPickerFragmentArgs(DayPickerArgs(viewModel.currentState.selectedDays)).toBundle())
        findNavController().navigateUp()
    }

    fun toggleAll() {
        viewModel.toggleAll()
    }

    fun toggleItem(daysSelectionItem: DayPickerDayItem) {
        viewModel.toggleItem(daysSelectionItem)
    }

    // The "all" row comes first, followed by one row per week day.
    private fun DayPickerAdapter.bindDays(selectedDays: Set<WeekDay>) {
        val weekDayItems = listOf(
            DayPickerAllItem(selectedDays.hasAllWeekSelected)
        ) + WeekDay.values().map { DayPickerDayItem(selectedDays.contains(it), it) }
        updateData(weekDayItems)
    }

    companion object {
        const val SELECTED_DAYS_KEY = "selected_days"
    }

}
