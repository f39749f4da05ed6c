/*
 * Serves thermostat work history from randomly generated events kept in an in-memory cache per
 * device. fetchWorkEvents takes the mutex and returns the cached events whose whole span lies
 * inside the requested range. Only when none match does it generate events for every calendar day
 * of the range, append them to that device's cache and return them. Every call then waits 500 ms
 * and returns Ok, with no error path. As a @Singleton, one cache is shared by all callers of the
 * component.
 */
package com.selrono.oneapp.data.devices.thermostat.history

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.ThermostatWorkStatus
import com.selrono.oneapp.domain.devices.thermostat.history.ThermostatHistoryRepository
import com.selrono.oneapp.domain.devices.thermostat.history.ThermostatWorkEvent

import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.random.Random

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class DemoThermostatHistoryRepository @Inject constructor(
) : ThermostatHistoryRepository {

    /**
     * HashMap is not thread-safe by itself, so every read and write goes through cacheMutex.
     */
    private val cache = HashMap<DeviceId, List<ThermostatWorkEvent>>()
    private val cacheMutex = Mutex()

    /**
     * Generated events are drawn uniformly from these two, so Off never appears.
     */
    private val allowedStatus = listOf(ThermostatWorkStatus.Heating, ThermostatWorkStatus.Cooling)

    override suspend fun fetchWorkEvents(
        deviceId: DeviceId,
        startTime: LocalDateTime,
        endTime: LocalDateTime
    ): Result<List<ThermostatWorkEvent>, OneAppError> {
        val results = cacheMutex.withLock {
            val existingData = cache.getOrElse(deviceId) { emptyList() }
            val filteredData = existingData.filter {
                val eventStartDateTime = it.date.atTime(it.startTime)
                val eventEndDateTime = it.date.atTime(it.endTime)

                // Both bounds are inclusive, and an event that straddles either bound is left out.
                eventStartDateTime >= startTime && eventEndDateTime <= endTime
            }

            if (filteredData.isEmpty()) {
                val randomData = generateRandomData(startTime, endTime)

                // Appending keeps events generated for earlier ranges, so the cache only grows.
                cache[deviceId] = existingData + randomData
                randomData
            } else {
                filteredData
            }
        }

        // The delay runs after the lock is released, so concurrent callers are not held up by each
        // other's wait.
        delay(500)

        return Ok(results)
    }

    private fun generateRandomData(
        startTime: LocalDateTime,
        endTime: LocalDateTime
    ): List<ThermostatWorkEvent> {
        val results = mutableListOf<ThermostatWorkEvent>()
        val startDate = startTime.toLocalDate()
        val endDate = endTime.toLocalDate()
        // Day loop is inclusive: 1st 10:00 to 3rd 08:00 gives totalDays 2, so the 1st, 2nd and 3rd
        // are each filled.
        val totalDays = ChronoUnit.DAYS.between(startDate, endDate)
        for (day in 0..totalDays) {
            val date = startDate.plusDays(day)
            // The first gap ends between 00:00 and 01:39.
            var startDateTime = LocalTime.of(0, 0).plusMinutes(Random.nextLong(0, 100))
            while (true) {
                // Stop once the generated times wrap past midnight.
                val eventStartTime = startDateTime.plusMinutes(Random.nextLong(0, 500))
                // LocalTime wraps modulo 24 hours, so 22:00 plus 300 minutes becomes 03:00, which
                // is earlier and ends the day.
                if (eventStartTime < startDateTime) {
                    break
                }
                // Events last 15 to 119 minutes, since the upper bound of nextLong is exclusive.
                val eventEndTime = eventStartTime.plusMinutes(Random.nextLong(15, 120))
                if (eventEndTime < eventStartTime) {
                    break
                }
                results.add(
                    ThermostatWorkEvent(
                        allowedStatus[Random.nextInt(0,allowedStatus.size)],
                        date,
                        eventStartTime,
                        eventEndTime)
                )

                // The next event starts no earlier than this one ends, so events on one date never
                // overlap.
                startDateTime = eventEndTime
            }
        }
        return results
    }
}
