/*
 * Builds a commissioning device from a device record, taking its id from the record's MAC, its
 * model from the injected device-type mapper, and its capability keys from the device type's
 * capabilities.
 */
package com.selrono.oneapp.data.commissioning.ge

import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import com.selrono.oneapp.data.devices.ge.GEDeviceTypeToDeviceModelMapper
import com.selrono.oneapp.data.extensions.toAppType
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponentKey
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import javax.inject.Inject

class GEDeviceRecordToCommissioningDeviceMapper @Inject constructor(
    private val geDeviceTypeToDeviceModelMapper: GEDeviceTypeToDeviceModelMapper
) {

    /**
     * Capabilities are the union of keys gathered from the device type and the keys of the
     * components passed along.
     */
    suspend fun map(from: DeviceRecord): CommissioningDevice {
        // A set, so a key added twice appears only once in the capabilities.
        val componentKeys = mutableSetOf<CommissioningComponentKey<*>>()

        val componentsToConfigure = mutableListOf<CommissioningComponent>().apply {
            // For example, a device type listing GetWifi yields the WifiCredentials key among the
            // capabilities.
            if (Capability.GetWifi in from.deviceType.capabilities) {
                componentKeys.add(CommissioningComponent.WifiCredentials.Key)
            }
        }

        return CommissioningDevice(
            id = DeviceId(from.mac, 0).toAppType(),
            model = geDeviceTypeToDeviceModelMapper.map(from.deviceType),
            capabilities = componentKeys + componentsToConfigure.map { component -> component.key },
            components = *componentsToConfigure.toTypedArray()
        )
    }
}
