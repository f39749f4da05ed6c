/*
 * Device categories; Device takes its classification from its model.
 */
package com.selrono.oneapp.domain.devices.model

enum class DeviceClassification {
    Light,
    LightStrip,
    Plug,
    Thermostat,
    ThermostatSensor,
    Camera,
    Switch,
    WirelessSwitch,
    FanSpeedSwitch,
    Remote,
    MotionSensor,
    CReach,
    Sol,
    Other
}
