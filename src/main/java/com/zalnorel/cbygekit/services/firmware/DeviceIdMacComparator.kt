/*
 * Orders device ids by their MAC value; compareValues ranks null below non-null.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceId

internal class DeviceIdMacComparator : Comparator<DeviceId> {
    override fun compare(o1: DeviceId, o2: DeviceId): Int {
        return compareValues(o1.mac.value, o2.mac.value)
    }
}
