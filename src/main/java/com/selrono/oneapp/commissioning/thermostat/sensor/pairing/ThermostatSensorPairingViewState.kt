/*
 * Holds the pairing status and the external-sensor counts used to judge the last free slot.
 */
package com.selrono.oneapp.commissioning.thermostat.sensor.pairing

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.Device

data class ThermostatSensorPairingViewState(
    val status: Async<Device, OneAppError> = Uninitialized,
    val maxSensors: Int = 0,
    val externalSensorCount: Int = 0
) : BaseViewState {
    /**
     * With maxSensors 4 and 3 existing sensors, 3 >= 3 gives true.
     */
    val isLastSensor = externalSensorCount >= maxSensors - 1
}
