/*
 * Deletes the automation identified by scheduleId through either a Telink or an Xlink delegate.
 * The Telink path writes the DELETEAUTOMATION command with a single id byte to the destination.
 * The Xlink path obtains its own message id and puts the id as two bytes into a write buffer. It
 * then byte-encodes that buffer under DELETE_ACTION_TO_SCHEDULE and posts the result.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XlinkUtils
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import com.zalnorel.cbygekit.services.scenes.ScheduleId

/**
 * Delete an automation
 *
 * @param scheduleId Id of the automation to delete
 */
data class DeleteAutomationCommand(val scheduleId: ScheduleId) : UnitDeviceCommand() {
    override val supportedConnectionTypes = DeviceCommand.SUPPORTED_CONNECTION_TYPES_WITH_WIFI

    override suspend fun TelinkCommandDelegate.executeTelinkCommand(destination: MeshAddress) {
        // toByte keeps only the low 8 bits, so a value of 300 is sent as 44.
        val params = byteArrayOf(scheduleId.value.toByte())
        writeCommand(Telink.COMMANDS.DELETEAUTOMATION, params, destination)
    }

    override suspend fun XlinkCommandDelegate.executeXlinkCommand(destination: MeshAddress) {
        // The message id is acquired here rather than passed in.
        val messageId = acquireMessageId()

        // The buffer has a capacity of 6, and only the two id bytes are written into it.
        val buffer = WriteBuffer(6)

        // toShort keeps the low 16 bits, so a value of 70000 becomes 4464.
        buffer.writeBytes(XlinkUtils.shortToByteArray(scheduleId.value.toShort()))

        postCommand(byteEncode(messageId, HubCommandCode.DELETE_ACTION_TO_SCHEDULE.byte, buffer).array())
    }

    override fun duplicate(): DeleteAutomationCommand = copy()
}
