package com.selrono.oneapp.domain.devices.model

// All possible modes that thermostats may support
enum class ThermostatMode {
    OFF, HEAT, COOL,
    AUTO,
    ECO,
    EMERGENCY
}
