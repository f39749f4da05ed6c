/*
 * One wire's row state: the wire, its selection and whether it can be tapped.
 */
package com.selrono.oneapp.commissioning.thermostat.wires

import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire

data class ThermostatWireListItem(
    val wire: ThermostatWire,
    val isSelected: Boolean,
    val isEnabled: Boolean
)
