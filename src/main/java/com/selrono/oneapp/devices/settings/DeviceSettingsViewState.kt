/*
 * Read-only state for device settings: the device's async load starts as Loading, and the list of
 * settings rows starts empty.
 */
package com.selrono.oneapp.devices.settings

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.devices.settings.items.DeviceSettings
import com.selrono.oneapp.domain.devices.model.Device

data class DeviceSettingsViewState(
    val device: Async<Device, Throwable> = Loading,
    val deviceSettings: List<DeviceSettings> = emptyList()
) : BaseViewState
