package com.selrono.oneapp.control.thermostat.history

import com.selrono.oneapp.domain.devices.thermostat.history.ThermostatWorkEvent
import java.time.Duration
import java.time.LocalDate

/**
 * One day of the run history: its heating and cooling events, their total run time, and whether
 * the row is expanded to show the full-day bar.
 */
data class ThermostatHistoryListItem(
    val date: LocalDate,
    val events: List<ThermostatWorkEvent>,
    val runTime: Duration,
    val expanded: Boolean
)
