/*
 * Switches a scene's scheduled automation on or off over either Telink or Xlink. On Telink it
 * chooses ENABLEAUTOMATION or DISABLEAUTOMATION and sends only the schedule id. On Xlink it builds
 * a fixed-layout EDIT_SCHEDULE payload from the schedule id, the scene id and an on flag, then
 * posts it under a newly acquired message id.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XlinkUtils
import com.zalnorel.cbygekit.services.scenes.SceneId
import com.zalnorel.cbygekit.services.scenes.ScheduleId

import java.util.EnumSet

data class ToggleAutomationCommand(
        val sceneId: SceneId,
        val scheduleId: ScheduleId,
        val enable: Boolean
) :
        UnitDeviceCommand() {

    override val supportedConnectionTypes: EnumSet<ConnectionType> = SUPPORTED_CONNECTION_TYPES_WITH_WIFI

    override suspend fun TelinkCommandDelegate.executeTelinkCommand(
            destination: MeshAddress
    ) {
        // Only the low 8 bits of the schedule id survive, so 300 becomes 44, and sceneId is not
        // sent on this path.
        val params = byteArrayOf(scheduleId.value.toByte())
        if (enable) {
            writeCommand(Telink.COMMANDS.ENABLEAUTOMATION, params, destination)
        } else {
            writeCommand(Telink.COMMANDS.DISABLEAUTOMATION, params, destination)
        }
    }

    override suspend fun XlinkCommandDelegate.executeXlinkCommand(
            destination: MeshAddress
    ) {
        val messageId = acquireMessageId()

        val buffer = WriteBuffer(52)
        // The schedule id is truncated to 16 bits and written first, and the scene id follows as
        // an int.
        buffer.writeBytes(XlinkUtils.shortToByteArray(scheduleId.value.toShort()))
        buffer.writeBytes(XlinkUtils.intToByteArray(sceneId.id))

        // Moves the write position to offset 32, skipping the bytes in between so that the flag
        // fields start at a fixed offset.
        buffer.index = 32

        // From offset 32, the payload is a zero short, the on flag, a reserved byte and 16 zero
        // bytes, ending at 32+2+1+1+16 = 52, the buffer size.
        buffer.writeShort(0x0)
        buffer.writeByte((if (enable) 0x1 else 0x0).toByte()) // on
        buffer.writeByte(0x0.toByte()) // reserved

        // 16 zero bytes of padding
        buffer.writeBytes(ByteArray(16))

        postCommand(
                byteEncode(
                        messageId,
                        HubCommandCode.EDIT_SCHEDULE.byte,
                        buffer
                ).array()
        )
    }

    /**
     * copy() with no arguments keeps the same scene, schedule and flag.
     */
    override fun duplicate(): ToggleAutomationCommand = copy()

    companion object {
        private const val SCENE_TYPE = 0
        private const val BYTE_BOOLEAN_ENABLED: Byte = 0x01
        private const val BYTE_BOOLEAN_DISABLED: Byte = 0x00
    }
}
