/*
 * Requests one page of mesh device status from a hub over Wi-Fi. The page count and page index are
 * checked at construction. They are then packed as three shorts (a leading zero, total, offset)
 * into a QUERY_DEVICE_STATUS_PAGES request frame.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.notification.MeshStatusNotification
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.Frame
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.PrePacked
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.pack
import com.zalnorel.cbygekit.util.Priority

import java.util.EnumSet

/**
 * @param total total number of _pages_
 * @param offset page number
 */
data class QueryMeshStatusCommand(
    val total: Int = -1,
    val offset: Int = 0,
) : StatusNotificationQueryCommand<MeshStatusNotification>(MeshStatusNotification::class) {

    override val supportedConnectionTypes: Set<ConnectionType> = EnumSet.of(ConnectionType.WIFI)
    override val supportsDeviceElements = false

    init {
        // Every instance runs at HIGH priority, including copies, since copy runs this init again.
        priority = Priority.HIGH

        require(total != 0)
        // 32767 is Short.MAX_VALUE, so the later toShort() calls never wrap; the default -1
        // passes, while 0 is rejected above.
        require(total in -1..32767)
        require(offset in 0..32767)
    }

    override suspend fun XlinkCommandDelegate.sendXlinkRequest(
        destination: MeshAddress,
        messageId: Int) {
        // Example: total = 4, offset = 2 packs the shorts 0, 4, 2 as the body.
        postCommand(
            Frame(
                messageId = messageId,
                flag = Frame.Direction.REQ,
                command = HubCommandCode.QUERY_DEVICE_STATUS_PAGES,
                commandBody = PrePacked(
                    pack(
                        0.toShort(),
                        total.toShort(),
                        offset.toShort(),
                    )
                )
            ).pack()
        )
    }

    override fun duplicate(): QueryMeshStatusCommand {
        return this.copy()
    }
}
