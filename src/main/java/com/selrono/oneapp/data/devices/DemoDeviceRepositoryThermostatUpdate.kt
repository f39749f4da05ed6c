/*
 * Builds a randomized copy of a device by passing device.update a connection state, a work status
 * and a Fahrenheit temperature, each drawn independently.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.ConnectionState
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.Temperature
import com.selrono.oneapp.domain.devices.model.ThermostatWorkStatus
import kotlin.random.Random

internal class DemoDeviceRepositoryThermostatUpdate(
    private val possibleConnectionStates: Array<ConnectionState>,
    private val possibleWorkStatuses: Array<ThermostatWorkStatus>,
    private val minTemperature: Int,
    private val maxTemperature: Int
) : Function1<Device, Device> {
    /**
     * The indices come from nextInt(0, size), so every array entry is equally likely and an empty
     * array throws. The temperature lies from minTemperature up to maxTemperature minus one, so 60
     * and 80 give 60 through 79.
     */
    override fun invoke(device: Device): Device = device.update(
        Component.ConnectionState(possibleConnectionStates[Random.nextInt(0, possibleConnectionStates.size)]),
        Component.ThermostatWorkStatus(possibleWorkStatuses[Random.nextInt(0, possibleWorkStatuses.size)]),
        Component.Temperature(Temperature.Fahrenheit(Random.nextInt(minTemperature, maxTemperature)))
    )
}
