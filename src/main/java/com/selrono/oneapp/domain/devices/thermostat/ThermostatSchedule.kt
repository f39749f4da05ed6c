package com.selrono.oneapp.domain.devices.thermostat

import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint.Key
import com.selrono.oneapp.domain.time.WeekDay

/**
 * Represents only the pertinent schedule data, providing an immutable interface to it. Helper
 * methods are provided to filter this data, and produce new data sets.
 */
data class ThermostatSchedule(
    val itemMap: Map<Key, ThermostatScheduleSetpoint> = mapOf()
) {
    /**
     * associateBy keeps the last setpoint for each key, so later duplicates replace earlier ones.
     */
    constructor(setpoints: Collection<ThermostatScheduleSetpoint>): this(setpoints.associateBy { it.key })
    constructor(vararg setpoints: ThermostatScheduleSetpoint): this(setpoints.associateBy { it.key })

    /**
     * Computed once on first access and then reused.
     */
    val setpoints by lazy { itemMap.values }

    fun withSetpoint(setpoint: ThermostatScheduleSetpoint) = update { put(setpoint.key, setpoint) }
    fun withSetpoints(schedules: Collection<ThermostatScheduleSetpoint>) = update { putAll(schedules.associateBy { it.key }) }

    fun removeSetpoint(key: Key) = update { remove(key) }
    /**
     * Drops only entries matching both mode and day. Entries differing in either are kept.
     */
    fun removeSetpoints(mode: ThermostatMode, day: WeekDay) = itemMap.filterKeys { it.mode != mode || it.day != day }.let { ThermostatSchedule(it) }
    fun removeSetpoints(mode: ThermostatMode) = itemMap.filterKeys { it.mode != mode }.let { ThermostatSchedule(it) }

    /**
     * Returns a new sorted list, empty when nothing matches.
     */
    fun getSetpoints(mode: ThermostatMode, day: WeekDay): List<ThermostatScheduleSetpoint> = itemMap.filterKeys { it.day == day && it.mode == mode }
        .values
        .sortedWith(ThermostatScheduleSetpoint.comparator)

    operator fun get(key: Key): ThermostatScheduleSetpoint? = itemMap[key]

    /**
     * Mutates a copy of the map, so this schedule is unchanged and a new one is returned.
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
