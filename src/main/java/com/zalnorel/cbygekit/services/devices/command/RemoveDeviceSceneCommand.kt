/*
 * Removes a device from a scene over either transport. On Telink it writes DELETESCENE with the
 * scene id as the only parameter. On the Xlink hub it packs the destination address, vendor id,
 * action and scene id under the ADD_DEV_TO_SCENE code, frames that with a new message id and posts
 * it.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.Frame
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.PrePacked
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.pack
import com.zalnorel.cbygekit.services.scenes.SceneId

data class RemoveDeviceSceneCommand(val sceneId: SceneId) : UnitDeviceCommand() {

    companion object {
        private const val REMOVE_ACTION = 0
    }
    override fun duplicate() = copy()

    override val supportedConnectionTypes = DeviceCommand.SUPPORTED_CONNECTION_TYPES_WITH_WIFI

    internal override suspend fun TelinkCommandDelegate.executeTelinkCommand(destination: MeshAddress) {
        // Only the low eight bits of the id are sent, so an id of 300 goes out as 44.
        val parameters = byteArrayOf(sceneId.id.toByte())
        writeCommand(Telink.COMMANDS.DELETESCENE, parameters, destination)
    }

    internal override suspend fun XlinkCommandDelegate.executeXlinkCommand(destination: MeshAddress) {
        val messageId = acquireMessageId()

        // The hub removes a device from a scene via the add command with the remove action
        val message = PrePacked(
                pack(
                        HubCode.SEQUENCE_NO,
                        HubCode.SRC,
                        destination.address.toShort(),
                        HubCommandCode.ADD_DEV_TO_SCENE.byte,
                        HubCode.VENDOR_ID,
                        REMOVE_ACTION.toByte(),
                        sceneId.id.toByte()
                )
        )

        // The outer frame repeats ADD_DEV_TO_SCENE, carries the message id acquired above and is
        // marked as a request.
        val frame = Frame(messageId, Frame.Direction.REQ, HubCommandCode.ADD_DEV_TO_SCENE, message)


        postCommand(frame.pack())
    }
}
