/*
 * Lists the ways a temperature can be read: the internal sensor, one chosen external sensor, or
 * all sensors. Each is tagged with an integer code for its kind. toString prints the subclass's
 * simple name.
 */
package com.zalnorel.cbygekit.foundation.model

sealed class TemperatureReadMethod(internal val code: Int) {
    override fun toString(): String = javaClass.simpleName

    object InternalSensor : TemperatureReadMethod(CODE_INTERNAL_SENSOR) {
    }

    data class ExternalSensor(val sensor: com.zalnorel.cbygekit.product.ExternalSensor) : TemperatureReadMethod(CODE_EXTERNAL_SENSOR) {
        /**
         * Building this with ExternalSensor.None throws IllegalArgumentException.
         */
        init {
            require(sensor !is com.zalnorel.cbygekit.product.ExternalSensor.None) {
                "Couldn't select ExternalSensor.None for a temperature read method"
            }
        }
    }

    object AllSensors : TemperatureReadMethod(CODE_ALL_SENSORS)

    companion object {
        const val CODE_INTERNAL_SENSOR = 0x00
        const val CODE_EXTERNAL_SENSOR = 0x01
        const val CODE_ALL_SENSORS = 0x02
    }
}
