/*
 * Holds the state of the filter-replacement reminder screen: the loaded filter status plus the
 * user's chosen remind type and value. From these it derives the hours remaining or a due date, a
 * replace-now flag, and whether the edits differ from the loaded status.
 */
package com.selrono.oneapp.devices.settings.thermostat.filter

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.value
import com.selrono.oneapp.domain.devices.model.FilterReplacementRemindType
import com.selrono.oneapp.domain.devices.model.ThermostatFilterStatus
import com.selrono.oneapp.domain.devices.model.defaultValue

import java.time.LocalDateTime

data class ThermostatFilterReplacementViewState(
    val initialStatus: Async<ThermostatFilterStatus, Throwable> = Loading,
    val currentRemindType: FilterReplacementRemindType = FilterReplacementRemindType.RuntimeHours,
    val currentRemindValue: Int = FilterReplacementRemindType.RuntimeHours.defaultValue
) : BaseViewState {
    /**
     * The reminder threshold minus the hours already run, floored at zero. It is null unless the
     * status has loaded and the type is RuntimeHours. For example, 500 − 620 gives 0.
     */
    val remainingRuntimeHours: Int? = initialStatus.value?.let { status ->
        (currentRemindValue - status.currentRuntimeHours).takeIf { currentRemindType == FilterReplacementRemindType.RuntimeHours }?.coerceAtLeast(0)
    }

    val replacementDate: LocalDateTime? = initialStatus.value.let { status ->
        status?.resetDate?.plusMonths(currentRemindValue.toLong())?.takeIf { currentRemindType == FilterReplacementRemindType.CalendarMonths }
    }

    /**
     * This is computed once at construction, so the calendar check uses the clock at that moment.
     * A null remaining value or a null date yields false.
     */
    val shouldReplaceFilter: Boolean = when (currentRemindType) {
        FilterReplacementRemindType.RuntimeHours -> remainingRuntimeHours?.let { it <= 0 } ?: false
        FilterReplacementRemindType.CalendarMonths -> replacementDate?.let { LocalDateTime.now() > it } ?: false
    }

    /**
     * True while nothing has loaded, or when either the type or the value differs from the loaded
     * status.
     */
    internal val hasUpdates
        get() = initialStatus.value.let { status ->
            status == null || status.remindType != currentRemindType || status.remindValue != currentRemindValue
        }
}
