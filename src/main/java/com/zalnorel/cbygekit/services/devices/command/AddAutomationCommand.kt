/*
 * Turns a scene automation schedule into a device command for two delegates. The Telink path sends
 * the nine bytes built by sceneAutomationToByte. The Xlink path packs an eleven-byte buffer, wraps
 * it with a new message id and the add-action-to-schedule hub code, and posts it. Both paths use
 * scheduleWeekByte for the weekday mask.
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
import com.zalnorel.cbygekit.services.scenes.ScheduleDay
import com.zalnorel.cbygekit.services.scenes.ScheduleModel

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.EnumSet

data class AddAutomationCommand(
    val sceneId: SceneId,
    val schedule: ScheduleModel
) : UnitDeviceCommand() {
    override val supportedConnectionTypes: EnumSet<ConnectionType> = SUPPORTED_CONNECTION_TYPES_WITH_WIFI

    /**
     * Byte order is schedule id, flag, day, weekday mask, start hour, minute, second, scene id,
     * day of month; day and day of month are always zero. Ids above 255 wrap on toByte.
     */
    private fun sceneAutomationToByte(): ByteArray {
        var loop = 0
        // Bit 7 marks an enabled schedule: enabled gives 128 or 18 = 146 (0x92), and disabled
        // gives 18.
        var flag = if (schedule.enabled) loop or 128 else loop
        flag = flag or 18
        val day = 0
        val dayOfMonth = 0

        val returnByte = byteArrayOf(
            schedule.id.value.toByte(),
            flag.toByte(),
            day.toByte(),
            scheduleWeekByte(schedule),
            (schedule.startTime?.hour ?: 0).toByte(),
            (schedule.startTime?.minute ?: 0).toByte(),
            (schedule.startTime?.second ?: 0).toByte(),
            sceneId.id.toByte(),
            dayOfMonth.toByte()
        )
        return returnByte
    }
    /**
     * Sets Sunday at bit 0 through Saturday at bit 6. For example, Monday and Friday give 2 + 32 =
     * 34, and no days give 0.
     */
    private fun scheduleWeekByte(schedule: ScheduleModel): Byte {
        var week = 0
        if (schedule.days.contains(ScheduleDay.SUNDAY)) week = week or (1 shl 0)
        if (schedule.days.contains(ScheduleDay.MONDAY)) week = week or (1 shl 1)
        if (schedule.days.contains(ScheduleDay.TUESDAY)) week = week or (1 shl 2)
        if (schedule.days.contains(ScheduleDay.WEDNESDAY)) week = week or (1 shl 3)
        if (schedule.days.contains(ScheduleDay.THURSDAY)) week = week or (1 shl 4)
        if (schedule.days.contains(ScheduleDay.FRIDAY)) week = week or (1 shl 5)
        if (schedule.days.contains(ScheduleDay.SATURDAY)) week = week or (1 shl 6)
        return week.toByte()
    }

    internal override suspend fun TelinkCommandDelegate.executeTelinkCommand(
        destination: MeshAddress
    ) {
        writeCommand(Telink.COMMANDS.ADDAUTOMATION, sceneAutomationToByte(), destination)
    }

    internal override suspend fun XlinkCommandDelegate.executeXlinkCommand(
        destination: MeshAddress
    ) {
        val lightId = acquireMessageId()
        // The size 11 is 2 (schedule id) + 2 (scene id) + 1 (week mask) + 4 (start time) + 2
        // (scene id).
        val writeBuffer = WriteBuffer(11)
        writeBuffer.writeBytes(XlinkUtils.shortToByteArray(schedule.id.value.toShort()))
        writeBuffer.writeBytes(XlinkUtils.shortToByteArray(sceneId.id.toShort()))
        writeBuffer.writeByte(scheduleWeekByte(schedule))

        // A missing start time falls back to the current local time, and the local value is read
        // as UTC before being cut to an Int.
        val startTime = (schedule.startTime ?: LocalDateTime.now()).toEpochSecond(ZoneOffset.UTC)
        writeBuffer.writeBytes(XlinkUtils.intToByteArray(startTime.toInt()))
        writeBuffer.writeBytes(XlinkUtils.shortToByteArray(sceneId.id.toShort()))

        val bytes: ByteArray = byteEncode(
            lightId,
            HubCommandCode.ADD_ACTION_TO_SCHEDULE.byte,
            writeBuffer
        ).array()
        postCommand(bytes)
    }

    override fun duplicate(): AddAutomationCommand {
        return copy()
    }
}
