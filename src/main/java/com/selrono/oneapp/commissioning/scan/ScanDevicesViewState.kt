/*
 * Holds the scan screen's results, focused id and indicated id. focusedItem, indicateSupported and
 * indicating are derived from them when each copy is made.
 */
package com.selrono.oneapp.commissioning.scan

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.value

data class ScanDevicesViewState(
    val results: Async<List<ScanDeviceItem>, Throwable> = Uninitialized,
    val focusedDeviceId: DeviceId? = null,
    val indicatedId: DeviceId? = null
) : BaseViewState {
    /**
     * Null when results hold no value or no item has the focused id.
     */
    val focusedItem = results.value?.firstOrNull { it.id == focusedDeviceId }
    val indicateSupported = focusedItem?.indicateSupported == true
    /**
     * True only when the indicated device is also the focused one.
     */
    val indicating = indicatedId != null && indicatedId == focusedDeviceId
}
