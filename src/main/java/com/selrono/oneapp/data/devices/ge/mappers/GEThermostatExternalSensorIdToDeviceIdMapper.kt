/*
 * Derives a child device id for a thermostat external sensor by copying the parent id and
 * replacing only its elementId, computed from either the sensor's pin or its numeric id.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.model.ThermostatExternalSensorId
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import javax.inject.Inject

class GEThermostatExternalSensorIdToDeviceIdMapper @Inject constructor() {

    /**
     * Pin sensors use the pin converted with toInt, while id sensors become Int.MIN_VALUE plus the
     * id, e.g. id 5 gives -2147483643, so non-negative ids fall in the negative range.
     */
    fun map(deviceId: GEDeviceId, externalSensorId: ThermostatExternalSensorId) =
        when (externalSensorId) {
            is ThermostatExternalSensorId.Pin -> deviceId.copy(elementId = externalSensorId.pin.toInt())
            // Id-based sensors are shifted by Int.MIN_VALUE to keep them apart from pin-based ids
            is ThermostatExternalSensorId.Id ->
                deviceId.copy(elementId = Int.MIN_VALUE + externalSensorId.id)
        }
}
