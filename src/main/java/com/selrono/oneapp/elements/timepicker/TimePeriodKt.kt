/*
 * Maps each time period to the string resource that labels it, as used by the time picker's period
 * column.
 */
@file:JvmName("TimePeriodKt")

package com.selrono.oneapp.elements.timepicker

import com.selrono.oneapp.R

val TimePeriod.stringRes: Int
    get() {
        return when (this) {
            TimePeriod.AM -> R.string.am
            TimePeriod.PM -> R.string.pm
        }
    }
