/*
 * Holds one thermostat schedule setpoint while it is edited during commissioning. The Factory
 * builds the starting setpoint from a fixed default table keyed by mode and time of day. Each
 * change handler reads the current setpoint from state and writes back an updated copy through
 * updateState. In auto mode a change to one temperature may also move the other, so the two stay
 * at least the deadband apart.
 */
package com.selrono.oneapp.commissioning.thermostat.schedules

import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.devices.model.Temperature
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.domain.time.WeekDay
import java.time.LocalTime
import javax.inject.Inject

/**
 * The state always holds exactly one setpoint, whose subtype (Auto, Heat or Cool) decides which
 * handlers have any effect.
 */
class AddThermostatScheduleSetpointCommissioningViewModel constructor(
        initialState: AddThermostatScheduleSetpointCommissioningViewState
) : BaseViewModel<AddThermostatScheduleSetpointCommissioningViewState, Unit>(initialState) {

    // Minimum gap kept between the cool and heat temperatures in auto mode
    private val deadband = 3f

    /**
     * A Heat setpoint matches neither branch, so a cool change is ignored for it.
     */
    fun onCoolTemperatureChanged(temperature: Temperature) {
        // The copy below is built from this snapshot, not from the state passed into the
        // updateState lambda.
        val setpoint = state.value.setpoint
        when {
            setpoint is ThermostatScheduleSetpoint.Auto -> {
                // The heat value is lowered only when needed to keep the gap. With heat 68 and new
                // cool 70, min(67, 68) gives heat 67. With new cool 75, min(72, 68) leaves heat at
                // 68. The result takes the incoming temperature's units through withUnits.
                val updatedHeatSetpoint = minOf(temperature - deadband, setpoint.heatTemperature).withUnits(temperature.units)
                updateState {
                    copy(setpoint = setpoint.copy(coolTemperature = temperature, heatTemperature = updatedHeatSetpoint))
                }
            }
            setpoint is ThermostatScheduleSetpoint.Cool -> {
                updateState {
                    copy(setpoint = setpoint.copy(temperature = temperature))
                }
            }
        }
    }

    /**
     * This mirrors onCoolTemperatureChanged. A Cool setpoint matches neither branch, so a heat
     * change is ignored for it.
     */
    fun onHeatTemperatureChanged(temperature: Temperature) {
        val setpoint = state.value.setpoint
        when {
            setpoint is ThermostatScheduleSetpoint.Auto -> {
                // The cool value is only ever raised. With cool 72 and new heat 70, max(73, 72)
                // gives cool 73. With new heat 65, max(68, 72) leaves cool at 72.
                val updatedCoolSetpoint = maxOf(temperature + deadband, setpoint.coolTemperature).withUnits(temperature.units)
                updateState {
                    copy(setpoint = setpoint.copy(heatTemperature = temperature, coolTemperature = updatedCoolSetpoint))
                }
            }
            setpoint is ThermostatScheduleSetpoint.Heat -> {
                updateState {
                    copy(setpoint = setpoint.copy(temperature = temperature))
                }
            }
        }
    }

    /**
     * This works for every setpoint subtype, because withStartTime is called on whatever setpoint
     * the state holds.
     */
    fun onTimeChanged(time: LocalTime) {
        updateState {
            // Here setpoint is read from the state receiver of the lambda, not from a captured
            // local.
            copy(setpoint = setpoint.withStartTime(time))
        }
    }

    /**
     * Each default setpoint is set on Sunday and starts at its TimeOfDay's time. In the auto
     * defaults, cool minus heat is 4, 10, 4 and 4 degrees Fahrenheit, all at least the deadband of
     * 3. In each mode, Heat values match the auto heat values and Cool values match the auto cool
     * values.
     */
    class Factory @Inject constructor() {
        // region
        private val defaultSchedule = mapOf(
                ThermostatMode.AUTO to mapOf(
                        TimeOfDay.WAKE_UP to ThermostatScheduleSetpoint.Auto(
                                day = WeekDay.Sunday,
                                startTime = TimeOfDay.WAKE_UP.time,
                                coolTemperature = Temperature.Fahrenheit(72),
                                heatTemperature = Temperature.Fahrenheit(68)
                        ),
                        TimeOfDay.LEAVE to ThermostatScheduleSetpoint.Auto(
                                day = WeekDay.Sunday,
                                startTime = TimeOfDay.LEAVE.time,
                                coolTemperature = Temperature.Fahrenheit(70),
                                heatTemperature = Temperature.Fahrenheit(60)
                        ),
                        TimeOfDay.ARRIVE to ThermostatScheduleSetpoint.Auto(
                                day = WeekDay.Sunday,
                                startTime = TimeOfDay.ARRIVE.time,
                                coolTemperature = Temperature.Fahrenheit(73),
                                heatTemperature = Temperature.Fahrenheit(69)
                        ),
                        TimeOfDay.SLEEP to ThermostatScheduleSetpoint.Auto(
                                day = WeekDay.Sunday,
                                startTime = TimeOfDay.SLEEP.time,
                                coolTemperature = Temperature.Fahrenheit(67),
                                heatTemperature = Temperature.Fahrenheit(63)
                        )
                ),
                ThermostatMode.HEAT to mapOf(
                        TimeOfDay.WAKE_UP to ThermostatScheduleSetpoint.Heat(
                                day = WeekDay.Sunday,
                                startTime = TimeOfDay.WAKE_UP.time,
                                temperature = Temperature.Fahrenheit(68)
                        ),
                        TimeOfDay.LEAVE to ThermostatScheduleSetpoint.Heat(
                                day = WeekDay.Sunday,
                                startTime = TimeOfDay.LEAVE.time,
                                temperature = Temperature.Fahrenheit(60)
                        ),
                        TimeOfDay.ARRIVE to ThermostatScheduleSetpoint.Heat(
                                day = WeekDay.Sunday,
                                startTime = TimeOfDay.ARRIVE.time,
                                temperature = Temperature.Fahrenheit(69)
                        ),
                        TimeOfDay.SLEEP to ThermostatScheduleSetpoint.Heat(
                                day = WeekDay.Sunday,
                                startTime = TimeOfDay.SLEEP.time,
                                temperature = Temperature.Fahrenheit(63)
                        )
                ),
                ThermostatMode.COOL to mapOf(
                        TimeOfDay.WAKE_UP to ThermostatScheduleSetpoint.Cool(
                                day = WeekDay.Sunday,
                                startTime = TimeOfDay.WAKE_UP.time,
                                temperature = Temperature.Fahrenheit(72)
                        ),
                        TimeOfDay.LEAVE to ThermostatScheduleSetpoint.Cool(
                                day = WeekDay.Sunday,
                                startTime = TimeOfDay.LEAVE.time,
                                temperature = Temperature.Fahrenheit(70)
                        ),
                        TimeOfDay.ARRIVE to ThermostatScheduleSetpoint.Cool(
                                day = WeekDay.Sunday,
                                startTime = TimeOfDay.ARRIVE.time,
                                temperature = Temperature.Fahrenheit(73)
                        ),
                        TimeOfDay.SLEEP to ThermostatScheduleSetpoint.Cool(
                                day = WeekDay.Sunday,
                                startTime = TimeOfDay.SLEEP.time,
                                temperature = Temperature.Fahrenheit(67)
                        )
                )
        )
        // endregion

        fun create(timeOfDay: TimeOfDay, scheduleMode: ThermostatMode): AddThermostatScheduleSetpointCommissioningViewModel {
            // Any mode without an entry in the table, or any time of day missing from that mode's
            // map, throws IllegalArgumentException instead of producing a view model.
            return AddThermostatScheduleSetpointCommissioningViewModel(
                    AddThermostatScheduleSetpointCommissioningViewState(
                            setpoint = defaultSchedule[scheduleMode]?.get(timeOfDay) ?: throw IllegalArgumentException("Required value was null.")
                    )
            )
        }
    }
}
