/*
 * Models one schedule row: an id kept within 0 to 3, start and stop times of day, a light state
 * and a response mode. A row is built either from explicit values or from a ScheduleTimeSlot,
 * which fills in default times and a display name. toByteArray and parseFromBytes share a
 * nine-byte layout whose first byte packs the id, mode and color mode. That byte must be decoded
 * first, because the light-state bytes are read using the color mode it sets.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.foundation.Utilities
import java.time.Duration
import java.time.LocalTime
import kotlin.math.abs

class MotionSensorScheduleItem {
    var scheduleId: Int = 0
        set(value) {
            // Out-of-range ids are clamped, so 5 becomes 3 and -1 becomes 0.
            field = value.coerceIn(0, 3)
        }
    lateinit var startTime: LocalTime
    lateinit var stopTime: LocalTime
    var lightState: LegacyComboState = LegacyComboState()
    var scheduleMode = MotionSensorResponseMode.SIMPLE
    var displayName = ""
    val timeslot: ScheduleTimeSlot

    constructor(
        id: Int,
        startTime: LocalTime,
        stopTime: LocalTime,
        lightState: LegacyComboState,
        scheduleMode: MotionSensorResponseMode
    ) {
        this.scheduleId = id
        this.startTime = startTime
        this.stopTime = stopTime
        this.lightState = lightState
        this.scheduleMode = scheduleMode
        // Uses the already clamped id as the enum position.
        this.timeslot = ScheduleTimeSlot.values()[this.scheduleId]
    }

    constructor(timeslot: ScheduleTimeSlot = ScheduleTimeSlot.MORNING) {
        this.timeslot = timeslot
        makeDefaultTimeSlot()
        lightState.cct = 20
    }

    override fun toString() = "MotionSensorScheduleItem($displayName)"

    fun update(item: MotionSensorScheduleItem) {
        scheduleId = item.scheduleId
        displayName = item.displayName
        // Assigns the same light-state object, so later changes to it show in both rows; timeslot
        // is left unchanged.
        lightState = item.lightState
        scheduleMode = item.scheduleMode
        startTime = item.startTime
        stopTime = item.stopTime
    }

    //Duration is number of hours, 1.75 would be 1 hour and 45 minutes etc
    fun getDuration(): Double {
        // When start is after stop, the slot wraps past midnight and is summed in two parts. For
        // 22:00 to 04:59, the span up to LocalTime.MAX counts 119 minutes (the trailing fractional
        // minute is dropped), plus 299 minutes from midnight: 418 minutes, about 6.97 hours.
        val minutes = if(startTime.isAfter(stopTime)) abs(Duration.between(startTime, LocalTime.MAX).toMinutes().toInt()) + abs(
            Duration.between(LocalTime.MIN, stopTime).toMinutes().toInt()
        ) else abs(Duration.between(startTime, stopTime).toMinutes().toInt())

        return minutes / 60.0
    }

    /**
     * True only when the stop time is strictly earlier in the day than the next start and the gap
     * is at most five minutes; 08:59 before 09:00 passes, while equal times fail.
     */
    fun isNextStartTimeAligned(nextStartTime: LocalTime): Boolean {
        val isAligned =
            stopTime.isBefore(nextStartTime) && abs(Duration.between(stopTime, nextStartTime).toMinutes()) <= 5
        return isAligned
    }

    /**
     * LocalTime arithmetic wraps at midnight, so shifting 23:30 by the default 60 minutes gives
     * 00:30.
     */
    fun shiftByMinutes(minutes: Int = 60) {
        startTime = startTime.plusMinutes(minutes.toLong())
        stopTime = stopTime.plusMinutes(minutes.toLong())
    }

    private fun makeDefaultTimeSlot() {
        when (timeslot) {
            ScheduleTimeSlot.MORNING -> {
                scheduleId = 0
                startTime = LocalTime.of(5, 0, 0)
                stopTime = LocalTime.of(8, 59, 0)
                displayName = "Morning"
            }
            ScheduleTimeSlot.DAYTIME -> {
                scheduleId = 1
                startTime = LocalTime.of(9, 0, 0)
                stopTime = LocalTime.of(16, 59, 0)
                displayName = "Day Time"
            }
            ScheduleTimeSlot.EVENING -> {
                scheduleId = 2
                startTime = LocalTime.of(17, 0, 0)
                stopTime = LocalTime.of(21, 59, 0)
                displayName = "Evening"
            }
            ScheduleTimeSlot.SLEEP -> {
                scheduleId = 3
                startTime = LocalTime.of(22, 0, 0)
                // This stop is earlier than the start, marking a span across midnight that
                // getDuration sums in two parts.
                stopTime = LocalTime.of(4, 59, 0)
                displayName = "Sleep"
            }
        }
    }


    fun toByteArray(): ByteArray {
        // Byte 0 is the packed id byte, bytes 1-2 the start time, 3-4 the stop time and 5-8 the
        // light state.
        val bytesSingleSchedule = ByteArray(9)
        bytesSingleSchedule[0] = makeScheduleIdByte()
        val startTimeBytes = Utilities.fromTimeTo2Bytes(startTime)
        val stopTimeBytes = Utilities.fromTimeTo2Bytes(stopTime)
        bytesSingleSchedule[1] = startTimeBytes[0]
        bytesSingleSchedule[2] = startTimeBytes[1]
        bytesSingleSchedule[3] = stopTimeBytes[0]
        bytesSingleSchedule[4] = stopTimeBytes[1]
        val bytesLightState = lightState.toSensorScheduleByteArray()
        bytesSingleSchedule[5] = bytesLightState[0]
        bytesSingleSchedule[6] = bytesLightState[1]
        bytesSingleSchedule[7] = bytesLightState[2]
        bytesSingleSchedule[8] = bytesLightState[3]
        return bytesSingleSchedule
    }

    /**
     * Expects at least nine bytes in the same layout that toByteArray writes.
     */
    fun parseFromBytes(bytes: UByteArray) {
        // Must run first, because it sets lightState.colorMode, which is then passed to the
        // light-state decoder below.
        parseIdByte(bytes[0])
        startTime = Utilities.from2BytesToTime(bytes.sliceArray(1..2).toByteArray())
        stopTime = Utilities.from2BytesToTime(bytes.sliceArray(3..4).toByteArray())
        lightState.fromSensorScheduleByteArray(
            bytes.sliceArray(5..8).toByteArray(),
            lightState.colorMode
        )
    }

    private fun parseIdByte(byte: UByte) {
        //Parse ID bits
        val isScheduleEnabled = !Utilities.extractBitFromByte(byte, 7)
        val isRGB = Utilities.extractBitFromByte(byte, 6)
        val scheduleMode = Utilities.extractIntFromBitRange(byte, IntRange(5, 4))
        scheduleId = Utilities.extractIntFromBitRange(byte, IntRange(1, 0))

        //Look for disabled bit
        if (!isScheduleEnabled)
            this.scheduleMode = MotionSensorResponseMode.DISABLED
        else {
            // A mode value of 3 matches no branch and leaves the current mode unchanged.
            when (scheduleMode) {
                0 -> this.scheduleMode = MotionSensorResponseMode.OCCUPANCY
                1 -> this.scheduleMode = MotionSensorResponseMode.SIMPLE
                2 -> this.scheduleMode = MotionSensorResponseMode.VACANCY
            }
        }

        if (isRGB)
            lightState.colorMode = ColorMode.RGB
        else
            lightState.colorMode = ColorMode.CCT
    }

    /**
     * Example: id 2 in VACANCY with RGB gives 2 or 0x20 or 0x40 = 0x62. DISABLED sets only bit 7
     * and leaves the mode bits at 0, which parseIdByte reads back as disabled.
     */
    private fun makeScheduleIdByte(): Byte {
        var byteId = scheduleId
        when (scheduleMode) {
            MotionSensorResponseMode.DISABLED -> byteId = byteId or (1 shl 7)
            MotionSensorResponseMode.SIMPLE -> {
                //Mode bits 5-4: 0 is occupancy, 1 is simple, 2 is vacancy
                byteId = byteId or (1 shl 4)
            }
            MotionSensorResponseMode.VACANCY -> byteId = byteId or (2 shl 4)
            MotionSensorResponseMode.OCCUPANCY -> { }
        }
        if(lightState.colorMode == ColorMode.RGB)
            byteId = byteId or (1 shl 6)
        return byteId.toByte()
    }
}
