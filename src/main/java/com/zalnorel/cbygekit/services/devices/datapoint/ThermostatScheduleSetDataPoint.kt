/*
 * Represents one day's thermostat schedule of one type as a setting data point, and builds the
 * metadata that maps it to a device index, a name and a byte mapper. The companion object builds
 * metadata once for every type and day, and each Key looks its entry up. Writing a point
 * serializes its schedule, and reading bytes back produces a point carrying the key's day and
 * type.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import androidx.collection.ArrayMap

import com.zalnorel.cbygekit.foundation.model.WeekDay
import com.zalnorel.cbygekit.services.devices.byteArrayDataPointMapper
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatSchedule
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleType
import com.zalnorel.cbygekit.util.DataBytes

data class ThermostatScheduleSetDataPoint(
    val weekDay: WeekDay,
    val schedule: ThermostatSchedule
) : AbstractDataPoint() {

    /**
     * The key is derived from the schedule's own type rather than stored separately, so it always
     * matches schedule.type.
     */
    override val key = Key(schedule.type, weekDay)

    data class Key(
        val scheduleType: ThermostatScheduleType,
        val weekDay: WeekDay
    ) : DataPoint.Key<ThermostatScheduleSetDataPoint>(getMetaData(scheduleType, weekDay)) {
        override fun toString(): String = "ThermostatScheduleSetDataPoint[$scheduleType,$weekDay]"
    }

    companion object {
        private val metaDataMap =
            ThermostatScheduleType.values()
                .associateWithTo(ArrayMap<ThermostatScheduleType, List<DataPoint.MetaData<ThermostatScheduleSetDataPoint>>>()) { type ->
                    WeekDay.values().map { createMetaData(type, it) }
                }

        /**
         * Indexes each type's list by the day's ordinal, which lines up because the list was built
         * from WeekDay.values() in ordinal order.
         */
        private fun getMetaData(scheduleType: ThermostatScheduleType, weekDay: WeekDay) = metaDataMap.getValue(scheduleType)[(weekDay.ordinal)]

        private fun createMetaData(scheduleType: ThermostatScheduleType, weekDay: WeekDay) =
            DataPoint.MetaData(
                index = scheduleType.baseIndex + weekDay.indexOffset,
                name = "Sched_${scheduleType.codeName}_${weekDay.codeName}",
                role = DataPoint.Role.SETTING,
                mapper = byteArrayDataPointMapper(
                    writeMapper = { it.schedule.serialize() },
                    readMapper = { ThermostatScheduleSetDataPoint(weekDay, deserializeSchedule(scheduleType, DataBytes(it))) }
                )
            )
    }

    override fun toString(): String {
        val setpoints = schedule.items.joinToString { it.toShortString() }
        return "ThermostatScheduleSetDataPoint(${schedule.type},$weekDay: $setpoints)"
    }

    /**
     * Equality leaves out key, since the key follows from the schedule type and the day.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThermostatScheduleSetDataPoint) return false

        if (weekDay != other.weekDay) return false
        if (schedule != other.schedule) return false

        return true
    }

    override fun hashCode(): Int {
        var result = weekDay.hashCode()
        result = 31 * result + schedule.hashCode()
        return result
    }
}
