/*
 * Packs one motion-sensor schedule entry into a Telink MOTIONSENSORSCHEDULE payload and writes it
 * to one destination. The payload is, in order, a flags byte, the start time bytes, the end time
 * bytes, a brightness byte and three color bytes.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.Utilities
import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.CCTColor
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.MotionSensorResponseMode
import com.zalnorel.cbygekit.product.RGBColor
import com.zalnorel.cbygekit.product.ScheduleTimeSlot
import com.zalnorel.cbygekit.product.SensorSchedule2
import com.zalnorel.cbygekit.product.toScheduleId
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.telink.TelinkConfig

public data class SetMotionSensorScheduleCommand(
    val slot: ScheduleTimeSlot,
    val item: SensorSchedule2.Item
) : UnitDeviceCommand() {
    override val supportsBroadcast: Boolean = false

    /**
     * Starts from the slot's schedule id and ORs in flags: 0x80 for DISABLED, 0x20 for VACANCY,
     * 0x10 for SIMPLE, nothing for any other mode, and 0x40 when the color is RGB. For example, id
     * 2 with VACANCY and an RGB color gives 0x62.
     */
    private fun modeByte(): Byte {
        var b = slot.toScheduleId().value.toInt()

        when (item.mode) {
            MotionSensorResponseMode.DISABLED -> b = b or 0x80
            MotionSensorResponseMode.VACANCY -> b = b or 0x20
            MotionSensorResponseMode.SIMPLE -> b = b or 0x10
            else -> Unit
        }

        val color = item.color
        if (color is RGBColor) {
            b = b or 0x40
        }

        return b.toByte()
    }

    override suspend fun TelinkCommandDelegate.executeTelinkCommand(destination: MeshAddress) {
        val raw = mutableListOf<Byte>()
        raw.add(modeByte())

        raw.addAll(Utilities.fromTimeTo2Bytes(item.startTime).toList())
        raw.addAll(Utilities.fromTimeTo2Bytes(item.endTime).toList())
        // Low values are raised to the minimum rather than rejected, and toByte keeps only the low
        // eight bits of larger values.
        raw.add(item.brightness.coerceAtLeast(TelinkConfig.MINIMUM_BRIGHTNESS_LEVEL).toByte()) // Minimum of 5

        val color = item.color
        raw.addAll(
            when (color) {
                is CCTColor -> listOf(color.percentage.toByte(), 0x00.toByte(), 0x00.toByte())
                is RGBColor -> listOf(color.r.toByte(), color.g.toByte(), color.b.toByte())
            }
        )

        writeCommand(Telink.COMMANDS.MOTIONSENSORSCHEDULE, raw.toByteArray(), destination)
    }

    /**
     * The copy is shallow, so the duplicate shares the same slot and item objects.
     */
    override fun duplicate(): SetMotionSensorScheduleCommand = copy()
}
