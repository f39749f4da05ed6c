/*
 * List row for the "all days" choice and its checked state.
 */
package com.selrono.oneapp.elements.daypicker

data class DayPickerAllItem(override val selected: Boolean) : DayPickerListItem(selected)
