/*
 * Converts between SensorSchedule2, a map of time-slot keys to items, and a list of
 * SensorScheduleModel values in both directions, with each key supplying the model's id and name.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.services.groups.SensorScheduleModel
import java.time.LocalDate
import java.time.LocalDateTime

object SensorSchedule2Mapper {
    fun toModels(schedule: SensorSchedule2): List<SensorScheduleModel> {
        return schedule.items.map {
            val outerScheduleId = it.key
            val data = it.value

            // The stored times carry no date, so today's date from LocalDate.now() is attached. A
            // color that is not a CCTColor becomes 0.
            SensorScheduleModel(
                    id = outerScheduleId.toScheduleId(),
                    name = outerScheduleId.toName(),
                    isEnabled = data.mode != MotionSensorResponseMode.DISABLED,
                    simpleMode = data.mode == MotionSensorResponseMode.SIMPLE,
                    startTime = LocalDateTime.of(LocalDate.now(), data.startTime),
                    endTime = LocalDateTime.of(LocalDate.now(), data.endTime),
                    brightness = data.brightness,
                    color = (data.color as? CCTColor)?.percentage ?: 0
            )
        }
    }

    fun toSensorSchedule2(models: List<SensorScheduleModel>): SensorSchedule2 {
        return models.map {
            // If two ids map to the same slot, toMap keeps the later model.
            it.id.toScheduleTimeSlot() to
                    SensorSchedule2.Item(
                            mode = if (!it.isEnabled) {
                                MotionSensorResponseMode.DISABLED
                            } else if (it.simpleMode) {
                                MotionSensorResponseMode.SIMPLE
                            } else {
                                MotionSensorResponseMode.OCCUPANCY
                            },
                            startTime = it.startTime.toLocalTime(),
                            endTime = it.endTime.toLocalTime(),
                            brightness = it.brightness,
                            color = CCTColor(it.color)
                    )
        }.toMap().let(::SensorSchedule2)
    }
}
