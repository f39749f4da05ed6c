package com.zalnorel.cbygekit.debug.ui

import com.zalnorel.cbygekit.services.devices.model.DeviceModel

/**
 * Orders devices by their unsigned base address, then by element id.
 */
internal class DeviceAddressComparator : Comparator<DeviceModel> {
    override fun compare(a: DeviceModel, b: DeviceModel): Int {
        // The key is base × 10000 + element id. For example, base 3 with element 2 gives 30002.
        return compareValues(
            a.meshAddress.deviceBaseAddress.toInt() * 10000 + a.meshAddress.deviceElementId,
            b.meshAddress.deviceBaseAddress.toInt() * 10000 + b.meshAddress.deviceElementId
        )
    }
}
