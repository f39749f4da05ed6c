/*
 * Turns energy report status records into work events split by calendar date. Each record marks
 * when its mode began and lasts until the start of the record at the previous index. The record at
 * index 0 instead lasts until the earlier of requestedEndDateTime and the clock's current time.
 * The list is walked from the last index down to 0, and results are added in that order. Factory
 * builds instances bound to a given zone.
 */
package com.selrono.oneapp.data.devices.thermostat.history

import com.zalnorel.cbygekit.foundation.model.ThermostatMode
import com.zalnorel.cbygekit.services.devices.model.EnergyReportStatus
import com.selrono.oneapp.domain.devices.model.ThermostatWorkStatus
import com.selrono.oneapp.domain.devices.thermostat.history.ThermostatWorkEvent

import java.time.Clock
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

import javax.inject.Inject

class GEEnergyReportStatusToThermostatWorkEventMapper(
    private val clock: Clock
) {

    constructor() : this(Clock.systemDefaultZone())
    constructor(zoneId: ZoneId) : this(Clock.system(zoneId))

    fun map(
        from: List<EnergyReportStatus>,
        requestedEndDateTime: LocalDateTime
    ): List<ThermostatWorkEvent> {
        val results = mutableListOf<ThermostatWorkEvent>()

        for (i in from.indices.reversed()) {
            val thisStatus = from[i]
            val previousStatus = from.getOrNull(i - 1)

            // Records with year 0 are skipped, and so is any record whose predecessor has year 0;
            // a null predecessor still passes because null != 0.
            if (thisStatus.year != 0 && previousStatus?.year != 0) {

                // Years are stored as an offset from 2000, so 24 becomes 2024; out-of-range fields
                // make LocalDateTime.of throw.
                val statusThisStartDateTime = LocalDateTime.of(
                    thisStatus.year + 2000,
                    thisStatus.month,
                    thisStatus.day,
                    thisStatus.hour,
                    thisStatus.minute
                )

                val nextStartDateTime = if (previousStatus != null) {
                    LocalDateTime.of(
                        previousStatus.year + 2000,
                        previousStatus.month,
                        previousStatus.day,
                        previousStatus.hour,
                        previousStatus.minute
                    )
                } else {
                    // If previous status is null, use end time.

                    val now = LocalDateTime.now(clock)
                    // Capping at now keeps a mode that is still running from extending into the
                    // future.
                    if (requestedEndDateTime.isBefore(now)) {
                        requestedEndDateTime
                    } else {
                        now
                    }
                }

                val statusThisStartDate = statusThisStartDateTime.toLocalDate()
                val nextStartDate = nextStartDateTime.toLocalDate()
                var iterationDate = statusThisStartDate
                // Trace: a start at 22:30 on the 5th and a next start at 01:15 on the 7th give
                // 22:30–MAX on the 5th, MIN–MAX on the 6th and MIN–01:15 on the 7th.
                while (iterationDate.isBefore(nextStartDate) || iterationDate == nextStartDate) {
                    val startTime = if (iterationDate == statusThisStartDate) {
                        LocalTime.of(thisStatus.hour, thisStatus.minute)
                    } else {
                        LocalTime.MIN
                    }

                    val endTime = if (iterationDate == nextStartDate) {
                        nextStartDateTime.toLocalTime()
                    } else {
                        LocalTime.MAX
                    }
                    
                    val status = thisStatus.mode.toStatus()

                    val workEvent = ThermostatWorkEvent(status, iterationDate, startTime, endTime)

                    results.add(workEvent)
                    iterationDate = iterationDate.plusDays(1)
                }
            }
        }

        return results
    }

    /**
     * Any mode other than these three throws, which aborts the whole map call.
     */
    private fun ThermostatMode.toStatus(): ThermostatWorkStatus {
        return when(this) {
            ThermostatMode.OFF -> ThermostatWorkStatus.Off
            ThermostatMode.HEAT -> ThermostatWorkStatus.Heating
            ThermostatMode.COOL -> ThermostatWorkStatus.Cooling
            else -> throw IllegalArgumentException("Unexpected energy report status $this.")
        }
    }

    /**
     * Gives injection a way to build mappers for a zone chosen at runtime, since the zone is not
     * known when the graph is built.
     */
    class Factory @Inject constructor() {
        fun create(zoneId: ZoneId) = GEEnergyReportStatusToThermostatWorkEventMapper(zoneId)
    }
}
