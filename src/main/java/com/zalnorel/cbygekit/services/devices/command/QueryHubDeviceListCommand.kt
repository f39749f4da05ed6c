/*
 * Pages through the hub's device list over Wi-Fi only, sending a legacy Xlink request frame that
 * carries the page parameters. The answer is a HubDeviceListNotification. Equal total and offset
 * give equal commands, and duplicate() copies both.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.notification.HubDeviceListNotification
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.Frame
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.PrePacked
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.pack
import java.util.EnumSet

data class QueryHubDeviceListCommand(
    val total: Int = -1,
    val offset: Int = 0
) : StatusNotificationQueryCommand<HubDeviceListNotification>(HubDeviceListNotification::class) {
    /**
     * Each value is later sent as a signed 16-bit short, so the checks keep toShort() from
     * wrapping. For example, total = 40000 fails here. Zero is rejected, while the default of -1
     * is allowed.
     */
    init {
        require(total != 0)
        require(total in -1..Short.MAX_VALUE)
        require(offset in 0..Short.MAX_VALUE)
    }

    override val supportedConnectionTypes: Set<ConnectionType> = EnumSet.of(ConnectionType.WIFI)

    override val supportsDeviceElements = false

    override suspend fun XlinkCommandDelegate.sendXlinkRequest(
        destination: MeshAddress,
        messageId: Int
    ) {
        // The payload is three shorts in order (0, total, offset), so the defaults send 0, -1, 0.
        val request = Frame(
            messageId,
            Frame.Direction.REQ,
            HubCommandCode.QUERY_DEVICE_INFO_PAGES,
            PrePacked(pack(0.toShort(), total.toShort(), offset.toShort()))
        ).pack()
        postCommand(request)
    }

    /**
     * copy() keeps total and offset, so a duplicate asks for the same page.
     */
    override fun duplicate(): QueryHubDeviceListCommand = copy()
}
