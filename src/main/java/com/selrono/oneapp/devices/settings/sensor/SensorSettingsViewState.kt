/*
 * Sensor settings screen state: the mapped settings rows, empty at first, and the device load
 * result, Loading until the first update.
 */
package com.selrono.oneapp.devices.settings.sensor

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.devices.settings.sensor.items.SensorSettings
import com.selrono.oneapp.domain.devices.model.Device

data class SensorSettingsViewState(
    val settings: List<SensorSettings> = emptyList(),
    val device: Async<Device, Throwable> = Loading
) : BaseViewState
