/*
 * Keeps the chosen week days and, on each tap, replaces the state with an updated copy of the
 * current one.
 */
package com.selrono.oneapp.elements.daypicker

import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.time.WeekDay
import javax.inject.Inject

class DayPickerViewModel(initialState: DayPickerViewState) : BaseViewModel<DayPickerViewState, Unit>(initialState) {
    fun toggleAll() {
        val all = WeekDay.values().toSet()
        // A full week clears to empty, and any partial selection becomes the full week.
        updateState { it.copy(selectedDays = if (it.selectedDays.hasAllWeekSelected) emptySet() else all) }
    }

    fun toggleItem(daySelectionItem: DayPickerDayItem) {
        updateState {
            // The item's selected flag means the day is currently chosen, so a tap removes it;
            // otherwise the tap adds it.
            it.copy(selectedDays = if (daySelectionItem.selected) it.selectedDays - daySelectionItem.day else it.selectedDays + daySelectionItem.day)
        }
    }

    class Factory @Inject constructor() {
        fun create(selectedDays: Set<WeekDay>) = DayPickerViewModel(DayPickerViewState(selectedDays))
    }
}
