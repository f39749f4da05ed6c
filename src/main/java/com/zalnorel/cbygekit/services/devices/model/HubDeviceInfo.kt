/*
 * Decodes a fixed-layout byte record into a HubDeviceInfo with the device's id, optional type,
 * mesh address, name and firmware version. Parser reads each field in turn from the buffer's
 * current position, so the order of reads below is the layout of the record.
 */
package com.zalnorel.cbygekit.services.devices.model

import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.ProductType
import com.zalnorel.cbygekit.services.devices.xlink.legacy.BufferParser
import com.zalnorel.cbygekit.services.devices.xlink.legacy.getHexString
import com.zalnorel.cbygekit.services.devices.xlink.legacy.getString
import com.zalnorel.cbygekit.services.devices.xlink.legacy.toUnsignedInt
import com.zalnorel.cbygekit.services.devices.xlink.legacy.truncatedUnsignedInt
import com.zalnorel.cbygekit.util.fixMacAddress

import java.nio.ByteBuffer
import java.nio.ByteOrder

data class HubDeviceInfo(
    val deviceId: DeviceId,
    val deviceType: DeviceType?,
    val deviceAddress: MeshAddress,
    val deviceName: String,
    val firmwareVersion: String
) {
    object Parser : BufferParser<HubDeviceInfo> {
        override fun from(buffer: ByteBuffer): HubDeviceInfo {
            // This changes the caller's buffer too, which stays little-endian after return; each
            // read advances its position, 53 bytes in all.
            buffer.order(ByteOrder.LITTLE_ENDIAN)

            val shortDeviceAddress = buffer.short
            val productCode = buffer.get().toUnsignedInt()
            // Product code 0 means no type, leaving deviceType null.
            val deviceType = if (productCode != 0) DeviceType.from(productCode) else null

            val deviceName = buffer.getString(size = 30)

            buffer.short // skip unused field
            val firmwareVersion = buffer.getString(size = 12)

            // The flag passed is true unless the type is Sol, so a null type also passes true.
            val deviceMac = buffer.getHexString(size = 6)
                .fixMacAddress(deviceType?.productType != ProductType.Sol)

            return HubDeviceInfo(
                deviceId = DeviceId.main(deviceMac),
                deviceType = deviceType,
                deviceAddress = MeshAddress.device(shortDeviceAddress.truncatedUnsignedInt()),
                deviceName = deviceName,
                firmwareVersion = firmwareVersion,
            )
        }
    }
}
