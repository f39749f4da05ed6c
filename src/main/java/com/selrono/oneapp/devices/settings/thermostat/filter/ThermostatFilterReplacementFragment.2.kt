package com.selrono.oneapp.devices.settings.thermostat.filter

import com.selrono.oneapp.R
import com.selrono.oneapp.domain.devices.model.FilterReplacementRemindType

/**
 * Label for each reminder type; the when is exhaustive, so a new type won't compile until mapped.
 */
val FilterReplacementRemindType.stringRes: Int
    get() = when (this) {
        FilterReplacementRemindType.RuntimeHours -> R.string.remind_based_on_hours
        FilterReplacementRemindType.CalendarMonths -> R.string.remind_based_on_months
    }
