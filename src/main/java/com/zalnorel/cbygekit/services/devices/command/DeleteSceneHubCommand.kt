/*
 * Builds and posts a hub request that deletes one scene. It follows the same buffer, byteEncode
 * and postCommand path as the group deletion, with DELETE_SCENE as the command code.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XlinkUtils
import com.zalnorel.cbygekit.services.scenes.SceneId

import java.util.EnumSet

internal data class DeleteSceneHubCommand(val sceneId: SceneId) : UnitDeviceCommand() {

    override val supportsDeviceElements = false

    override val supportedConnectionTypes: Set<ConnectionType> = EnumSet.noneOf(
        ConnectionType::class.java
    ).apply {
        addAll(arrayOf(ConnectionType.WIFI))
    }

    override suspend fun XlinkCommandDelegate.executeXlinkCommand(
        destination: MeshAddress,
    ) {
        WriteBuffer(2).apply {
            // The scene ID is narrowed to 16 bits so it fills the buffer's two bytes exactly.
            writeBytes(XlinkUtils.shortToByteArray(sceneId.id.toShort()))
        }.run {
            // A message ID is acquired from the delegate on each execution.
            this@executeXlinkCommand.postCommand(
                byteEncode(
                    this@executeXlinkCommand.acquireMessageId(),
                    HubCommandCode.DELETE_SCENE.byte,
                    this,
                ).array()
            )
        }
    }

    /**
     * The base duplicate(index) then overwrites the copy's instance ID and carries over priority,
     * retry count and tag.
     */
    override fun duplicate(): DeleteSceneHubCommand = copy()
}
