/*
 * Names thermostat wiring terminals, with groupings for checking wiring.
 */
package com.selrono.oneapp.domain.devices.thermostat

enum class ThermostatWire {
    R, W, Y, G,
    RH, W1, Y1, O,
    RC, WE, Y2, B,
    C, W2, Aux1, OB,
    X, E, Aux2, Other;

    companion object {
        /**
         * Every constant in declaration order.
         */
        val wires = listOf(R, W, Y, G, RH, W1, Y1, O, RC, WE, Y2, B, C, W2, Aux1, OB, X, E, Aux2, Other)
        val powerWires = setOf(R, RC, RH)
        val heatingWires = setOf(W, W1, WE, Aux1, E)
        /**
         * Heating wires minus Aux1 and E.
         */
        val st1HeatingWires = setOf(W, W1, WE)
        val st1CoolingWires = setOf(Y, Y1)
    }
}
