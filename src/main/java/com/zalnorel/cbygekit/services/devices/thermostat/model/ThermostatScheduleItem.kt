/*
 * Models one thermostat schedule step that starts at an hour and minute of the day, as either
 * HeatCool with one setpoint or Auto with heat and cool setpoints. Each subclass validates itself
 * on construction and throws IllegalArgumentException on bad input.
 */
package com.zalnorel.cbygekit.services.devices.thermostat.model

import com.zalnorel.cbygekit.foundation.model.HasStartHourMinute
import com.zalnorel.cbygekit.foundation.model.Temperature

sealed class ThermostatScheduleItem : HasStartHourMinute {
    /**
     * Called from each subclass init, not from the base class, because the overridden start values
     * are assigned only after the base constructor runs; hour 24 or minute 60 fails.
     */
    protected fun checkTime() {
        require(startHour in 0..23)
        require(startMinute in 0..59)
    }

    abstract fun toShortString(): String

    data class HeatCool(
        override val startHour: Int,
        override val startMinute: Int,
        val setpoint: Temperature,
    ) : ThermostatScheduleItem() {
        init {
            checkTime()
            // A NaN setpoint also fails, since NaN > 0.0 is false.
            require(setpoint.value > 0.0) { "setpoint must be positive" }
        }

        /**
         * toShortString already brings its own parentheses, giving for example
         * HeatCool(start=6h30m, setpoint=...), while Auto adds them itself.
         */
        override fun toString(): String = "HeatCool" + toShortString()

        override fun toShortString(): String =
            "(start=${startHour}h${startMinute}m, setpoint=$setpoint)"
    }

    data class Auto(
        override val startHour: Int,
        override val startMinute: Int,
        val heatSetpoint: Temperature,
        val coolSetpoint: Temperature,
    ) : ThermostatScheduleItem() {
        init {
            checkTime()
            require(heatSetpoint.unit == coolSetpoint.unit) { "Temperature units don't match" }
            require(heatSetpoint.value > 0.0) { "heatSetpoint must be positive" }
            require(coolSetpoint.value > 0.0) { "coolSetpoint must be positive" }
        }

        override fun toString(): String = "Auto(${toShortString()})"

        override fun toShortString(): String =
            "start=${startHour}h${startMinute}m, heat=$heatSetpoint, cool=$coolSetpoint"
    }
}
