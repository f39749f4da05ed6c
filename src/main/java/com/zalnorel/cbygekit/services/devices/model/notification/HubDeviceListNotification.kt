/*
 * Decodes a hub's device-list frame into a HubDeviceListNotification. It reads a little-endian
 * device count from bytes 4-5, then hands each fixed-size record, in frame order, to
 * HubDeviceInfo.Parser, so the devices list keeps the frame's order.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.services.devices.model.HubDeviceInfo
import com.zalnorel.cbygekit.util.DataBytes

data class HubDeviceListNotification(
    val devices: List<HubDeviceInfo>
): AbstractStatusNotification() {

    override val type = StatusNotification.Type.HUB_DEVICE_INFO_LIST

    internal object XlinkParser: StatusNotificationParser {

        private const val ITEM_DATA_SIZE = 53

        override suspend fun parseStatusNotification(
            data: DataBytes, parserContext: StatusNotificationParserContext
        ): StatusNotification? {
            // 0x00-0x03协议头
            // 0x04-0x05 设备个数
            val deviceNum = data.getUShortLittleEndian(4).toInt()
            val devices = mutableListOf<HubDeviceInfo>()
            // Records begin right after the 6-byte header. With a count of 2, they occupy indices
            // 6-58 and 59-111.
            var offset = 6
            repeat(deviceNum) {
                // 每个设备的具体数据的长度
                val deviceData = data.slice(offset until offset + ITEM_DATA_SIZE)
                val device = HubDeviceInfo.Parser.from(deviceData.toByteBuffer())
                devices.add(device)
                offset += ITEM_DATA_SIZE
            }

            return HubDeviceListNotification(devices = devices)
        }
    }
}
