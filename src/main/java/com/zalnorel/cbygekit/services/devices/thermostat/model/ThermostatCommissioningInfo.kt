package com.zalnorel.cbygekit.services.devices.thermostat.model

import com.zalnorel.cbygekit.foundation.model.HvacType
import com.zalnorel.cbygekit.foundation.model.TemperatureUnit
import com.zalnorel.cbygekit.product.HvacSystem

/**
 * Values used to commission a thermostat: temperature unit, HVAC type and HVAC system.
 */
data class ThermostatCommissioningInfo(
    val temperatureUnit: TemperatureUnit,
    val hvacType: HvacType,
    val hvacSystem: HvacSystem,
)
