/*
 * Wraps a device record with the settings chosen during commissioning. Element ids must lie in
 * 0..0x7f, and a value above 0 marks the entry as an element of a multi-element device.
 */
package com.zalnorel.cbygekit.services.commission

import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.product.HardwareLoadType
import com.zalnorel.cbygekit.product.SetWifiResponseModel
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatCommissioningInfo
import com.zalnorel.cbygekit.services.locations.LocationId

data class CommissionDevice(
    val device: DeviceRecord,
    var loadType: HardwareLoadType? = null,
    var setWifiResponseModel: SetWifiResponseModel? = null,
    val elementId: Int,
    val locationId: LocationId,
    var thermostatInfo: ThermostatCommissioningInfo? = null,
) {

    /**
     * Declared in the class body, so it is left out of equals, hashCode and copy; a copy reads it
     * again from device.
     */
    internal var meshAddress = device.meshAddress

    init {
        require(elementId >= 0 && elementId <= 0x7f)
    }

    internal val id get() = DeviceId(device.mac, elementId)
    val isElement get() = elementId > 0
    /**
     * Example: a RoomControl type with two elements can be grouped only through entries with
     * elementId 1 or 2, not through the base entry with elementId 0.
     */
    fun canBeAssignedToGroup(): Boolean {
        val deviceType = device.deviceType
        return deviceType.capabilities.contains(Capability.RoomControl)
                && (deviceType.elementCount == 0 || isElement)
    }

    var name: String? = null
    internal var switchId: Int? = null
}
