/*
 * Immutable pager state that pairs the sensor load result with the allowed sensor count.
 */
package com.selrono.oneapp.devices.settings.thermostat.sensors.pager

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.value

data class ThermostatSensorSettingsPagerViewState(
    val sensors: Async<List<Device>, Throwable> = Loading,
    val maxSensors: Int = 0
) : BaseViewState {
    /**
     * For example, 3 sensors and maxSensors 3 give true. While Loading, both sides are 0, so the
     * value is also true.
     */
    val isMaximum = (sensors.value?.size ?: 0) >= maxSensors
}
