/*
 * Immutable day picker state; the set holds each chosen day at most once.
 */
package com.selrono.oneapp.elements.daypicker

import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.domain.time.WeekDay

data class DayPickerViewState(val selectedDays: Set<WeekDay>) : BaseViewState
