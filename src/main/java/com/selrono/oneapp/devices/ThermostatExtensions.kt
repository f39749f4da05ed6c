/*
 * Maps thermostat domain values (wiring terminals, furnace and valve types, units, modes, hold and
 * fan states) to Android string and drawable resource IDs, and renders temperatures as rounded
 * whole-degree text. Each mapping stands alone with no shared state, so call order does not
 * matter. Most use a `when` over every case with no else branch, so adding a case to one of those
 * types fails compilation until a resource is chosen here. The icon and schedule-label mappings
 * fall back through else branches instead and will not flag new cases.
 */
package com.selrono.oneapp.devices

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selrono.oneapp.R
import com.selrono.oneapp.domain.devices.model.ChangeoverValveType
import com.selrono.oneapp.domain.devices.model.FanMode
import com.selrono.oneapp.domain.devices.model.FurnaceType
import com.selrono.oneapp.domain.devices.model.Temperature
import com.selrono.oneapp.domain.devices.model.TemperatureUnit
import com.selrono.oneapp.domain.devices.model.ThermostatHoldStatus
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.model.ThermostatWorkStatus
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire
import kotlin.math.roundToInt

/**
 * Each terminal gets its own label; only Other uses the generic "other" string.
 */
@get:StringRes
val ThermostatWire.displayNameRes: Int
    get() = when (this) {
        ThermostatWire.R -> R.string.thermostat_wire_name_r
        ThermostatWire.W -> R.string.thermostat_wire_name_w
        ThermostatWire.Y -> R.string.thermostat_wire_name_y
        ThermostatWire.G -> R.string.thermostat_wire_name_g
        ThermostatWire.RH -> R.string.thermostat_wire_name_rh
        ThermostatWire.W1 -> R.string.thermostat_wire_name_w1
        ThermostatWire.Y1 -> R.string.thermostat_wire_name_y1
        ThermostatWire.O -> R.string.thermostat_wire_name_o
        ThermostatWire.RC -> R.string.thermostat_wire_name_rc
        ThermostatWire.WE -> R.string.thermostat_wire_name_we
        ThermostatWire.Y2 -> R.string.thermostat_wire_name_y2
        ThermostatWire.B -> R.string.thermostat_wire_name_b
        ThermostatWire.C -> R.string.thermostat_wire_name_c
        ThermostatWire.W2 -> R.string.thermostat_wire_name_w2
        ThermostatWire.Aux1 -> R.string.thermostat_wire_name_aux1
        ThermostatWire.OB -> R.string.thermostat_wire_name_ob
        ThermostatWire.X -> R.string.thermostat_wire_name_x
        ThermostatWire.E -> R.string.thermostat_wire_name_e
        ThermostatWire.Aux2 -> R.string.thermostat_wire_name_aux2
        ThermostatWire.Other -> R.string.other
    }

@get:StringRes
val FurnaceType.stringRes: Int
    get() = when (this) {
        FurnaceType.GAS -> R.string.gas
        FurnaceType.ELECTRIC -> R.string.electric
        FurnaceType.BOILER -> R.string.boiler
    }

@get:StringRes
val ChangeoverValveType.stringRes: Int
    get() = when (this) {
        ChangeoverValveType.ON_COOL -> R.string.on_cool
        ChangeoverValveType.ON_HEAT -> R.string.on_heat
    }

@get:StringRes
val TemperatureUnit.stringRes: Int
    get() = when (this) {
        TemperatureUnit.Fahrenheit -> R.string.fahrenheit
        TemperatureUnit.Celsius -> R.string.celsius
    }

/**
 * Passes the temperature's own unit to the overload below, so a Celsius value of 20 formats as
 * "20°" with no conversion.
 */
fun Temperature.format(suffix: String = "°") = when (this) {
    is Temperature.Celsius -> format(TemperatureUnit.Celsius, suffix)
    is Temperature.Fahrenheit -> format(TemperatureUnit.Fahrenheit, suffix)
}
/**
 * Converts with withUnits, then rounds with roundToInt, which sends halves toward positive
 * infinity: 21.5 gives "22°" and -0.5 gives "0°". A custom suffix replaces the degree sign, so
 * "°F" yields "72°F".
 */
fun Temperature.format(unit: TemperatureUnit, suffix: String = "°") = "${withUnits(unit).degrees.roundToInt()}$suffix"

/**
 * Both receiver and status may be null; a null mode, OFF, EMERGENCY or any other unlisted mode
 * falls back to the auto-off icon.
 */
@DrawableRes
fun ThermostatMode?.imageRes(workStatus: ThermostatWorkStatus?) = when (this) {
    // AUTO shows the active variant for Heating or Cooling and the off variant for any other or
    // null status. HEAT and COOL below light up only for their own matching status, so COOL while
    // Heating still shows cool-off.
    ThermostatMode.AUTO -> when (workStatus) {
        ThermostatWorkStatus.Heating -> R.drawable.ic_climate_display_auto_heat
        ThermostatWorkStatus.Cooling -> R.drawable.ic_climate_display_auto_cool
        else -> R.drawable.ic_climate_display_auto_off
    }
    ThermostatMode.HEAT -> when (workStatus) {
        ThermostatWorkStatus.Heating -> R.drawable.ic_climate_display_heat_on
        else -> R.drawable.ic_climate_display_heat_off
    }
    ThermostatMode.COOL -> when (workStatus) {
        ThermostatWorkStatus.Cooling -> R.drawable.ic_climate_display_cool_on
        else -> R.drawable.ic_climate_display_cool_off
    }
    // ECO uses one icon whatever the work status.
    ThermostatMode.ECO -> R.drawable.ic_climate_display_eco
    else -> R.drawable.ic_climate_display_auto_off
}

@get:StringRes
val ThermostatHoldStatus.stringRes: Int
    get() = when (this) {
        ThermostatHoldStatus.Permanent -> R.string.permanent_hold
        ThermostatHoldStatus.Temporary -> R.string.temporary_hold
        ThermostatHoldStatus.Off -> R.string.follow_schedule
    }

/**
 * Unlike stringRes, this accepts null and maps it to R.string.empty, and Off maps to
 * following_schedule instead of follow_schedule.
 */
@get:StringRes
val ThermostatHoldStatus?.actionRes: Int
    get() = when (this) {
        null -> R.string.empty
        ThermostatHoldStatus.Permanent -> R.string.permanent_hold
        ThermostatHoldStatus.Temporary -> R.string.temporary_hold
        ThermostatHoldStatus.Off -> R.string.following_schedule
    }

@get:StringRes
val FanMode.stringRes: Int
    get() = when (this) {
        FanMode.ON -> R.string.on
        FanMode.AUTO -> R.string.auto
    }

@get:StringRes
val ThermostatMode.stringRes: Int
    get() = when (this) {
        ThermostatMode.AUTO -> R.string.auto
        ThermostatMode.HEAT -> R.string.heat
        ThermostatMode.COOL -> R.string.cool
        ThermostatMode.ECO -> R.string.eco
        ThermostatMode.OFF -> R.string.off
        ThermostatMode.EMERGENCY -> R.string.emergency
    }

/**
 * Only AUTO, HEAT and COOL get a label; every other mode returns 0, which is never a valid
 * resource ID, so callers must check for 0 before resolving it.
 */
@get:StringRes
val ThermostatMode.scheduleModeStringRes: Int
    get() = when (this) {
        ThermostatMode.AUTO -> R.string.auto
        ThermostatMode.HEAT -> R.string.heating
        ThermostatMode.COOL -> R.string.cooling
        else -> 0
    }
