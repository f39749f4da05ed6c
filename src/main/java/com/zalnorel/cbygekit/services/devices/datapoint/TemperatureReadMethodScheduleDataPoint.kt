/*
 * Models a temperature read method schedule for one week day as a data point, with a separate Key
 * per day. Each day's metadata is built once in the companion and fetched by ordinal. Its
 * byte-array mapper serializes the schedule, or on decode rebuilds the point using the day
 * captured when that metadata was built.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.TemperatureReadMethodSchedule
import com.zalnorel.cbygekit.foundation.model.WeekDay
import com.zalnorel.cbygekit.services.devices.byteArrayDataPointMapper
import com.zalnorel.cbygekit.util.DataBytes

data class TemperatureReadMethodScheduleDataPoint(
    val weekDay: WeekDay,
    val schedule: TemperatureReadMethodSchedule,
) : AbstractDataPoint() {
    /**
     * Derived from weekDay, so points for the same day share one key and one metadata entry.
     */
    override val key: Key = Key(weekDay)

    override fun toString(): String {
        val scheduleString = schedule.items.joinToString { it.toShortString() }
        return "TemperatureReadMethodScheduleDataPoint($weekDay: $scheduleString)"
    }

    data class Key(val weekDay: WeekDay) :
        DataPoint.Key<TemperatureReadMethodScheduleDataPoint>(getMetaData(weekDay)) {
        override fun toString(): String = "TemperatureReadMethodScheduleDataPoint[$weekDay]"
    }

    companion object {
        // One metadata entry per week day, indexed by ordinal
        private val metaDataList = WeekDay.values().map { createMetaData(it) }

        private fun getMetaData(weekDay: WeekDay): DataPoint.MetaData<TemperatureReadMethodScheduleDataPoint> =
            metaDataList[weekDay.ordinal]

        /**
         * The index is the day's indexOffset plus 0x25, so an indexOffset of 2 would give 0x27.
         */
        private fun createMetaData(weekDay: WeekDay): DataPoint.MetaData<TemperatureReadMethodScheduleDataPoint> =
            DataPoint.MetaData(
                index = weekDay.indexOffset + 0x25,
                name = "Temp_Read_Schd_${weekDay.codeName}",
                role = DataPoint.Role.SETTING,
                mapper = byteArrayDataPointMapper(
                    { dataPoint -> dataPoint.schedule.serialize() },
                    { value -> TemperatureReadMethodScheduleDataPoint(weekDay, deserializeSchedule(DataBytes(value))) },
                ),
            )
    }
}
