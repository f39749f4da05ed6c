/*
 * Wraps a list of thermostat sensor models as device-specific properties, so each item is decoded
 * and encoded by ThermostatSensorModelSerializer.
 */
package com.zalnorel.cbygekit.services.devices.model

import com.zalnorel.cbygekit.product.serializers.ThermostatSensorModelSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ThermostatSensorModelList(
    val items: List<@Serializable(ThermostatSensorModelSerializer::class) ThermostatSensorModel>
) : DeviceSpecificProperties
