/*
 * Pairs a tab's Int id with its ThermostatControlTab, and equality compares both.
 */
package com.selrono.oneapp.control.thermostat

data class ThermostatControlTabItem(val id: Int, val tabType: ThermostatControlTab) {
}
