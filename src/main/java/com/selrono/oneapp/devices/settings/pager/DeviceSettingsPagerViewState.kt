/*
 * Holds the pager screen's state: the device list, which may still be loading or may have failed,
 * the focused device id, and the indicated device id. The body properties are worked out once from
 * these three values each time an instance is built, including by `copy`. They are not constructor
 * parameters, so the data class's equals and hashCode ignore them.
 */
package com.selrono.oneapp.devices.settings.pager

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.value
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.reachable

/**
 *  Stores the state of the ViewModel. This state should hold sufficient information to inflate
 *  the View.
 */
data class DeviceSettingsPagerViewState(
    val devices: Async<List<Device>, Throwable> = Loading,
    val focusedDeviceId: DeviceId? = null,
    val indicatedId: DeviceId? = null,
) : BaseViewState {
    /**
     * This is null when the list has no value yet, as in the default Loading state, or when no
     * device's id matches `focusedDeviceId`.
     */
    val focusedDevice = devices.value?.find { device -> device.id == focusedDeviceId }

    /**
     * Indication is supported only when a focused device exists, supports `Component.Indicate` and
     * is reachable.
     */
    val indicateSupported: Boolean = focusedDevice != null
        && focusedDevice.supportsAll(Component.Indicate)
        && focusedDevice.reachable

    /**
     * When both ids are null, as in the default state, this is true even though no device is
     * focused.
     */
    val indicating: Boolean = indicatedId == focusedDeviceId
}
