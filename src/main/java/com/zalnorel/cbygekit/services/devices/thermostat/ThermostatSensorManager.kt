/*
 * Reads per-day temperature read method schedules through an injected DeviceDataPointManager. A
 * TemperatureReadMethodFilter is expanded into one key per week day. Those keys are either sent as
 * a settings request or observed as a batch, and each batch emission becomes a
 * TemperatureReadMethodScheduleResult keyed by week day. Unlike the schedule manager, this class
 * only reads and publishes nothing.
 */
package com.zalnorel.cbygekit.services.devices.thermostat

import com.zalnorel.cbygekit.foundation.model.TemperatureReadMethodFilter
import com.zalnorel.cbygekit.foundation.model.TemperatureReadMethodScheduleResult
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureReadMethodScheduleDataPoint
import com.zalnorel.cbygekit.services.devices.exception.DeviceDataPointException
import com.zalnorel.cbygekit.services.devices.model.DataPointBatchResult
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ThermostatSensorManager(
    private val dataPointManager: DeviceDataPointManager
) {

    suspend fun requestSensorSchedules(
        filter: TemperatureReadMethodFilter
    ): Result<Unit, DeviceDataPointException> {
        val dataPointKeys = getDataPointKeys(filter)
        return dataPointManager.requestSettings(dataPointKeys)
    }

    fun observeSensorSchedules(
        filter: TemperatureReadMethodFilter
    ): Flow<TemperatureReadMethodScheduleResult> {
        val dataPointKeys = getDataPointKeys(filter)
        // Keys are computed once, when the flow is built, so later changes to the filter do not
        // affect this flow.
        return dataPointManager.observeBatch(dataPointKeys)
            .map { assembleResult(it) }
    }

    /**
     * One key per week day, in filter order; e.g. three days give three keys, and an empty day
     * list gives all seven.
     */
    private fun getDataPointKeys(
        filter: TemperatureReadMethodFilter
    ): List<TemperatureReadMethodScheduleDataPoint.Key> = filter.getWeekDays()
        .map { weekDay ->
            TemperatureReadMethodScheduleDataPoint.Key(weekDay)
        }

    /**
     * Null data points become empty lists, so a day with no value yet still has an entry;
     * isComplete is copied from the batch unchanged.
     */
    private fun assembleResult(
        result: DataPointBatchResult<TemperatureReadMethodScheduleDataPoint.Key, TemperatureReadMethodScheduleDataPoint>
    ) = TemperatureReadMethodScheduleResult(
        itemMap = result.dataPointMap.entries.associate { (k, v) ->
            k.weekDay to (v?.schedule?.items ?: emptyList())
        },
        isComplete = result.isComplete
    )
}
