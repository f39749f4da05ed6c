/*
 * Evaluates a wire selection against a fixed list of rules. Only rules whose isRuleApplicable
 * accepts the selection take part, and the wires those rules disable are combined into one set.
 */
@file:JvmName("ThermostatWireRuleKt")

package com.selrono.oneapp.domain.devices.thermostat

private val allRules: List<ThermostatWireRule> = listOf(
    RuleW,
    RuleW1,
    RuleWE,
    RuleW2,
    RuleE,
    RuleY,
    RuleY1,
    RuleY2,
    RuleAux1,
    RuleAux2,
    RuleO,
    RuleB,
    RuleOB,
    RuleC,
    RuleX,
    RuleOAndB,
    RulePowerWire,
    RuleHeatingCooling,
    RulePowerAndHeatingOnly,
    RuleCoolingRequiresBlower,
    RuleTwoPowerWire,
    RuleHeatPump,
    RuleCommonWire
)

private fun Set<ThermostatWire>.getApplicableRules() = allRules.filter { it.isRuleApplicable(this) }

val Set<ThermostatWire>.disabledWires: Set<ThermostatWire>
    get() {
        return getApplicableRules().flatMap { it.disabledWires(this) }.toSet()
    }

fun Set<ThermostatWire>.isValid(): Boolean {
    // A selection is valid only if every applicable rule accepts it and the selection holds none
    // of the wires those rules disable.
    return getApplicableRules().all { it.isSelectionValid(this) } && intersect(disabledWires).isEmpty()
}
