/*
 * Describes a sensor schedule that can be serialized, with both timestamps converted through
 * LocalDateTimeSerializer, and supplies a default list built by converting each SensorSchedule
 * from makeDefaultList.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.product.serializers.LocalDateTimeSerializer
import com.zalnorel.cbygekit.services.locations.SensorSchedule
import com.zalnorel.cbygekit.services.locations.toSensorScheduleModel
import java.time.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Serializable model of a sensor schedule.
 */
@Serializable
data class SensorScheduleModel(
    val id: SensorScheduleId,
    val name: String,
    val isEnabled: Boolean,
    val simpleMode: Boolean,
    @Serializable(with = LocalDateTimeSerializer::class)
    val startTime: LocalDateTime,
    @Serializable(with = LocalDateTimeSerializer::class)
    val endTime: LocalDateTime,
    val brightness: Int,
    val color: Int,
) {
    companion object {
        /**
         * Computed once when the class is initialized and then shared by every reader, so its
         * order and contents follow makeDefaultList at that moment.
         */
        val DEFAULT_LIST = SensorSchedule.makeDefaultList().map { it.toSensorScheduleModel() }
    }
}
