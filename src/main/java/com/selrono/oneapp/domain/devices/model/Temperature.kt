/*
 * Models a temperature tagged with its unit as two sealed subclasses that convert into each other
 * through withUnits. Arithmetic and comparison against another Temperature first convert the
 * argument into the receiver's unit, so each result keeps the receiver's unit.
 */
package com.selrono.oneapp.domain.devices.model

sealed class Temperature(open val degrees: Float, val units: TemperatureUnit) : Comparable<Temperature> {

    abstract fun withUnits(unit: TemperatureUnit): Temperature

    abstract operator fun plus(degrees: Float): Temperature
    abstract operator fun minus(degrees: Float): Temperature

    abstract operator fun plus(t: Temperature): Temperature
    abstract operator fun minus(t: Temperature): Temperature

    data class Fahrenheit(override val degrees: Float) : Temperature(degrees, TemperatureUnit.Fahrenheit) {
        constructor(degrees: Int) : this(degrees.toFloat())

        override fun withUnits(unit: TemperatureUnit): Temperature = when (unit) {
            TemperatureUnit.Fahrenheit -> this
            // Example: 212 here gives (212 - 32) * 5 / 9 = 100 Celsius.
            TemperatureUnit.Celsius -> Celsius((degrees - 32) * 5 / 9)
        }

        override operator fun plus(degrees: Float): Temperature = Fahrenheit(this.degrees + degrees)
        override operator fun minus(degrees: Float): Temperature = Fahrenheit(this.degrees - degrees)

        /**
         * The other operand is converted to Fahrenheit before its degrees are added, so
         * Fahrenheit(50) + Celsius(10) gives Fahrenheit(100).
         */
        override operator fun plus(t: Temperature): Temperature = plus(t.withUnits(TemperatureUnit.Fahrenheit).degrees)
        override operator fun minus(t: Temperature): Temperature = minus(t.withUnits(TemperatureUnit.Fahrenheit).degrees)

        /**
         * A result of 0 against a Celsius value does not make equals true, since data-class
         * equality also checks the class.
         */
        override fun compareTo(other: Temperature): Int = degrees.compareTo(other.withUnits(TemperatureUnit.Fahrenheit).degrees)
    }

    data class Celsius(override val degrees: Float) : Temperature(degrees, TemperatureUnit.Celsius) {
        constructor(degrees: Int) : this(degrees.toFloat())

        override fun withUnits(unit: TemperatureUnit): Temperature = when (unit) {
            // Example: 100 here gives 100 * 9 / 5 + 32 = 212 Fahrenheit.
            TemperatureUnit.Fahrenheit -> Fahrenheit(degrees * 9 / 5 + 32)
            TemperatureUnit.Celsius -> this
        }

        override operator fun plus(degrees: Float): Temperature = Celsius(this.degrees + degrees)
        override operator fun minus(degrees: Float): Temperature = Celsius(this.degrees - degrees)

        override operator fun plus(t: Temperature): Temperature = plus(t.withUnits(TemperatureUnit.Celsius).degrees)
        override operator fun minus(t: Temperature): Temperature = minus(t.withUnits(TemperatureUnit.Celsius).degrees)

        override fun compareTo(other: Temperature): Int = degrees.compareTo(other.withUnits(TemperatureUnit.Celsius).degrees)
    }
}
