/*
 * Models one timed entry of a weekly thermostat schedule as a sealed hierarchy with one immutable
 * data class per mode: heat and cool hold a single target temperature, while auto holds both a
 * cool and a heat temperature. Each with method returns a new copy and never changes the receiver,
 * so callers move an entry to another day, start time or temperature unit by replacing it. The
 * shared comparator orders entries by day and then by start time. The key identifies an entry by
 * day, mode and start time, whatever its temperatures.
 */
package com.selrono.oneapp.domain.devices.thermostat

import com.selrono.oneapp.domain.devices.model.Temperature
import com.selrono.oneapp.domain.devices.model.TemperatureUnit
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.time.WeekDay
import java.time.LocalTime

sealed class ThermostatScheduleSetpoint {
    companion object {
        /**
         * Orders first by day and then by start time; mode is not compared, so a heat and a cool
         * entry on the same day and time compare as equal.
         */
        val comparator: Comparator<ThermostatScheduleSetpoint> =
            compareBy({ it.day }, { it.startTime })
    }

    abstract val day: WeekDay
    abstract val startTime: LocalTime
    abstract val mode: ThermostatMode

    abstract fun withDay(day: WeekDay): ThermostatScheduleSetpoint
    abstract fun withStartTime(time: LocalTime): ThermostatScheduleSetpoint
    /**
     * Passes every stored temperature through Temperature.withUnits and keeps day and start time
     * unchanged.
     */
    abstract fun withUnits(unit: TemperatureUnit): ThermostatScheduleSetpoint
    /**
     * Applies the day change and the unit change together in a single copy.
     */
    abstract fun with(day: WeekDay, unit: TemperatureUnit): ThermostatScheduleSetpoint

    /**
     * Lazy so the key is built only after the subclass constructor has set day, mode and
     * startTime; an eager initializer here would run during base-class construction and read them
     * before they are assigned.
     */
    val key: Key by lazy { Key(day, mode, startTime) }

    data class Key(
        val day: WeekDay,
        val mode: ThermostatMode,
        val startTime: LocalTime
    )

    data class Heat(
        override val day: WeekDay,
        override val startTime: LocalTime,
        val temperature: Temperature
    ) : ThermostatScheduleSetpoint() {
        /**
         * Fixed per subclass and outside the constructor, so copy cannot change it; a different
         * mode needs a different subclass.
         */
        override val mode: ThermostatMode = ThermostatMode.HEAT

        override fun withDay(day: WeekDay): ThermostatScheduleSetpoint = copy(day = day)
        override fun withStartTime(time: LocalTime): ThermostatScheduleSetpoint = copy(startTime = time)
        override fun withUnits(unit: TemperatureUnit): ThermostatScheduleSetpoint = copy(temperature = temperature.withUnits(unit))
        override fun with(day: WeekDay, unit: TemperatureUnit): ThermostatScheduleSetpoint =
            copy(day = day, temperature = temperature.withUnits(unit))

        fun withTemperature(temperature: Temperature) = copy(temperature = temperature)
    }

    data class Cool(
        override val day: WeekDay,
        override val startTime: LocalTime,
        val temperature: Temperature
    ) : ThermostatScheduleSetpoint() {
        override val mode: ThermostatMode = ThermostatMode.COOL

        override fun withDay(day: WeekDay): ThermostatScheduleSetpoint = copy(day = day)
        override fun withStartTime(time: LocalTime): ThermostatScheduleSetpoint = copy(startTime = time)
        override fun withUnits(unit: TemperatureUnit): ThermostatScheduleSetpoint = copy(temperature = temperature.withUnits(unit))
        override fun with(day: WeekDay, unit: TemperatureUnit): ThermostatScheduleSetpoint =
            copy(day = day, temperature = temperature.withUnits(unit))
    }

    data class Auto(
        override val day: WeekDay,
        override val startTime: LocalTime,
        val coolTemperature: Temperature,
        val heatTemperature: Temperature
    ) : ThermostatScheduleSetpoint() {
        override val mode: ThermostatMode = ThermostatMode.AUTO

        override fun withDay(day: WeekDay): ThermostatScheduleSetpoint = copy(day = day)
        override fun withStartTime(time: LocalTime): ThermostatScheduleSetpoint = copy(startTime = time)
        override fun withUnits(unit: TemperatureUnit): ThermostatScheduleSetpoint =
            copy(
                coolTemperature = coolTemperature.withUnits(unit),
                heatTemperature = heatTemperature.withUnits(unit)
            )

        override fun with(day: WeekDay, unit: TemperatureUnit): ThermostatScheduleSetpoint =
            copy(day = day, coolTemperature = coolTemperature.withUnits(unit), heatTemperature = heatTemperature.withUnits(unit))

        fun withHeatTemperature(temperature: Temperature) = copy(heatTemperature = temperature)
    }
}
