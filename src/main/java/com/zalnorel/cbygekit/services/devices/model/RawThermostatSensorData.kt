/*
 * Models the sensor readings a thermostat reports as a closed set of variants: one for the
 * thermostat's own sensor, two for external sensors, one that keeps unrecognized data as raw text,
 * and one with no data. The whole hierarchy is encoded and decoded through
 * RawThermostatSensorDataSerializer. The companion object holds the type-name strings that go with
 * these variants.
 */
package com.zalnorel.cbygekit.services.devices.model

import com.zalnorel.cbygekit.foundation.model.Humidity
import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.product.serializers.HumiditySerializer
import com.zalnorel.cbygekit.product.serializers.RawThermostatSensorDataSerializer
import com.zalnorel.cbygekit.product.serializers.TemperatureSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The custom serializer replaces the default polymorphic handling for the base type, while each
 * subclass still has its own serializer.
 */
@Serializable(with = RawThermostatSensorDataSerializer::class)
public sealed class RawThermostatSensorData {
    /**
     * Implemented by the three variants that carry readings, so callers can read temperature,
     * humidity and active without matching on the subtype; Unknown and Empty do not implement it.
     */
    public interface SensorData {
        public val temperature: Temperature?
        public val humidity: Humidity?
        public val active: Boolean
    }

    @Serializable
    public data class Internal(
        @Serializable(with = TemperatureSerializer::class)
        @SerialName("Temperature")
        override val temperature: Temperature,
        @Serializable(with = HumiditySerializer::class)
        @SerialName("Humidity")
        override val humidity: Humidity,
        @SerialName("Active")
        override val active: Boolean,
    ) : RawThermostatSensorData(), SensorData

    @Serializable
    public data class ExternalCyncGenI(
        @SerialName("DeviceID")
        val id: Int,
        @Serializable(with = TemperatureSerializer::class)
        @SerialName("Temperature")
        override val temperature: Temperature?,
        @Serializable(with = HumiditySerializer::class)
        @SerialName("Humidity")
        override val humidity: Humidity?,
        @SerialName("Active")
        override val active: Boolean,
    ) : RawThermostatSensorData(), SensorData {
        // A sensor counts as connected when it reports any reading.
        public val connected: Boolean = temperature != null || humidity != null
    }

    @Serializable
    public data class ExternalSavantGenI(
        @SerialName("PinCode")
        val pin: Int,
        @Serializable(with = TemperatureSerializer::class)
        @SerialName("Temperature")
        override val temperature: Temperature?,
        @Serializable(with = HumiditySerializer::class)
        @SerialName("Humidity")
        override val humidity: Humidity?,
        @SerialName("Active")
        override val active: Boolean,
    ) : RawThermostatSensorData(), SensorData {
        /**
         * Uses the same rule as the Cync variant: a null temperature with a present humidity gives
         * true, and both null gives false.
         */
        val connected: Boolean = temperature != null || humidity != null
    }

    @Serializable(with = UnknownThermostatSensorDataSerializer::class)
    public data class Unknown(
        val type: String,
        val json: String,
    ) : RawThermostatSensorData()

    @Serializable
    public object Empty : RawThermostatSensorData()

    public companion object {
        public const val TYPE_CYNC_SENSOR: String = "Cync sensor"
        public const val TYPE_INTERNAL: String = "internal"
        public const val TYPE_NONE: String = "None"
        public const val TYPE_SAVANT_SENSOR: String = "savant sensor"
    }
}
