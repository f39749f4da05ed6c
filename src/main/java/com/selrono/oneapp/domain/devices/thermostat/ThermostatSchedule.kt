/*
 * Holds thermostat setpoints keyed by their Key, so a key maps to at most one setpoint, and every
 * change returns a new schedule built on a copied map. getSetpoints picks one mode and day and
 * sorts the result with the setpoint comparator. The two extension functions walk week days from
 * the given date's day through those sorted lists to find the setpoint in force and the one that
 * starts next.
 */
package com.selrono.oneapp.domain.devices.thermostat

import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint.Key
import com.selrono.oneapp.domain.extensions.weekDay
import com.selrono.oneapp.domain.time.WeekDay
import com.selrono.oneapp.domain.time.allBackwardsFrom
import com.selrono.oneapp.domain.time.allStartingFrom
import java.time.LocalDateTime

/**
 * Represents only the pertinent schedule data, providing an immutable interface to it. Helper
 * methods are provided to filter this data, and produce new data sets.
 */
data class ThermostatSchedule(
    val itemMap: Map<Key, ThermostatScheduleSetpoint> = mapOf()
) {
    /**
     * When two setpoints share a key, associateBy keeps the later one.
     */
    constructor(setpoints: Collection<ThermostatScheduleSetpoint>): this(setpoints.associateBy { it.key })
    constructor(vararg setpoints: ThermostatScheduleSetpoint): this(setpoints.associateBy { it.key })

    val setpoints by lazy { itemMap.values }

    /**
     * Replaces any setpoint with the same key, and this schedule is left unchanged.
     */
    fun withSetpoint(setpoint: ThermostatScheduleSetpoint) = update { put(setpoint.key, setpoint) }
    fun withSetpoints(schedules: Collection<ThermostatScheduleSetpoint>) = update { putAll(schedules.associateBy { it.key }) }

    fun removeSetpoint(key: Key) = update { remove(key) }
    /**
     * Drops only setpoints that match both mode and day, so a setpoint that differs in either is
     * kept.
     */
    fun removeSetpoints(mode: ThermostatMode, day: WeekDay) = itemMap.filterKeys { it.mode != mode || it.day != day }.let { ThermostatSchedule(it) }
    fun removeSetpoints(mode: ThermostatMode) = itemMap.filterKeys { it.mode != mode }.let { ThermostatSchedule(it) }

    /**
     * The active and next lookups rely on this sorted order when they pick the first or last
     * entry.
     */
    fun getSetpoints(mode: ThermostatMode, day: WeekDay): List<ThermostatScheduleSetpoint> = itemMap.filterKeys { it.day == day && it.mode == mode }
        .values
        .sortedWith(ThermostatScheduleSetpoint.comparator)

    operator fun get(key: Key): ThermostatScheduleSetpoint? = itemMap[key]

    /**
     * Edits a mutable copy of the map, so callers never see this schedule change.
     */
    private fun update(block: MutableMap<Key, ThermostatScheduleSetpoint>.() -> Unit): ThermostatSchedule =
        itemMap.toMutableMap()
        .apply(block)
        .let { copy(itemMap = it) }

    companion object {
        // Only these types are supported in practice
        val supportedModes: Set<ThermostatMode> = setOf(ThermostatMode.HEAT, ThermostatMode.COOL, ThermostatMode.AUTO)
    }
}


fun ThermostatSchedule.getActiveSetpoint(dateTime: LocalDateTime, mode: ThermostatMode): ThermostatScheduleSetpoint? {
    if (itemMap.isEmpty()) return null
    val date = dateTime.toLocalDate()
    val weekDay = date.weekDay

    // Latest setpoint started at or before now today, else the last one of the nearest earlier
    // day; if none, wraps to today's last. Assumes ascending start times per day.
    return WeekDay.allBackwardsFrom(weekDay).asSequence()
        .mapNotNull { day ->
            val setpoints = getSetpoints(mode, day)
            if (day == weekDay) {
                // Reversing makes the first match the latest start at or before the given time.
                // For example, at 08:00 with setpoints at 06:00 and 09:00, it picks 06:00.
                setpoints.reversed().firstOrNull { it.startTime <= dateTime.toLocalTime() }
            } else {
                setpoints.lastOrNull()
            }
        }
        .firstOrNull() ?: getSetpoints(mode, weekDay).reversed().firstOrNull()
}

/**
 * Returns null for an empty schedule. If nothing starts later today or on the days walked, it
 * wraps to today's first setpoint. For example, at Monday 22:00 with only a Monday 06:00 setpoint,
 * it returns that 06:00 setpoint.
 */
fun ThermostatSchedule.getNextSetpoint(dateTime: LocalDateTime, mode: ThermostatMode): ThermostatScheduleSetpoint? {
    if (itemMap.isEmpty()) return null
    val date = dateTime.toLocalDate()
    val weekDay = date.weekDay

    return WeekDay.allStartingFrom(weekDay).asSequence()
        .mapNotNull { day ->
            val setpoints = getSetpoints(mode, day)
            if (day == weekDay) {
                // The test is strictly later, so a setpoint starting exactly now counts as active,
                // not next.
                setpoints.firstOrNull { it.startTime > dateTime.toLocalTime() }
            } else {
                setpoints.firstOrNull()
            }
        }
        .firstOrNull() ?: getSetpoints(mode, weekDay).firstOrNull()
}
