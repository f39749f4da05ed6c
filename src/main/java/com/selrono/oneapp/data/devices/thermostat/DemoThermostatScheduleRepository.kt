/*
 * Keeps one in-memory thermostat schedule for demo use in a MutableStateFlow, seeded from four
 * DemoData setpoints. Fetch and observe read that flow, either whole or filtered by ThermostatMode
 * through ModeScheduleFlow. Every write replaces the flow value after a random delay, which pushes
 * the new schedule to all observers. The deviceId argument is never read, so all devices share
 * this one schedule.
 */
package com.selrono.oneapp.data.devices.thermostat

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.demo.DemoData
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSchedule
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleRepository
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.domain.time.WeekDay

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import kotlin.random.Random

@Singleton
class DemoThermostatScheduleRepository @Inject constructor() : ThermostatScheduleRepository {

    /**
     * withDay copies each of the four setpoints once per WeekDay value, so every day starts with
     * the same setpoints.
     */
    private val scheduleFlow = MutableStateFlow(
        ThermostatSchedule(
            listOf(
                DemoData.ThermostatSchedules.SETPOINT_1,
                DemoData.ThermostatSchedules.SETPOINT_2,
                DemoData.ThermostatSchedules.SETPOINT_3,
                DemoData.ThermostatSchedules.HEAT_SETPOINT
            ).flatMap { setpoint ->
                WeekDay.values().map { setpoint.withDay(it) }
            }
        )
    )

    override suspend fun fetch(deviceId: DeviceId): Result<ThermostatSchedule, OneAppError> {
        return Ok(scheduleFlow.value)
    }

    /**
     * Builds a new schedule from the entries whose key mode matches, leaving the stored schedule
     * unchanged.
     */
    override suspend fun fetch(deviceId: DeviceId, mode: ThermostatMode): Result<ThermostatSchedule, OneAppError> {
        return Ok(
            ThermostatSchedule(
                scheduleFlow.value.itemMap.filterKeys { key ->
                    key.mode == mode
                }
            )
        )
    }

    override fun observe(deviceId: DeviceId): Flow<ThermostatSchedule> {
        return scheduleFlow
    }

    /**
     * Filtering runs on each upstream emission, so a change to another mode still emits the same
     * setpoints again.
     */
    override fun observe(deviceId: DeviceId, mode: ThermostatMode): Flow<ThermostatSchedule> {
        return ModeScheduleFlow(scheduleFlow, mode)
    }

    override suspend fun save(deviceId: DeviceId, schedule: ThermostatSchedule): Result<Unit, OneAppError> {
        // Simulated latency of 1000 to 1999 ms, since nextLong excludes its upper bound; the whole
        // schedule is then replaced, other modes included.
        delay(Random.nextLong(1000, 2000))
        scheduleFlow.value = schedule
        return Ok(Unit)
    }

    override suspend fun updateSchedule(deviceId: DeviceId, mode: ThermostatMode, schedule: Map<WeekDay, Collection<ThermostatScheduleSetpoint>>): Result<Unit, OneAppError> {
        delay(Random.nextLong(500, 1500))

        val existingSchedule = scheduleFlow.value

        val activeDays = schedule.keys

        // Only entries for this mode on days present in the new map are dropped. A day mapped to
        // an empty collection ends up cleared, and absent days keep their setpoints.
        val updatedItemMap = existingSchedule.itemMap
            .filterNot { (key) ->
                key.day in activeDays && key.mode == mode
            }
            .toMutableMap()

        // Keys come from the map day, the mode argument and the item start time, so two MONDAY
        // items both at 07:00 leave only the later one.
        schedule.forEach { entry ->
            entry.value.forEach { item ->
                updatedItemMap[ThermostatScheduleSetpoint.Key(entry.key, mode, item.startTime)] = item
            }
        }


        scheduleFlow.value = existingSchedule.copy(updatedItemMap)

        return Ok(Unit)
    }

    override suspend fun clearSchedule(deviceId: DeviceId, mode: ThermostatMode, day: WeekDay): Result<Unit, OneAppError> {
        delay(Random.nextLong(500, 1500))
        scheduleFlow.value = scheduleFlow.value.removeSetpoints(mode, day)
        return Ok(Unit)
    }

    override suspend fun clearWeeklySchedule(deviceId: DeviceId, mode: ThermostatMode): Result<Unit, OneAppError> {
        delay(Random.nextLong(500, 1500))
        scheduleFlow.value = scheduleFlow.value.removeSetpoints(mode)
        return Ok(Unit)
    }
}
