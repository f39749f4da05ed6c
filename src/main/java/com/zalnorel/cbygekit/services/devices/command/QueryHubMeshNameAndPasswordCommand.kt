/*
 * Asks a hub over Wi-Fi for its mesh name and password by posting a request that encodes only the
 * message ID and the QUERY_HUB_MESH_NAME_AND_PASSWORD code. HubMeshNameAndPasswordNotification is
 * the reply type handed to the base command.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.notification.HubMeshNameAndPasswordNotification
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode

import java.util.EnumSet

class QueryHubMeshNameAndPasswordCommand : StatusNotificationQueryCommand<HubMeshNameAndPasswordNotification>(HubMeshNameAndPasswordNotification::class) {

    /**
     * Only WIFI is listed, and no Telink request is overridden, so the Xlink request is the only
     * one this class sends.
     */
    override val supportedConnectionTypes: Set<ConnectionType> = EnumSet.of(ConnectionType.WIFI)
    override val supportsDeviceElements = false

    override suspend fun XlinkCommandDelegate.sendXlinkRequest(
        destination: MeshAddress,
        messageId: Int) {
        val writeBuffer = WriteBuffer(64)
        postCommand(byteEncode(messageId, HubCommandCode.QUERY_HUB_MESH_NAME_AND_PASSWORD.byte, writeBuffer).array())
    }

    /**
     * The command holds no state, so a new instance is an exact duplicate.
     */
    override fun duplicate(): QueryHubMeshNameAndPasswordCommand = QueryHubMeshNameAndPasswordCommand()
}
