/*
 * Turns three sensor representations (product sensor, raw thermostat sensor data and the
 * serializable sensor model) into one identifier: a numeric `Id` for Cync sensors or a string
 * `Pin` for Savant sensors. Each `create` overload maps the non-external or unrecognized cases to
 * null.
 */
package com.zalnorel.cbygekit.services.devices.model

import com.zalnorel.cbygekit.product.ExternalSensor

sealed class ThermostatExternalSensorId {

    companion object {
        fun create(externalSensor: ExternalSensor): ThermostatExternalSensorId? {
            return when (externalSensor) {
                is ExternalSensor.Cync -> Id(id = externalSensor.sensorId)
                is ExternalSensor.Savant -> Pin(pin = externalSensor.sensorPin)
                // `None` is a singleton, so it is matched by equality rather than with `is`.
                ExternalSensor.None -> null
            }
        }

        /**
         * The raw Savant pin is numeric, and "%06d" zero-pads it to at least six digits, so 4217
         * becomes "004217"; values longer than six digits are kept whole.
         */
        fun create(sensorData: RawThermostatSensorData): ThermostatExternalSensorId? {
            return when (sensorData) {
                is RawThermostatSensorData.ExternalCyncGenI -> Id(id = sensorData.id)
                is RawThermostatSensorData.ExternalSavantGenI -> Pin(pin = "%06d".format(sensorData.pin))
                is RawThermostatSensorData.Internal,
                is RawThermostatSensorData.Unknown,
                is RawThermostatSensorData.Empty -> null
            }
        }

        fun create(sensorModel: ThermostatSensorModel): ThermostatExternalSensorId? {
            return when (sensorModel) {
                is ThermostatSensorModel.ExternalCyncGenI -> Id(id = sensorModel.id)
                is ThermostatSensorModel.ExternalSavantGenI -> Pin(pin = sensorModel.pin)
                is ThermostatSensorModel.Unknown -> null
            }
        }
    }

    /**
     * Data classes compare by value, so two `Pin`s are equal only if their strings match exactly,
     * leading zeros included.
     */
    data class Pin(val pin: String): ThermostatExternalSensorId()

    data class Id(val id: Int): ThermostatExternalSensorId()
}
