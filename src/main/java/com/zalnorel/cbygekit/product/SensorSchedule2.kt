/*
 * Models a motion-sensor schedule as one Item per ScheduleTimeSlot, each giving response mode,
 * time window, brightness and color, and exposes it as a DeviceStatePart. DEFAULT builds an Item
 * for every slot from fixed time windows, full brightness and CCTColor(20); DISABLED reuses those
 * items with mode set to DISABLED.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.services.devices.DeviceStatePart
import java.time.LocalTime

data class SensorSchedule2(
    val items: Map<ScheduleTimeSlot, Item>,
) : DeviceStatePart {
    override fun toString() = items.entries.joinToString { it.toString() }

    data class Item(
        val mode: MotionSensorResponseMode,
        val startTime: LocalTime,
        val endTime: LocalTime,
        val brightness: Int,
        val color: Color,
    ) {
        init {
            // Rejects brightness outside 0..100 with IllegalArgumentException.
            require(brightness in 0..100)
        }

        /**
         * The cast makes this delegate to the primary constructor rather than to this overload.
         */
        constructor(
            mode: MotionSensorResponseMode,
            startTime: LocalTime,
            endTime: LocalTime,
            brightness: Int,
            cctColor: CCTColor,
        ) : this(mode, startTime, endTime, brightness, cctColor as Color)
    }

    /**
     * Shadows kotlin.Pair inside this class, so DEFAULT_TIMES must name kotlin.Pair explicitly.
     */
    data class Pair(
        val slot: ScheduleTimeSlot,
        val item: Item,
    )

    companion object {
        /**
         * SLEEP crosses midnight, so its end time 04:59 is earlier than its start 22:00.
         */
        private val DEFAULT_TIMES: Map<ScheduleTimeSlot, kotlin.Pair<LocalTime, LocalTime>> = mapOf(
            ScheduleTimeSlot.MORNING to (LocalTime.of(5, 0) to LocalTime.of(8, 59)),
            ScheduleTimeSlot.DAYTIME to (LocalTime.of(9, 0) to LocalTime.of(16, 59)),
            ScheduleTimeSlot.EVENING to (LocalTime.of(17, 0) to LocalTime.of(21, 59)),
            ScheduleTimeSlot.SLEEP to (LocalTime.of(22, 0) to LocalTime.of(4, 59)),
        )

        val DEFAULT = SensorSchedule2(
            ScheduleTimeSlot.values().map { slot ->
                val startTime = DEFAULT_TIMES[slot]?.first ?: throw IllegalArgumentException("Default times map missing $slot")
                val endTime = DEFAULT_TIMES[slot]?.second ?: throw IllegalArgumentException("Default times map missing $slot")
                slot to Item(
                    MotionSensorResponseMode.SIMPLE,
                    startTime,
                    endTime,
                    100,
                    CCTColor(20),
                )
            }.toMap(),
        )

        /**
         * Reads DEFAULT, so it must stay declared after it.
         */
        val DISABLED = SensorSchedule2(DEFAULT.items.mapValues { it.value.copy(mode = MotionSensorResponseMode.DISABLED) })
    }
}
