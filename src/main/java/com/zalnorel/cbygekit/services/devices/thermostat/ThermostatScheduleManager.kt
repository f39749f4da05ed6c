/*
 * Routes thermostat schedule writes, refresh requests and subscriptions through one injected
 * DeviceDataPointManager. Writes wrap each week day and its ThermostatSchedule in a
 * ThermostatScheduleSetDataPoint, then publish either one point or a list. Reads expand a
 * ThermostatScheduleFilter into data point keys, then either request those settings or observe
 * them as a batch, reshaping each batch into a ThermostatScheduleResult. The class keeps no state
 * of its own, and both read paths use the same key expansion.
 */
package com.zalnorel.cbygekit.services.devices.thermostat

import com.zalnorel.cbygekit.foundation.model.WeekDay
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatScheduleSetDataPoint
import com.zalnorel.cbygekit.services.devices.exception.DeviceDataPointException
import com.zalnorel.cbygekit.services.devices.model.DataPointBatchResult
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatSchedule
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleFilter
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleKey
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleResult
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ThermostatScheduleManager(
    val dataPointManager: DeviceDataPointManager
) {

    /**
     * The return type is inferred from the single-point publish overload, not declared.
     */
    suspend fun updateSchedule(
        weekDay: WeekDay,
        schedule: ThermostatSchedule
    ) = dataPointManager.publish(
        ThermostatScheduleSetDataPoint(
            weekDay,
            schedule
        )
    )

    suspend fun updateSchedules(
        schedules: Map<WeekDay, ThermostatSchedule>
    ): Result<Unit, DeviceDataPointException> {
        // Data point order follows the map's iteration order; an empty map yields an empty list.
        val dataPoints: List<ThermostatScheduleSetDataPoint> = schedules.map { (day, schedule) ->
            ThermostatScheduleSetDataPoint(day, schedule)
        }
        // One call covers all days, so the caller gets a single Result rather than one per day.
        return dataPointManager.publish(dataPoints)
    }

    suspend fun requestSchedules(
        filter: ThermostatScheduleFilter
    ): Result<Unit, DeviceDataPointException> {
        val dataPointKeys = getDataPointKeys(filter)
        return dataPointManager.requestSettings(dataPointKeys)
    }

    fun observeSchedules(
        filter: ThermostatScheduleFilter
    ): Flow<ThermostatScheduleResult> {
        val dataPointKeys = getDataPointKeys(filter)
        return dataPointManager.observeBatch(dataPointKeys)
            .map { assembleResult(it) }
    }

    /**
     * Keys are the cross product of schedule types and week days, types in the outer loop; e.g. 2
     * types and 7 days give 14 keys. An empty list stands for all types or all days.
     */
    private fun getDataPointKeys(
        filter: ThermostatScheduleFilter
    ): List<ThermostatScheduleSetDataPoint.Key> = filter.getScheduleTypes()
        .flatMap { type ->
            filter.getWeekDays().map { weekDay ->
                ThermostatScheduleSetDataPoint.Key(type, weekDay)
            }
        }

    /**
     * A key whose data point is null maps to an empty item list instead of being dropped. If two
     * keys share a schedule type and day, associate keeps the later one.
     */
    private fun assembleResult(
        result: DataPointBatchResult<ThermostatScheduleSetDataPoint.Key, ThermostatScheduleSetDataPoint>
    ) = ThermostatScheduleResult(
        itemMap = result.dataPointMap.entries.associate { (k, v) ->
            ThermostatScheduleKey(k.scheduleType, k.weekDay) to (v?.schedule?.items ?: emptyList())
        },
        isComplete = result.isComplete
    )
}
