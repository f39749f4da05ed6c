/*
 * Builds a child Device for a thermostat's external sensor. It first derives a
 * ThermostatExternalSensorId from the sensor model, then turns that into a device id under the
 * parent through GEThermostatExternalSensorIdToDeviceIdMapper, and finally picks the device
 * contents by sensor type. Any step that yields null ends the chain, and the whole result is null.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.model.ThermostatExternalSensorId
import com.zalnorel.cbygekit.services.devices.model.ThermostatSensorModel as GEThermostatSensorModel
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import javax.inject.Inject
import timber.log.Timber

class GEThermostatSensorModelToDeviceMapper @Inject constructor(
    private val externalSensorIdToDeviceIdMapper: GEThermostatExternalSensorIdToDeviceIdMapper
) {

    /**
     * Only ExternalSavantGenI produces a Device, carrying its name and pin code as components;
     * Cync and unknown sensors, or models for which create returns null, give null.
     */
    fun map(parentId: GEDeviceId, sensorModel: GEThermostatSensorModel): Device? =
        ThermostatExternalSensorId.create(sensorModel)
            ?.let { externalSensorIdToDeviceIdMapper.map(parentId, it) }
            ?.let { id ->
                when (sensorModel) {
                    is GEThermostatSensorModel.ExternalSavantGenI -> Device(
                        id,
                        DeviceModel.GEThermostatSensorSavantGenI,
                        Component.Name(sensorModel.name),
                        Component.ThermostatSensorPinCode(sensorModel.pin)
                    )
                    is GEThermostatSensorModel.ExternalCyncGenI,
                    is GEThermostatSensorModel.Unknown -> {
                        // Logs a warning naming the unsupported class and returns null, so this
                        // sensor yields no device instead of throwing.
                        Timber.w("Unsupported thermostat sensor type ${sensorModel.javaClass.simpleName}")
                        null
                    }
                }
            }
}
