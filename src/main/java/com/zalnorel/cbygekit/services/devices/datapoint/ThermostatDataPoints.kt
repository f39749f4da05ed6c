/*
 * Gathers the thermostat data point keys and the helpers that translate raw thermostat values. The
 * helpers turn numeric work status and energy report codes into model enums, give each event kind
 * the index and name of its notification setting, and encode or decode a filter replacement
 * method. Encoding writes a type byte and then a big-endian 16-bit value; decoding reads the same
 * layout from DataBytes.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.ThermostatMode
import com.zalnorel.cbygekit.product.FilterReplacementMethod
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatEventKind
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatWorkStatus
import com.zalnorel.cbygekit.util.DataBytes

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException

/**
 * Lists the fixed set of thermostat keys; the per-event notification keys are built separately
 * below.
 */
val ThermostatDataPoints: List<DataPoint.Key<*>> = listOf(
    ThermostatHvacTypeStatusDataPoint.Key,
    ThermostatHvacTypeSetDataPoint.Key,
    FurnaceTypeSetDataPoint.Key,
    AuxFurnaceTypeSetDataPoint.Key,
    ThermostatPowerLineSetDataPoint.Key,
    ThermostatRunModeStatusDataPoint.Key,
    ThermostatRunModeSetDataPoint.Key,
    ThermostatModeStatusDataPoint.Key,
    ThermostatModeSetDataPoint.Key,
    FanModeStatusDataPoint.Key,
    FanModeSetDataPoint.Key,
    FanRunTimeSetDataPoint.Key,
    AutoModeDeadbandSetDataPoint.Key,
    HeatPumpChangeoverModeSetDataPoint.Key,
    ThermostatWorkStatusDataPoint.Key,
    EnergyReportStatusDataPoint.Key,
    ThermostatSendNotificationSetDataPoint.Key,
    FilterReplacementMethodSetDataPoint.Key,
    FilterReplacementResetDataPoint.Key,
    ThermostatEarlyOnSetDataPoint.Key,
    DehumidificationSetpointSetDataPoint.Key,
    DehumidificationEnabledSetDataPoint.Key,
    FanRunModeStatusDataPoint.Key,
    ThermostatTemperatureOffsetSetDataPoint.Key,
    ThermostatHumidityOffsetSetDataPoint.Key
)

/**
 * Builds one key per ThermostatEventKind, in enum declaration order.
 */
val ThermostatEventNotificationSetDataPoints: List<ThermostatEventNotificationSetDataPoint.Key> = ThermostatEventKind.values().map {
    ThermostatEventNotificationSetDataPoint.Key(it)
}

/**
 * Only 0, 1 and 2 are accepted; any other value throws instead of falling back to a default.
 */
internal fun Int.toWorkStatus(): ThermostatWorkStatus = when(this) {
    0 -> ThermostatWorkStatus.NONE
    1 -> ThermostatWorkStatus.COOLING
    2 -> ThermostatWorkStatus.HEATING
    else -> throw IllegalArgumentException("Unexpected work status value: $this")
}

/**
 * Energy report codes 0 to 2 map to OFF, HEAT and COOL; any other code throws.
 */
internal fun Int.toEnergyReportMode(): ThermostatMode = when(this) {
    0 -> ThermostatMode.OFF
    1 -> ThermostatMode.HEAT
    2 -> ThermostatMode.COOL
    else -> throw IllegalArgumentException("Unexpected energy report mode value: $this")
}

/**
 * The when has no else branch, so adding an event kind fails compilation until the new kind is
 * given an index here and a name below.
 */
internal val ThermostatEventKind.eventNotificationSetDataPointIndex: Int
    get() = when(this) {
        ThermostatEventKind.MIN_TEMPERATURE_REACHED -> 50
        ThermostatEventKind.MAX_TEMPERATURE_REACHED -> 51
        ThermostatEventKind.MIN_HUMIDITY_REACHED -> 52
        ThermostatEventKind.MAX_HUMIDITY_REACHED -> 53
        ThermostatEventKind.FILTER_REPLACEMENT -> 54
        ThermostatEventKind.SENSOR_OFFLINE -> 55
    }

internal val ThermostatEventKind.eventNotificationSetDataPointName: String
    get() = when(this) {
        // Ordered by index.
        ThermostatEventKind.MIN_TEMPERATURE_REACHED -> "Event_Min_Temp_Reached_En"
        ThermostatEventKind.MAX_TEMPERATURE_REACHED -> "Event_Max_Temp_Reached_En"
        ThermostatEventKind.MIN_HUMIDITY_REACHED -> "Event_Min_Humi_Reached_En"
        ThermostatEventKind.MAX_HUMIDITY_REACHED -> "Event_Max_Humi_Reached_En"
        ThermostatEventKind.FILTER_REPLACEMENT -> "Event_Filter_Replacement_En"
        ThermostatEventKind.SENSOR_OFFLINE -> "Event_Sensor_Offline_En"
    }

/**
 * Example: RuntimeHours(300) encodes as 01 01 2C, which is the type byte followed by 300 (0x012C)
 * as a big-endian short.
 */
internal fun FilterReplacementMethod.serialize(): ByteArray {
    val outputStream = ByteArrayOutputStream()
    val dataOutputStream = DataOutputStream(outputStream)

    fun writeType(type: FilterReplacementMethod) {
        val typeByte = when(type) {
            is FilterReplacementMethod.CalendarMonths -> 0
            is FilterReplacementMethod.RuntimeHours -> 1
        }

        dataOutputStream.writeByte(typeByte)
    }

    writeType(this)
    // writeShort keeps only the low 16 bits of value, so values outside the short range do not
    // round-trip.
    dataOutputStream.writeShort(value)

    return outputStream.toByteArray()
}

/**
 * Mirrors serialize by reading the type from byte 0 and the value from bytes 1 and 2. An unknown
 * type byte throws IOException.
 */
internal fun deserializeFilterReplacementMethod(dataBytes: DataBytes): FilterReplacementMethod {
    val type = dataBytes.getByte(0)
    val value = dataBytes.getShortBigEndian(1).toInt()

    return when(type.toInt()) {
        0 -> FilterReplacementMethod.CalendarMonths(value)
        1 -> FilterReplacementMethod.RuntimeHours(value)
        else -> throw IOException("Unsupported FilterReplacementMethod type: ${type.toInt()}")
    }
}
