/*
 * Converts a temperature read method schedule to and from a flat sequence of binary records, and
 * builds one schedule data point key per weekday. Writing emits each item's start hour, start
 * minute and method code byte, then that method's configuration. Reading takes fixed 10-byte
 * records (hour, minute, code, seven configuration bytes) until it meets a -1 code or the data
 * runs out. The seven bytes are read for every record, so the reader stays aligned whatever the
 * code.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.TemperatureReadMethod
import com.zalnorel.cbygekit.foundation.model.TemperatureReadMethodItem
import com.zalnorel.cbygekit.foundation.model.TemperatureReadMethodSchedule
import com.zalnorel.cbygekit.foundation.model.WeekDay
import com.zalnorel.cbygekit.util.DataBytes
import com.zalnorel.cbygekit.util.readDataBytes

import java.io.ByteArrayOutputStream
import java.io.DataInput
import java.io.DataInputStream
import java.io.DataOutput
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException

/**
 * Keys follow WeekDay.values() order, so the list holds exactly one key per weekday.
 */
val TemperatureScheduleDataPoints: List<DataPoint.Key<*>> = WeekDay.values().map { TemperatureReadMethodScheduleDataPoint.Key(it) }

internal fun TemperatureReadMethodSchedule.serialize(): ByteArray {
    val outputStream = ByteArrayOutputStream()
    val dataOutputStream = DataOutputStream(outputStream)

    items.forEach { item ->
        item.writeTo(dataOutputStream)
    }

    // No -1 terminator is written; the reader treats end of data as the end of the schedule.
    return outputStream.toByteArray()
}

internal fun deserializeSchedule(data: DataBytes): TemperatureReadMethodSchedule {
    // Empty data yields an empty schedule without opening a stream.
    if (data.isEmpty) {
        return TemperatureReadMethodSchedule(listOf())
    }

    val inputStream = DataInputStream(data.toInputStream())
    val items = mutableListOf<TemperatureReadMethodItem>()

    try {
        // The loop exits on a -1 code or on EOFException. A trailing record shorter than 10 bytes
        // is therefore dropped without an error, but an unsupported code still propagates its
        // IOException.
        while (true) {
            val item = inputStream.readItem() ?: break
            items.add(item)
        }
    } catch (e: EOFException) {
        // End of data ends the schedule.
    }

    return TemperatureReadMethodSchedule(items)
}

/**
 * Example: bytes 06 1E 00 followed by seven bytes decode as 06:30 with InternalSensor, and the
 * seven configuration bytes are ignored.
 */
private fun DataInput.readItem(): TemperatureReadMethodItem? {
    val hour = readUnsignedByte()
    val minute = readUnsignedByte()

    // A signed read is used so that the byte 0xFF compares equal to -1.
    val methodCode = readByte()

    // These bytes are consumed before the code is checked, so even a -1 record must be followed by
    // seven bytes; if they are missing, the EOFException is caught by the caller.
    val configData = readDataBytes(7)

    // A method code of -1 marks the end of the schedule.
    return when(methodCode.toInt()) {
        -1 -> null
        0 -> TemperatureReadMethodItem(hour, minute, TemperatureReadMethod.InternalSensor)
        1 -> run {
            val external = deserializeExternalSensor(configData)
            TemperatureReadMethodItem(hour, minute, TemperatureReadMethod.ExternalSensor(external))
        }
        2 -> TemperatureReadMethodItem(hour, minute, TemperatureReadMethod.AllSensors)
        else -> throw IOException("Unsupported temperature read method code: ${methodCode.toInt()}")
    }
}

private fun TemperatureReadMethodItem.writeTo(output: DataOutput) {
    output.writeByte(startHour)
    output.writeByte(startMinute)

    method.writeTo(output)
}

private fun TemperatureReadMethod.writeTo(output: DataOutput) {
    // Methods without configuration pad with seven zero bytes so that their records match the
    // reader's fixed 7-byte configuration field.
    output.writeByte(this.code)

    when(this) {
        is TemperatureReadMethod.InternalSensor -> List(7) { 0 }.forEach {
            output.writeByte(it)
        }
        is TemperatureReadMethod.ExternalSensor -> {
            sensor.writeTo(output)
        }
        is TemperatureReadMethod.AllSensors -> List(7) { 0 }.forEach {
            output.writeByte(it)
        }
    }
}
