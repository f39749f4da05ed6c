/*
 * Maps devices to their MAC addresses in input order, keeping duplicates; an empty input gives an
 * empty list.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.services.devices.model.DeviceModel

internal object DeviceMacsMapper : (List<DeviceModel>) -> List<MacAddress> {
    override fun invoke(devices: List<DeviceModel>): List<MacAddress> {
        return devices.map(DeviceModel::mac)
    }
}
