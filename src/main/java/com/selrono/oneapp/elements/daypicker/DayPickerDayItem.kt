/*
 * List row for one weekday and whether its checkbox is checked.
 */
package com.selrono.oneapp.elements.daypicker

import com.selrono.oneapp.domain.time.WeekDay

data class DayPickerDayItem(
        override val selected: Boolean,
        val day: WeekDay
) : DayPickerListItem(selected)
