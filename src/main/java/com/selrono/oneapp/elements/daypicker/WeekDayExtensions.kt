/*
 * Maps week days to long and short string resources and turns a set of chosen days into display
 * text, building lists from the short names.
 */
package com.selrono.oneapp.elements.daypicker

import android.content.Context
import androidx.annotation.StringRes
import com.selrono.oneapp.R
import com.selrono.oneapp.domain.time.WeekDay
import com.selrono.oneapp.extensions.exhaustive

@get:StringRes
val WeekDay.stringRes
    get() = when (this) {
        WeekDay.Sunday -> R.string.sunday
        WeekDay.Monday -> R.string.monday
        WeekDay.Tuesday -> R.string.tuesday
        WeekDay.Wednesday -> R.string.wednesday
        WeekDay.Thursday -> R.string.thursday
        WeekDay.Friday -> R.string.friday
        WeekDay.Saturday -> R.string.saturday
    }.exhaustive

@get:StringRes
val WeekDay.stringResShort
    get() = when (this) {
        WeekDay.Sunday -> R.string.sun
        WeekDay.Monday -> R.string.mon
        WeekDay.Tuesday -> R.string.tue
        WeekDay.Wednesday -> R.string.wed
        WeekDay.Thursday -> R.string.thu
        WeekDay.Friday -> R.string.fri
        WeekDay.Saturday -> R.string.sat
    }.exhaustive

/**
 * Compares only the size, which works because a Set<WeekDay> can hold each enum value just once.
 */
val Set<WeekDay>.hasAllWeekSelected
    get() = size == WeekDay.values().size

/**
 * The cases are checked in order: no days, all seven, the five days without Saturday and Sunday,
 * then a list. The list follows WeekDay declaration order rather than the set's order and is
 * joined by a comma and space.
 */
fun Set<WeekDay>.toFormattedString(context: Context) = when {
    isEmpty() -> context.getString(R.string.none)
    size == 7 -> context.getString(R.string.everyday)
    size == 5 && !contains(WeekDay.Sunday) && !contains(WeekDay.Saturday) -> context.getString(R.string.weekdays)
    else -> sortedBy { it.ordinal }.joinToString(", ") { context.getString(it.stringResShort) }
}
