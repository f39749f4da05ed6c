/*
 * Models a thermostat sensor as a Cync sensor with a numeric id, a Savant sensor with a string
 * pin, or `Unknown`, which keeps a type string and raw JSON. A custom serializer handles the whole
 * hierarchy.
 */
package com.zalnorel.cbygekit.services.devices.model

import com.zalnorel.cbygekit.product.serializers.ThermostatSensorModelSerializer

import kotlinx.serialization.Serializable

@Serializable(with = ThermostatSensorModelSerializer::class)
sealed class ThermostatSensorModel {
    @Serializable
    data class ExternalCyncGenI(
        val id: Int,
        val name: String
    ): ThermostatSensorModel()

    @Serializable
    data class ExternalSavantGenI(
        val pin: String,
        val name: String
    ): ThermostatSensorModel()

    /**
     * `Unknown` has its own serializer and keeps the raw JSON text alongside its type, so no known
     * fields are needed.
     */
    @Serializable(with = UnknownThermostatSensorModelSerializer::class)
    data class Unknown(
        val type: String,
        val json: String
    ): ThermostatSensorModel()

    companion object {
        const val TYPE_CYNC = "cync"
        const val TYPE_SAVANT = "savant"
    }
}
