/*
 * Immutable screen state holding the device load result, Loading until the first emission, plus a
 * delete-in-progress flag.
 */
package com.selrono.oneapp.devices.settings

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.requiresWakeup
import com.selrono.oneapp.value

data class DeviceSettingsWakeUpViewState(
    val device: Async<Device, Throwable> = Loading,
    val loading: Boolean = false
): BaseViewState {

    /**
     * Computed once per instance or copy; false whenever device.value is null.
     */
    val requiresWakeUp = device.value?.requiresWakeup == true
}
