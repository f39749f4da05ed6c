/*
 * Reduces a set of selected thermostat wires to a canonical form, then classifies it into a system
 * type and the modes that type offers. getNormalizedWires splits the set into power and non-power
 * wires, normalizes each group on its own and merges the results. systemMetadata, hasNoCWire and
 * isConventionalSystem all read that normalized set, so a new alias wire is only counted once it
 * is mapped there. allowedModes then maps the resulting system type to its thermostat modes.
 */
package com.selrono.oneapp.domain.devices.thermostat

import com.selrono.oneapp.common.extensions.replace
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.model.ThermostatMode.AUTO
import com.selrono.oneapp.domain.devices.model.ThermostatMode.COOL
import com.selrono.oneapp.domain.devices.model.ThermostatMode.ECO
import com.selrono.oneapp.domain.devices.model.ThermostatMode.EMERGENCY
import com.selrono.oneapp.domain.devices.model.ThermostatMode.HEAT
import com.selrono.oneapp.domain.devices.model.ThermostatMode.OFF
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSystemMetadata.ConventionalSystemMetadata
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSystemMetadata.HeatPumpSystemMetadata
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSystemType.OneStageCool
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSystemType.OneStageHeat
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSystemType.OneStageHeatAndCool
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSystemType.OneStageHeatPumpWithAux
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSystemType.TwoStageCool
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSystemType.TwoStageHeat
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSystemType.TwoStageHeatAndCool
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSystemType.TwoStageHeatPumpWithAux
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSystemType.TwoStageHeatPumpWithTwoAux
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.Aux1
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.Aux2
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.B
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.C
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.E
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.O
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.OB
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.RC
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.RH
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.W
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.W1
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.W2
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.WE
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.X
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.Y
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.Y1
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire.Y2

/**
 * Throws IllegalArgumentException unless one or two wires are given and all of them are in
 * ThermostatWire.powerWires. Which wires they are is discarded and only the count matters, so {RH}
 * becomes {RC} and any two distinct power wires become {RC, RH}.
 */
private fun normalizePowerWires(powerWires: Collection<ThermostatWire>): Set<ThermostatWire> {
    require(powerWires.size in 1..2) {
        "Invalid power wire count provided ${powerWires.joinToString(", ")}"
    }

    require(powerWires.all { it in ThermostatWire.powerWires }) {
        "Non power wires provided ${powerWires.joinToString(", ")}"
    }

    return when (powerWires.size) {
        2 -> setOf(RC, RH)
        else -> setOf(RC)
    }
}

/**
 * Maps each alias terminal onto one canonical name, and the final toSet merges aliases that land
 * on the same name. In the mapping step, for example, {W, E, Y, X} yields {W1, Y1, C}. Wires not
 * listed in the when, such as W1, Y2 or C, pass through unchanged.
 */
private fun normalizeNonPowerWires(nonPowerWires: Collection<ThermostatWire>): Set<ThermostatWire> {
    return nonPowerWires.toSet()
        .replace(setOf(O, B), setOf(OB, C))
        .map {
        when (it) {
            W, WE, Aux1, E -> W1
            Aux2 -> W2
            Y -> Y1
            O, B -> OB
            X -> C
            else -> it
        }
    }.toSet()
}

/**
 * groupBy only creates the groups that occur. An empty set therefore gives an empty result, and a
 * set with no power wires never reaches the power-wire checks.
 */
private fun Set<ThermostatWire>.getNormalizedWires(): Set<ThermostatWire> {
    return groupBy { ThermostatWire.powerWires.contains(it) }.map {
        when (it.key) {
            true -> normalizePowerWires(it.value)
            else -> normalizeNonPowerWires(it.value)
        }
    }.flatten().toSet()
}

/**
 * A heat pump is recognized solely by OB surviving normalization; every other wiring is treated as
 * conventional.
 */
private fun Set<ThermostatWire>.isConventionalSystem() = !getNormalizedWires().contains(OB)

val Set<ThermostatWire>.systemMetadata: ThermostatSystemMetadata
    get() {
        // Each count reads the normalized set, so aliases are already merged and heatCount and
        // coolCount can each only be 0, 1 or 2.
        val wires = getNormalizedWires()
        val rcCount = wires.count { ThermostatWire.powerWires.contains(it) }
        val heatCount = wires.count { it == W1 || it == W2 }
        val coolCount = wires.count { it == Y1 || it == Y2 }

        return when {
            isConventionalSystem() -> {
                // Throws when neither a heat wire nor a cool wire remains, e.g. {RC, C}.
                require(heatCount > 0 || coolCount > 0) {
                    "Invalid system provided $wires"
                }

                // Example: {RC, RH, W, Y} normalizes to {RC, RH, W1, Y1}, which gives heatCount 1
                // and coolCount 1 and so OneStageHeatAndCool. The else branch covers the remaining
                // mixes, each with a count of 2: heat 2 and cool 1, heat 1 and cool 2, or 2 and 2.
                val systemType = when {
                    heatCount == 1 && coolCount == 0 -> OneStageHeat
                    heatCount == 0 && coolCount == 1 -> OneStageCool
                    heatCount == 1 && coolCount == 1 -> OneStageHeatAndCool
                    heatCount == 2 && coolCount == 0 -> TwoStageHeat
                    heatCount == 0 && coolCount == 2 -> TwoStageCool
                    else -> TwoStageHeatAndCool
                }

                ConventionalSystemMetadata(systemType, rcCount, heatCount, coolCount)
            }
            else -> {
                // A heat pump needs at least one cool stage, so past this check coolCount is 1 or
                // 2.
                require(coolCount > 0) {
                    "Invalid system provided $wires"
                }

                // Two heat wires take precedence over the cool count. {RC, OB, Y1, W1} gives
                // OneStageHeatPumpWithAux, and adding W2 gives TwoStageHeatPumpWithTwoAux whether
                // or not Y2 is present.
                val systemType = when {
                    heatCount == 2 -> TwoStageHeatPumpWithTwoAux
                    coolCount == 1 -> OneStageHeatPumpWithAux
                    coolCount == 2 -> TwoStageHeatPumpWithAux
                    else -> TwoStageHeatPumpWithTwoAux
                }

                HeatPumpSystemMetadata(systemType, rcCount, coolCount, heatCount)
            }
        }
    }

val Set<ThermostatWire>.systemType: ThermostatSystemType
    get() = systemMetadata.systemType

/**
 * X is mapped to C during normalization, so a selection holding X counts as having a C wire.
 */
val Set<ThermostatWire>.hasNoCWire: Boolean
    get() {
        return !getNormalizedWires().contains(C)
    }

/**
 * The when has no else, so it must cover every system type and a new type needs a branch here.
 * Only heat pump types add EMERGENCY, and the heat-only and cool-only types leave out AUTO.
 */
val ThermostatSystemType.allowedModes: Set<ThermostatMode>
    get() = when (this) {
        OneStageHeat, TwoStageHeat -> setOf(OFF, HEAT, ECO)
        OneStageCool, TwoStageCool -> setOf(OFF, COOL, ECO)
        OneStageHeatAndCool, TwoStageHeatAndCool -> setOf(OFF, HEAT, COOL, AUTO, ECO)
        OneStageHeatPumpWithAux,
        TwoStageHeatPumpWithAux,
        TwoStageHeatPumpWithTwoAux -> setOf(OFF, HEAT, COOL, AUTO, ECO, EMERGENCY)
    }
