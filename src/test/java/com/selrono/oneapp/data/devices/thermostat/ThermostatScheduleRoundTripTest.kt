package com.selrono.oneapp.data.devices.thermostat

import android.app.Application
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.data.TestGraph
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import com.selrono.oneapp.domain.devices.model.Temperature
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.domain.time.WeekDay
import com.zalnorel.cbygekit.foundation.model.Temperature as GETemperature
import com.zalnorel.cbygekit.foundation.model.TemperatureUnit
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointRegistry
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatScheduleSetDataPoint
import com.zalnorel.cbygekit.services.devices.model.DataPointBatchResult
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatScheduleManager
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatService
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleItem
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleType
import java.time.LocalTime
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A schedule written for a thermostat goes to the device as schedule data points, one per mode and
 * day, and reads back from them as the same setpoints.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThermostatScheduleRoundTripTest {
    private val thermostat = GEDeviceId("A4:C1:38:00:00:09")

    /** What the thermostat holds: the last data point published under each key. */
    private val held = LinkedHashMap<DataPoint.Key<*>, DataPoint>()

    @Suppress("UNCHECKED_CAST")
    private val dataPoints = TestGraph.answering(
        DeviceDataPointManager::class, mapOf(
            "publish" to { args ->
                val published = args[0] as? List<DataPoint> ?: (args[0] as Array<DataPoint>).toList()
                published.forEach { held[it.key] = it }
                Ok(Unit)
            },
            "observeBatch" to { args ->
                val keys = args[0] as List<DataPoint.Key<DataPoint>>
                flow { emit(DataPointBatchResult(keys.filter { it in held }.associateWith { held.getValue(it) }, isComplete = true)) }
            },
        )
    )

    private val schedules = TestGraph(
        emptyList(), mapOf(
            ThermostatService::class.java to TestGraph.answering(
                ThermostatService::class, mapOf("getScheduleManager" to { _ -> ThermostatScheduleManager(dataPoints) })
            ),
            DeviceService::class.java to TestGraph.answering(
                DeviceService::class, mapOf("getDeviceDataPointManager" to { _ -> dataPoints })
            ),
        )
    ).get(RealThermostatScheduleRepository::class)

    init {
        // The SDK's own data point manager loads the data point registry when it is made; the
        // schedule data points need it loaded before their first use.
        DataPointRegistry.defaultInstance
    }

    private fun at(hour: Int, minute: Int = 0) = LocalTime.of(hour, minute)

    @Test
    fun setpointsOfEachModeReadBackAsWritten() = runBlocking {
        val heat = listOf(
            ThermostatScheduleSetpoint.Heat(WeekDay.Monday, at(6, 30), Temperature.Celsius(20)),
            ThermostatScheduleSetpoint.Heat(WeekDay.Monday, at(22), Temperature.Celsius(17)),
        )
        val cool = ThermostatScheduleSetpoint.Cool(WeekDay.Tuesday, at(7), Temperature.Celsius(24))
        val auto = ThermostatScheduleSetpoint.Auto(WeekDay.Wednesday, at(8), Temperature.Celsius(25), Temperature.Celsius(19))

        // Setpoints are handed in out of order; the device gets them by start time.
        assertEquals(Ok(Unit), schedules.updateSchedule(thermostat, ThermostatMode.HEAT, mapOf(WeekDay.Monday to heat.reversed())))
        assertEquals(Ok(Unit), schedules.updateSchedule(thermostat, ThermostatMode.COOL, mapOf(WeekDay.Tuesday to listOf(cool))))
        assertEquals(Ok(Unit), schedules.updateSchedule(thermostat, ThermostatMode.AUTO, mapOf(WeekDay.Wednesday to listOf(auto))))

        // The device holds the automatic setpoint with its heat and cool temperatures in place.
        assertEquals(
            ThermostatScheduleItem.Auto(8, 0, heatSetpoint = GETemperature(19.0, TemperatureUnit.CELSIUS), coolSetpoint = GETemperature(25.0, TemperatureUnit.CELSIUS)),
            held.values.filterIsInstance<ThermostatScheduleSetDataPoint>().single { it.schedule.type == ThermostatScheduleType.AUTO }.schedule.items.single()
        )
        assertEquals((heat + cool + auto).toSet(), (schedules.fetch(thermostat) as Ok).value.setpoints.toSet())
        assertEquals(heat, (schedules.fetch(thermostat, ThermostatMode.HEAT) as Ok).value.getSetpoints(ThermostatMode.HEAT, WeekDay.Monday))

        // Clearing a day of one mode leaves the other modes' days as they were.
        schedules.clearSchedule(thermostat, ThermostatMode.HEAT, WeekDay.Monday)
        assertEquals(setOf(cool, auto), (schedules.fetch(thermostat) as Ok).value.setpoints.toSet())
    }
}
