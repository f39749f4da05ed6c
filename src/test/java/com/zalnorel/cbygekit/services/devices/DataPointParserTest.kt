/*
 * Checks DataPointParser and the data point mappers in both directions. An Xlink data point
 * reported by a thermostat becomes a typed data point marked as coming from a notification. A
 * typed data point maps back to the same index, type and text. A thermostat schedule survives
 * serialize and deserializeSchedule, and loose cloud values either convert or give null.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointType
import com.zalnorel.cbygekit.services.devices.datapoint.DehumidificationEnabledSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureHeatSetpointSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.deserializeSchedule
import com.zalnorel.cbygekit.services.devices.datapoint.serialize
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatSchedule
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleItem
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleType
import com.zalnorel.cbygekit.util.DataBytes
import io.xlink.wifi.sdk.bean.DataPoint as XlinkDataPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DataPointParserTest {
    private val parser = DataPointParser()

    /** A thermostat reports its heat setpoint at index 0x0B as text; the app writes it back the same way. */
    @Test
    fun reportedSetpointParsesAndIsWrittenBack() {
        // The Xlink data point gets its index and type at construction and its value afterwards.
        val reported = XlinkDataPoint(0x0B, DataPointType.STRING.xlinkValue).apply { value = "21.5C" }

        // The cast fails the test if the parser picks another data point class for index 0x0B.
        val dataPoint = parser.parseDataPoint(reported) as TemperatureHeatSetpointSetDataPoint
        assertEquals(Temperature.celsius(21.5), dataPoint.temperature)
        assertEquals(DataPoint.Source.NOTIFICATION, dataPoint.source)

        val written = TemperatureHeatSetpointSetDataPoint.metaData.mapper.mapToXlink(
            TemperatureHeatSetpointSetDataPoint(Temperature.celsius(19.0))
        )
        assertEquals(0x0B, written.index)
        assertEquals(DataPointType.STRING.xlinkValue, written.type)
        // The written text has one decimal place and a C suffix, like the reported 21.5C.
        assertEquals("19.0C", written.value)
    }

    /** A schedule's setpoint goes to the thermostat in hundredths of a degree and reads back as chosen. */
    @Test
    fun scheduleSetpointReadsBackAsChosen() {
        val schedule = ThermostatSchedule(ThermostatScheduleType.HEAT, listOf(ThermostatScheduleItem.HeatCool(6, 30, Temperature.celsius(19.4))))
        // The schedule goes through its byte form and back, and equality with the original shows
        // the 19.4 degree setpoint is not rounded away on the way.
        assertEquals(schedule, deserializeSchedule(ThermostatScheduleType.HEAT, DataBytes(schedule.serialize())))
    }

    /** Cloud history gives numbers for switches; values that fit no key give null instead of throwing. */
    @Test
    fun cloudValuesAreLoosenedAndBadOnesDropped() {
        // The integers 2 and 0 are read as true and false for a switch key.
        assertEquals(true, parser.parseDataPoint(DehumidificationEnabledSetDataPoint.Key, 2)?.enabled)
        assertEquals(false, parser.parseDataPoint(DehumidificationEnabledSetDataPoint.Key, 0)?.enabled)

        // Index 0x7FFF matches no key, so the parser gives null.
        assertNull(parser.parseDataPoint(XlinkDataPoint(0x7FFF, DataPointType.BOOLEAN.xlinkValue).apply { value = true }))
        // A bare 5 cannot be read as a heat setpoint, so it too gives null instead of an
        // exception.
        assertNull(parser.parseDataPoint(TemperatureHeatSetpointSetDataPoint.Key, 5))
    }
}
