/*
 * Turns devices into the screen's row list: two fixed header rows, one row per device sorted by
 * name, then a footer.
 */
package com.selrono.oneapp.home.scenes.disconnected

import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.name
import java.util.Locale

object SceneDisconnectedDevicesItemMapper {
    /**
     * Sorts case-insensitively and puts null names first, so "beta", null, "Alpha" becomes null,
     * "Alpha", "beta".
     */
    private val comparator = compareBy<SceneDisconnectedDevicesListItem.DeviceItem> {
        it.name?.lowercase(Locale.getDefault())
    }

    /**
     * An empty device list still yields Header, SectionHeader and Footer.
     */
    fun mapItems(devices: List<Device>): List<SceneDisconnectedDevicesListItem> {
        return listOf(
            SceneDisconnectedDevicesListItem.Header,
            SceneDisconnectedDevicesListItem.SectionHeader,
        ) + devices
            .map {
                toDeviceItem(it)
            }
            .sortedWith(comparator) + SceneDisconnectedDevicesListItem.Footer
    }

    private fun toDeviceItem(device: Device): SceneDisconnectedDevicesListItem.DeviceItem {
        return SceneDisconnectedDevicesListItem.DeviceItem(
            id = device.id.toString(),
            name = device.name
        )
    }
}
