/*
 * Shows a button that opens the day picker seeded with the current selection, plus a label listing
 * the chosen days. The selection lives in selectedDays. showDayPicker registers a listener for the
 * "selected_days" result before it navigates. That listener passes the returned set to
 * updateSelectedDays, which stores it and redraws the label.
 */
package com.selrono.oneapp.developer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.NavGraphDirections
import com.selrono.oneapp.databinding.FragmentDayPickerExampleBinding
import com.selrono.oneapp.domain.time.WeekDay
import com.selrono.oneapp.elements.daypicker.DayPickerArgs
import com.selrono.oneapp.elements.daypicker.DayPickerFragmentArgs
import com.selrono.oneapp.elements.daypicker.stringRes
import com.selrono.oneapp.extensions.applyDefaultTopAndBottomInsets
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.viewBinding

class DayPickerExampleFragment : BaseFragment() {
    override val requireUserAuth = false

    private val binding by viewBinding { FragmentDayPickerExampleBinding.bind(it) }

    /**
     * Starts empty, so the first picker opens with nothing selected and the label shows an empty
     * string.
     */
    private var selectedDays: Set<WeekDay> = setOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentDayPickerExampleBinding.inflate(inflater,container,false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.selectDays.setOnClickListener { showDayPicker() }
        applyDefaultTopAndBottomInsets(view)
        // Redraws the label from the stored set, so a recreated view shows the last selection
        // again.
        updateSelectedDays(selectedDays)
    }

    private fun showDayPicker() {
        // The result bundle is read with DayPickerFragmentArgs.fromBundle, so the picker must send
        // its selection back in that argument format under this key.
        setFragmentResultListener("selected_days") { _, bundle ->
            updateSelectedDays(DayPickerFragmentArgs.fromBundle(bundle).dayPicker.selectedDays)
        }
        // The current set is passed in so the picker opens with the existing choice already
        // marked.
        findNavController().safeNavigate(NavGraphDirections.actionToDaypicker(DayPickerArgs(selectedDays)))
    }

    private fun updateSelectedDays(days: Set<WeekDay>) {
        // Only the label is sorted, in enum declaration order, whatever order the set was built
        // in; the unsorted set is what gets stored.
        val sortedDays = days.sortedBy { it.ordinal }
        selectedDays = days
        binding.selectedDays.text = sortedDays.joinToString(", ") { getString(it.stringRes) }
    }
}
