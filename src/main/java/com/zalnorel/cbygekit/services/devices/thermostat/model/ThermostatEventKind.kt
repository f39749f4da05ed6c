package com.zalnorel.cbygekit.services.devices.thermostat.model

/**
 * Types of thermostat event notifications
 */
enum class ThermostatEventKind {
    /** The indoor temperature reached its lowest limit */
    MIN_TEMPERATURE_REACHED,

    /** The indoor temperature reached its highest limit */
    MAX_TEMPERATURE_REACHED,

    /** The indoor humidity reached its lowest limit */
    MIN_HUMIDITY_REACHED,

    /** The indoor humidity reached its highest limit */
    MAX_HUMIDITY_REACHED,

    /** It is time to change the filter of the thermostat */
    FILTER_REPLACEMENT,

    /** The remote sensor is offline */
    SENSOR_OFFLINE;
}
