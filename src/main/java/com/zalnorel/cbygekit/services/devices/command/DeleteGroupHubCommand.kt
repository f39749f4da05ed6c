/*
 * Builds a hub request that deletes one group. The group address is written as two bytes into a
 * buffer, then wrapped by byteEncode with a message ID and the DELETE_GROUP code, and the result
 * is posted through the Xlink delegate.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XlinkUtils

import java.util.EnumSet

internal data class DeleteGroupHubCommand(val groupAddress: MeshAddress) : UnitDeviceCommand() {

    override val supportsDeviceElements = false

    /**
     * Only WIFI is listed, so unlike the shared defaults this command is not offered over routing
     * or BLE.
     */
    override val supportedConnectionTypes: Set<ConnectionType> = EnumSet.noneOf(
        ConnectionType::class.java
    ).apply {
        addAll(arrayOf(ConnectionType.WIFI))
    }

    override suspend fun XlinkCommandDelegate.executeXlinkCommand(
        destination: MeshAddress,
    ) {
        WriteBuffer(2).apply {
            // toShort keeps only the low 16 bits of the address, which fills the two-byte buffer
            // exactly.
            writeBytes(XlinkUtils.shortToByteArray(groupAddress.address.toShort()))
        }.run {
            this@executeXlinkCommand.postCommand(
                byteEncode(
                    this@executeXlinkCommand.acquireMessageId(),
                    HubCommandCode.DELETE_GROUP.byte,
                    this,
                ).array()
            )
        }
    }

    override fun duplicate(): DeleteGroupHubCommand = copy()
}
