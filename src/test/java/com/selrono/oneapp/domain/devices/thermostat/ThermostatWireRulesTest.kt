/*
 * Checks the rules on a Set of ThermostatWire through isValid, disabledWires and systemMetadata.
 * Each test builds a set of wires and asserts one of three things: whether the set passes, which
 * wires it disables, or which system it describes. A described system is either conventional or a
 * heat pump, with its stage and power-line counts. For sets that describe no system,
 * systemMetadata throws IllegalArgumentException, which the local assertThrows checks.
 */
package com.selrono.oneapp.domain.devices.thermostat

import com.selrono.oneapp.domain.devices.thermostat.ThermostatSystemMetadata.ConventionalSystemMetadata
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSystemMetadata.HeatPumpSystemMetadata
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.Aux1
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.C
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.E
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.G
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.O
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.OB
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.R
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.RC
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.RH
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.W
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.W1
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.W2
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.X
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.Y
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.Y1
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.Y2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The wiring rules a thermostat installation is checked against, and the system they describe. */
class ThermostatWireRulesTest {

    @Test
    fun conventionalHeatAndCoolWiringIsValidAndDescribed() {
        // One power wire with one heat wire and one cool wire is expected to describe one stage
        // each, on one power line.
        val wires = setOf(R, W, Y, G, C)

        assertTrue(wires.isValid())
        assertEquals(
            ConventionalSystemMetadata(ThermostatSystemType.OneStageHeatAndCool, powerLineCount = 1, heatingStages = 1, coolingStages = 1),
            wires.systemMetadata
        )
    }

    @Test
    fun aliasesOfOneTerminalDisableEachOther() {
        // With Y chosen, Y1 is the one disabled wire. Each of the three sets after it holds a pair
        // the test treats as aliases (Y and Y1, W and E, C and X), and each is invalid.
        assertEquals(setOf(Y1), setOf(R, Y, G).disabledWires)
        assertFalse(setOf(R, Y, Y1, G).isValid())
        assertFalse(setOf(R, W, E, Y, G).isValid())
        assertFalse(setOf(R, W, Y, G, C, X).isValid())
    }

    @Test
    fun coolingNeedsTheBlowerWire() {
        // Y with R alone is invalid, and adding G makes the set valid.
        assertFalse(setOf(R, Y).isValid())
        assertTrue(setOf(R, Y, G).isValid())
    }

    @Test
    fun oneOrTwoPowerWiresAreAccepted() {
        // A set with no power wire and a set with three power wires are both rejected. RC and RH
        // together count as two power lines.
        assertFalse(setOf(W).isValid())
        assertFalse(setOf(R, RC, RH, W).isValid())
        assertEquals(
            ConventionalSystemMetadata(ThermostatSystemType.TwoStageHeat, powerLineCount = 2, heatingStages = 2, coolingStages = 0),
            setOf(RC, RH, W1, W2).systemMetadata
        )
    }

    @Test
    fun secondStagesNeedTheirFirstStage() {
        // Y2 without Y1 fails, and with Y1 the set passes.
        assertFalse(setOf(R, Y2, G).isValid())
        assertTrue(setOf(R, Y1, Y2, G).isValid())
    }

    @Test
    fun reversingValveMakesAHeatPump() {
        // O makes the system a heat pump. With Aux1, the metadata names one pump stage and one aux
        // heat stage.
        val wires = setOf(R, O, Y, G, Aux1)

        assertTrue(wires.isValid())
        // Choosing O disables exactly one wire, OB. single() fails if there is more than one
        // disabled wire or none.
        assertEquals(OB, (setOf(R, O).disabledWires).single())
        assertEquals(
            HeatPumpSystemMetadata(ThermostatSystemType.OneStageHeatPumpWithAux, powerLineCount = 1, pumpStages = 1, auxHeatStages = 1),
            wires.systemMetadata
        )
    }

    @Test
    fun heatPumpWithoutCoolingIsRejected() {
        assertFalse(setOf(R, O, G).isValid())
        // An invalid set also throws from systemMetadata instead of returning a value.
        assertThrows { setOf(R, O, G).systemMetadata }
    }

    @Test
    fun wiringWithNeitherHeatNorCoolIsRejected() {
        assertFalse(setOf(R, G).isValid())
        // With no heat wire and no cool wire, systemMetadata throws too.
        assertThrows { setOf(R, G).systemMetadata }
    }

    /**
     * Passes only when block throws IllegalArgumentException. Any other exception propagates, and
     * a normal return fails with an AssertionError.
     */
    private fun assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: IllegalArgumentException) {
            return
        }
        throw AssertionError("IllegalArgumentException expected")
    }
}
