/*
 * Selectable row for one device; the "device-" id prefix keeps it apart from group ids.
 */
package com.selrono.oneapp.control.lighting.applyto

import com.selrono.oneapp.domain.devices.model.Device

data class DeviceListItem(
        val device: Device,
        val selected: Boolean = false) : ApplyToListItem() {

    override val id = "device-${device.id}"
}
