/*
 * Asks a hub for its SOL LED configuration over Xlink, only on routing or Wi-Fi connections, and
 * expects a SolConfigNotification in reply. The request carries only the message id and the
 * GET_SOL_LED_CONFIG code. Matching the reply and waiting for it are left to
 * StatusNotificationQueryCommand.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.notification.SolConfigNotification
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import java.util.EnumSet

class QuerySolConfigCommand : StatusNotificationQueryCommand<SolConfigNotification>(SolConfigNotification::class) {
    override val supportsDeviceElements: Boolean  = false

    override val supportedConnectionTypes: Set<ConnectionType> = EnumSet.of(ConnectionType.ROUTING, ConnectionType.WIFI)

    override suspend fun XlinkCommandDelegate.sendXlinkRequest(destination: MeshAddress, messageId: Int) {
        // A 64-byte buffer that is passed to byteEncode along with the message id and the command
        // byte; its array is what gets posted.
        var buffer = WriteBuffer(64)

        postCommand(byteEncode(messageId, HubCommandCode.GET_SOL_LED_CONFIG.byte, buffer).array())
    }

    /**
     * The class holds no state, so a new instance serves as a full copy.
     */
    override fun duplicate(): QuerySolConfigCommand = QuerySolConfigCommand()
}
