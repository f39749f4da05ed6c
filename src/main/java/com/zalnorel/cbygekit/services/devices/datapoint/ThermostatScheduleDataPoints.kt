/*
 * Lists the schedule data point keys and converts thermostat schedules to and from their byte
 * form. Each key pairs a schedule type with a week day, and its index is the type's base index
 * plus the day's offset, giving 63 through 83. serialize writes every item as hour, minute and
 * unit code, followed by one setpoint for heat or cool items or two for auto items.
 * deserializeSchedule reads the same layout back and needs the schedule type to know how many
 * setpoints follow each unit byte.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.foundation.model.TemperatureUnit
import com.zalnorel.cbygekit.foundation.model.WeekDay
import com.zalnorel.cbygekit.foundation.model.WeekDay.FRIDAY
import com.zalnorel.cbygekit.foundation.model.WeekDay.MONDAY
import com.zalnorel.cbygekit.foundation.model.WeekDay.SATURDAY
import com.zalnorel.cbygekit.foundation.model.WeekDay.SUNDAY
import com.zalnorel.cbygekit.foundation.model.WeekDay.THURSDAY
import com.zalnorel.cbygekit.foundation.model.WeekDay.TUESDAY
import com.zalnorel.cbygekit.foundation.model.WeekDay.WEDNESDAY
import com.zalnorel.cbygekit.foundation.model.byXlinkCode
import com.zalnorel.cbygekit.foundation.model.xlinkCode
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatSchedule
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleItem
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleItem.Auto
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleItem.HeatCool
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleType
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleType.AUTO
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleType.COOL
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleType.HEAT
import com.zalnorel.cbygekit.util.DataBytes

import java.io.ByteArrayOutputStream
import java.io.DataInput
import java.io.DataInputStream
import java.io.DataOutput
import java.io.DataOutputStream
import java.io.EOFException

/**
 * Holds one key per schedule type and week day, ordered by type and then by day, so three types
 * and seven days give 21 keys.
 */
val ThermostatScheduleDataPoints: List<DataPoint.Key<*>> =
    ThermostatScheduleType.values().flatMap { scheduleType ->
        WeekDay.values().map { weekDay ->
            ThermostatScheduleSetDataPoint.Key(scheduleType, weekDay)
        }
    }

/**
 * Base indices are seven apart so that one type's seven day offsets never reach the next type's
 * range; for example, COOL on WEDNESDAY is 70 + 2 = 72.
 */
internal val ThermostatScheduleType.baseIndex: Int
    get() = when (this) {
        HEAT -> 63
        COOL -> 70
        AUTO -> 77
    }

internal val WeekDay.indexOffset: Int
    get() = when (this) {
        MONDAY -> 0
        TUESDAY -> 1
        WEDNESDAY -> 2
        THURSDAY -> 3
        FRIDAY -> 4
        SATURDAY -> 5
        SUNDAY -> 6
    }

/**
 * Used together with WeekDay.codeName to build point names such as Sched_Heat_Mon.
 */
internal val ThermostatScheduleType.codeName: String
    get() = when (this) {
        HEAT -> "Heat"
        COOL -> "Cool"
        AUTO -> "Auto"
    }

internal val WeekDay.codeName: String
    get() = when (this) {
        MONDAY -> "Mon"
        TUESDAY -> "Tue"
        WEDNESDAY -> "Wed"
        THURSDAY -> "Thu"
        FRIDAY -> "Fri"
        SATURDAY -> "Sat"
        SUNDAY -> "Sun"
    }

/**
 * Items are written back to back with no count or separator, so the reader stops only when it runs
 * out of bytes; an empty schedule gives an empty array.
 */
internal fun ThermostatSchedule.serialize(): ByteArray {
    val output = ByteArrayOutputStream()
    val dataOutput = DataOutputStream(output)
    items.forEach {
        when (it) {
            is HeatCool -> it.writeTo(dataOutput)
            is Auto -> it.writeTo(dataOutput)
        }
    }
    return output.toByteArray()
}

/**
 * An empty buffer yields an empty schedule of the given type without opening a stream.
 */
internal fun deserializeSchedule(scheduleType: ThermostatScheduleType, data: DataBytes): ThermostatSchedule {
    if (data.isEmpty) {
        return ThermostatSchedule(scheduleType, emptyList())
    }

    val stream = DataInputStream(data.toInputStream())
    val items = mutableListOf<ThermostatScheduleItem>()

    // Items are read until the end of the stream is reached
    try {
        // An EOFException is also thrown when the bytes end partway through an item, in which case
        // that partial item is dropped and the items read before it are returned.
        while (true) {
            items.add(readItem(stream, scheduleType))
        }
    } catch (e: EOFException) {
        return ThermostatSchedule(scheduleType, items)
    }
}

private fun readItem(input: DataInput, type: ThermostatScheduleType): ThermostatScheduleItem {
    val startHour = input.readUnsignedByte()
    val startMinute = input.readUnsignedByte()
    // One unit byte is read per item, and both setpoints of an auto item share it.
    val unit = TemperatureUnit.byXlinkCode(input.readUnsignedByte())
    return when (type) {
        // Setpoints are unsigned 16-bit hundredths, so 2150 reads back as 21.5 and the readable
        // range is 0 to 655.35.
        HEAT, COOL ->
            ThermostatScheduleItem.HeatCool(
                startHour, startMinute,
                Temperature(input.readUnsignedShort() / 100.0, unit)
            )
        AUTO ->
            ThermostatScheduleItem.Auto(
                startHour, startMinute,
                Temperature(input.readUnsignedShort() / 100.0, unit),
                Temperature(input.readUnsignedShort() / 100.0, unit)
            )
    }
}

/**
 * Writes five bytes per item: hour, minute, unit code and a two-byte setpoint; writeByte keeps
 * only the low eight bits of each value.
 */
private fun ThermostatScheduleItem.HeatCool.writeTo(output: DataOutput) {
    output.writeByte(startHour)
    output.writeByte(startMinute)
    output.writeByte(setpoint.unit.xlinkCode)
    output.writeValue(setpoint)
}

private fun ThermostatScheduleItem.Auto.writeTo(output: DataOutput) {
    output.writeByte(startHour)
    output.writeByte(startMinute)
    // Only the heat setpoint's unit is written, and the reader applies it to the cool setpoint
    // too; an auto item takes seven bytes.
    output.writeByte(heatSetpoint.unit.xlinkCode)
    output.writeValue(heatSetpoint)
    output.writeValue(coolSetpoint)
}

// Temperatures are stored in hundredths of a degree
private fun DataOutput.writeValue(temperature: Temperature) {
    // For example, 21.5 becomes 2150. The value is rounded to the nearest hundredth, and
    // writeShort keeps only the low 16 bits.
    writeShort(Math.round(temperature.value * 100).toInt())
}
