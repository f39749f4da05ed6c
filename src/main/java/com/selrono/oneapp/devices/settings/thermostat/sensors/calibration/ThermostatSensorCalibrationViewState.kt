/*
 * Holds the state of the sensor calibration screen: the loaded temperature and humidity offsets,
 * the edited values, their allowed ranges and a saving flag. From these it derives whether each
 * edited value departs from its loaded one.
 */
package com.selrono.oneapp.devices.settings.thermostat.sensors.calibration

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.value
import com.selrono.oneapp.domain.devices.model.HumidityOffset
import com.selrono.oneapp.domain.devices.model.TemperatureOffset

data class ThermostatSensorCalibrationViewState(
    val initialTemperatureOffset: Async<TemperatureOffset, Throwable> = Loading,
    val initialHumidityOffset: Async<HumidityOffset, Throwable> = Loading,
    val temperatureOffset: Int? = null,
    val humidityOffset: Int? = null,
    val temperatureOffsetRange: IntRange? = null,
    val humidityOffsetRange: IntRange? = null,
    val isSaving: Boolean = false
) : BaseViewState {
    /**
     * The loaded degrees are converted with toInt before being compared with the edited integer.
     * The flag stays false until the load succeeds, whatever has been edited.
     */
    val isTemperatureOffsetModified: Boolean =
        initialTemperatureOffset.value?.let { temperatureOffset ->
            temperatureOffset.offset.degrees.toInt() != this.temperatureOffset
        } ?: false

    /**
     * Applies the same rule to humidity, comparing the loaded percentage directly.
     */
    val isHumidityOffsetModified: Boolean =
        initialHumidityOffset.value?.let { humidityOffset ->
            humidityOffset.percentage != this.humidityOffset
        } ?: false
}
