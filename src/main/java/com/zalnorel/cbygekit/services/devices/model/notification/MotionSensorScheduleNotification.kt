/*
 * Decodes a motion sensor's response schedule from a Telink notification. After one skipped
 * leading byte, four length-prefixed items are read in turn. Each item is decoded by
 * parseFromBytes into a time slot and a SensorSchedule2.Item, and the result is stored in a map
 * keyed by slot.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.foundation.Utilities
import com.zalnorel.cbygekit.product.CCTColor
import com.zalnorel.cbygekit.product.Color
import com.zalnorel.cbygekit.product.ColorMode
import com.zalnorel.cbygekit.product.MotionSensorResponseMode
import com.zalnorel.cbygekit.product.RGBColor
import com.zalnorel.cbygekit.product.ScheduleTimeSlot
import com.zalnorel.cbygekit.product.SensorSchedule2
import com.zalnorel.cbygekit.product.toScheduleTimeSlot
import com.zalnorel.cbygekit.services.groups.SensorScheduleId
import com.zalnorel.cbygekit.util.DataBytes

/**
 * Status notification received from the motion sensor with its response schedule.
 *
 * @property schedule the sensor response schedule.
 */
data class MotionSensorScheduleNotification(val schedule: SensorSchedule2) : AbstractStatusNotification() {
    override val type: StatusNotification.Type
        get() = StatusNotification.Type.MOTION_SENSOR_SCHEDULE

    internal object TelinkParser : StatusNotificationParser {
        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext
        ): StatusNotification {
            // The full raw array, including its leading byte, is handed to parseSensorSchedule2,
            // which skips that byte itself.
            val dataBytes = data.bytes
            return MotionSensorScheduleNotification(
                parseSensorSchedule2(dataBytes.toUByteArray())
            )
        }

        /**
         * For example, if every item is 9 bytes long, the first length is at byte 1 and its item
         * at bytes 2-10, and the next length is at byte 11. If two items share a time slot, the
         * later one overwrites the earlier, so the map can hold fewer than four entries.
         */
        internal fun parseSensorSchedule2(data: UByteArray): SensorSchedule2 {
            var currentPos = 1 // the first byte is skipped

            val allSlots = mutableMapOf<ScheduleTimeSlot, SensorSchedule2.Item>()

            // each of the 4 items is prefixed with its length in bytes
            repeat(4) {
                val elementBytesCount = data[currentPos++].toInt()
                val elementBytes = data.sliceArray(currentPos until currentPos + elementBytesCount)
                currentPos += elementBytesCount

                val (timeSlot: ScheduleTimeSlot, element: SensorSchedule2.Item) = parseFromBytes(elementBytes)
                allSlots[timeSlot] = element
            }

            return SensorSchedule2(allSlots)
        }

        private fun parseFromBytes(bytes: UByteArray): Pair<ScheduleTimeSlot, SensorSchedule2.Item> {
            val firstByte = bytes[0]

            // Bit layout of the first byte: bit 7 means disabled, bit 6 means RGB, bits 4-5 hold
            // the mode and bits 0-1 hold the time slot. This code does not read bits 2-3.
            val isSensorDisabled = Utilities.extractBitFromByte(firstByte, 7)
            val isRgbMode = Utilities.extractBitFromByte(firstByte, 6)
            val modeId = Utilities.extractIntFromBitRange(firstByte, 4..5)
            val timeSlotCode = Utilities.extractIntFromBitRange(firstByte, 0..1)

            // The disabled bit takes precedence over the mode bits. Mode value 3 throws
            // IllegalArgumentException and so aborts the whole schedule parse.
            val mode = when {
                isSensorDisabled -> MotionSensorResponseMode.DISABLED
                modeId == 0 -> MotionSensorResponseMode.OCCUPANCY
                modeId == 1 -> MotionSensorResponseMode.SIMPLE
                modeId == 2 -> MotionSensorResponseMode.VACANCY
                else -> throw IllegalArgumentException("Sensor schedule mode $modeId should be in 0..2 range")
            }

            val colorMode = if (isRgbMode) ColorMode.RGB else ColorMode.CCT

            val startTime = Utilities.from2BytesToTime(bytes.sliceArray(1..2).toByteArray())
            val endTime = Utilities.from2BytesToTime(bytes.sliceArray(3..4).toByteArray())

            // Bytes 5-8 hold the level, then either a CCT value at byte 6 or RGB at bytes 6-8, so
            // each item must be at least 9 bytes long.
            val detectionData = bytes.slice(5..8)
            val level = detectionData[0].toInt()
            val color: Color = when (colorMode) {
                ColorMode.CCT -> CCTColor(detectionData[1].toInt())
                ColorMode.RGB -> RGBColor(
                    detectionData[1].toInt(), detectionData[2].toInt(), detectionData[3].toInt()
                )
            }

            // The 2-bit slot code (0-3) is converted to a ScheduleTimeSlot through
            // SensorScheduleId.
            return SensorScheduleId(timeSlotCode).toScheduleTimeSlot() to SensorSchedule2.Item(
                mode = mode,
                startTime = startTime,
                endTime = endTime,
                brightness = level,
                color = color
            )
        }

    }
}
