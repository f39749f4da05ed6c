/*
 * Pairs a ThermostatMode with a date and time split into separate fields.
 */
package com.zalnorel.cbygekit.services.devices.model

import com.zalnorel.cbygekit.foundation.model.ThermostatMode

data class EnergyReportStatus(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val minute: Int,
    val mode: ThermostatMode,
)
