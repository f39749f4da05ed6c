/*
 * Reducer that stores the given local date-time as the view state's deviceTime.
 */
package com.selrono.oneapp.control.thermostat

import java.time.LocalDateTime

internal class SetDeviceTimeReducer(
    private val time: LocalDateTime
) : Reducer<ThermostatControlViewState> {
    override fun invoke(prevState: ThermostatControlViewState): ThermostatControlViewState =
        prevState.copy(deviceTime = time)
}
