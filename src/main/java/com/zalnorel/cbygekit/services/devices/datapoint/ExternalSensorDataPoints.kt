/*
 * Converts external sensor descriptions to and from the seven-byte record that each sensor slot
 * carries. writeTo emits one type byte and a payload for each sensor variant, and serialize
 * collects that output into a byte array. deserializeExternalSensor reads the type at offset 0 to
 * choose how to decode the bytes that follow.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.product.ExternalSensor
import com.zalnorel.cbygekit.util.DataBytes
import java.io.ByteArrayOutputStream
import java.io.DataOutput
import java.io.DataOutputStream

/**
 * Holds six keys, one for each sensor index from 1 to 6.
 */
val ExternalSensorDataPoints: List<DataPoint.Key<*>> =
    ExternalSensorSetDataPoint.SENSOR_INDEX_RANGE.map { ExternalSensorSetDataPoint.Key(it) }

internal fun ExternalSensor.serialize(): ByteArray {
    return ByteArrayOutputStream().also { writeTo(DataOutputStream(it)) }.toByteArray()
}

private const val SENSOR_TYPE_CYNC: Int = 0

private const val SENSOR_TYPE_SAVANT: Int = 1

private const val SENSOR_TYPE_NONE: Int = 255

// Every sensor entry is one type byte followed by six payload bytes.
internal fun ExternalSensor.writeTo(output: DataOutput) {
    when (this) {
        // A None entry is the type value 255 repeated across all seven bytes.
        ExternalSensor.None -> repeat(7) { output.writeByte(SENSOR_TYPE_NONE) }

        is ExternalSensor.Cync -> {
            // The id is written as a single byte, so it must fit 0 to 255; a Cync entry then pads
            // with five zero bytes.
            require(sensorId in 0..255) { "sensorId must be unsigned byte" }
            output.writeByte(SENSOR_TYPE_CYNC)
            output.writeByte(sensorId)
            repeat(5) { output.writeByte(0) }
        }

        is ExternalSensor.Savant -> {
            require(sensorPin.length == 6) { "sensorPin length must be 6" }
            output.writeByte(SENSOR_TYPE_SAVANT)
            output.write(sensorPin.toByteArray(Charsets.US_ASCII))
        }
    }
}

fun deserializeExternalSensor(data: DataBytes): ExternalSensor {
    val type = data.getUByte(0).toInt()
    when (type) {
        SENSOR_TYPE_CYNC -> {
            val sensorId = data.getUByte(1).toInt()
            return ExternalSensor.Cync(sensorId = sensorId)
        }

        SENSOR_TYPE_SAVANT -> {
            val sensorPin = data.getString(1, 6)
            return ExternalSensor.Savant(sensorPin = sensorPin)
        }

        SENSOR_TYPE_NONE -> return ExternalSensor.None

        else -> throw Exception("Unexpected sensor type value: $type")
    }
}
