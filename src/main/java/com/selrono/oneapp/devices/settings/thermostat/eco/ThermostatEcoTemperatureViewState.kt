/*
 * Holds the eco temperature screen's state. The loaded eco settings and the allowed modes are
 * async results, alongside the units, the minimum and maximum being edited, and a saving flag.
 */
package com.selrono.oneapp.devices.settings.thermostat.eco

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.Success
import com.selrono.oneapp.value
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Temperature
import com.selrono.oneapp.domain.devices.model.TemperatureUnit
import com.selrono.oneapp.domain.devices.model.ThermostatMode

data class ThermostatEcoTemperatureViewState (
    val initialSettings: Async<Component.ThermostatEcoModeSetting, Throwable> = Loading,
    val allowedModes: Async<Set<ThermostatMode>, Throwable> = Loading,
    val temperatureUnits: TemperatureUnit? = null,
    val minimumTemperature: Temperature? = null,
    val maximumTemperature: Temperature? = null,
    val saving: Boolean = false
) : BaseViewState {
    /**
     * This is true only once both async loads have succeeded.
     */
    val isDataLoaded = initialSettings is Success && allowedModes is Success
    /**
     * Compares the edited bounds with the loaded ones and yields false whenever
     * initialSettings.value is null. For example, a loaded maximum of 24 with an edited maximum of
     * 22 gives true.
     */
    val isModified = initialSettings.value?.let { settings ->
        settings.maximum != maximumTemperature || settings.minimum != minimumTemperature
    } == true
}
