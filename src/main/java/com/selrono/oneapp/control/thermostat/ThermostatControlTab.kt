/*
 * Names the three thermostat control tabs, with ordinals in the declared order.
 */
package com.selrono.oneapp.control.thermostat

enum class ThermostatControlTab {
    CLIMATE, HISTORY, SCHEDULE
}
