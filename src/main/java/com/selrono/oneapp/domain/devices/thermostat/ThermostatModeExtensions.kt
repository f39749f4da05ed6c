package com.selrono.oneapp.domain.devices.thermostat

import com.selrono.oneapp.domain.devices.model.ThermostatMode

/**
 * Returns an equivalent [ThermostatMode] for a given [ThermostatSystemType].
 *
 * [ThermostatMode.ECO] is approximated by a mode allowed for the system type that should provide
 * the same comfort level, or `OFF` if the system type is unknown. Every other mode is returned as is.
 */
fun ThermostatMode.normalize(type: ThermostatSystemType?) = when(this) {
    // ECO just means energy savings, so it should always be possible to normalize this sensibly.
    ThermostatMode.ECO -> {
        val allowedModes = type?.allowedModes
        // Order matters. COOL is tested first, so a type allowing neither HEAT nor COOL gets HEAT.
        // An empty allowedModes set is not null, so it also yields HEAT rather than OFF.
        when {
            // Just turn it off. The system type is unknown.
            allowedModes == null -> ThermostatMode.OFF
            // If we can't cool, then a good approximate replacement is heating
            ThermostatMode.COOL !in allowedModes -> ThermostatMode.HEAT
            // If we can't heat, we can cool.
            ThermostatMode.HEAT !in allowedModes -> ThermostatMode.COOL
            // Otherwise, we approximate with auto.
            else -> ThermostatMode.AUTO
        }
    }
    // Everything else is already one to one compatible
    else -> this
}
