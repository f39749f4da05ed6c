/*
 * Closed set of external sensor kinds a device can report, each tagged with its Type.
 */
package com.zalnorel.cbygekit.product

sealed class ExternalSensor(val type: Type) {

    override fun toString():String {
        // Prints only the subclass name, so a sensor's ID or pin never appears here.
        return this.javaClass.simpleName
    }

    enum class Type {
        NONE,
        CYNC,
        SAVANT
    }

    object None : ExternalSensor(Type.NONE)


    data class Cync(val sensorId: Int) : ExternalSensor(Type.CYNC)

    data class Savant(val sensorPin: String) : ExternalSensor(Type.SAVANT)

}
