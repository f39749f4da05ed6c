/*
 * Debug helpers that push fixed thermostat configurations to a device through the
 * DeviceDataPointManager they are given, mostly by sending one batch of set data points in a
 * single publish call. The schedule helpers write each WeekDay in turn. The thermostat schedule
 * path reads each day back and then changes mode and run mode. The setpoint pairs come with
 * separate functions that only request the same keys back. Every function is suspend and keeps no
 * state of its own, so calls run in the order a coroutine awaits them.
 */
package com.zalnorel.cbygekit.debug

import com.zalnorel.cbygekit.foundation.model.FurnaceType
import com.zalnorel.cbygekit.foundation.model.HvacType
import com.zalnorel.cbygekit.foundation.model.Temperature
import com.zalnorel.cbygekit.foundation.model.celsius
import com.zalnorel.cbygekit.foundation.model.TemperatureReadMethod
import com.zalnorel.cbygekit.foundation.model.TemperatureReadMethodItem
import com.zalnorel.cbygekit.foundation.model.TemperatureReadMethodSchedule
import com.zalnorel.cbygekit.foundation.model.TemperatureUnit
import com.zalnorel.cbygekit.foundation.model.ThermostatMode
import com.zalnorel.cbygekit.foundation.model.ThermostatRunMode
import com.zalnorel.cbygekit.foundation.model.WeekDay
import com.zalnorel.cbygekit.product.ExternalSensor
import com.zalnorel.cbygekit.product.FilterReplacementMethod
import com.zalnorel.cbygekit.services.devices.DeviceDataPointManager
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DataPointRegistry
import com.zalnorel.cbygekit.services.devices.datapoint.ExternalSensorSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.FilterReplacementMethodSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.FurnaceTypeSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureCoolSetpointSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureEcoMaximumSetpointSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureEcoMinimumSetpointSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureHeatSetpointSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureReadMethodScheduleDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureUnitSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatHvacTypeSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatModeSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatRunModeSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatScheduleSetDataPoint
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatSchedule
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleItem
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatScheduleType

/**
 * Sends unit, HVAC type, furnace type and permanent run mode together in one publish call, in the
 * order listed in the array.
 */
suspend fun setupThermostatDebugPreset(dataPointManager: DeviceDataPointManager) {
    dataPointManager.publish(
        dataPoints = *arrayOf(
            TemperatureUnitSetDataPoint(TemperatureUnit.CELSIUS),
            ThermostatHvacTypeSetDataPoint(HvacType.CO1),
            FurnaceTypeSetDataPoint(FurnaceType.ELECTRIC),
            ThermostatRunModeSetDataPoint(ThermostatRunMode.PERMANENT),
        )
    )
}

// region setupDebugThermostatSchedule
suspend fun setupDebugThermostatSchedule(dataPointManager: DeviceDataPointManager) {
    // forEach is inline, so each day's publish and read-back finish before the next day starts;
    // the mode change below is published only after all days have been written.
    WeekDay.values().forEach {
        setupDebugThermostatSchedule(day = it, dataPointManager = dataPointManager)
    }
    dataPointManager.publish(
        dataPoints = *arrayOf(
            ThermostatModeSetDataPoint(ThermostatMode.COOL),
            ThermostatRunModeSetDataPoint(ThermostatRunMode.SCHEDULE),
        )
    )
}

/**
 * The four items have leading pairs 0,0 then 12,5 then 14,45 then 17,25, in ascending order, with
 * 18, 19, 21 and 22 °C; the same list is written for whichever day is passed.
 */
suspend fun setupDebugThermostatSchedule(day: WeekDay, dataPointManager: DeviceDataPointManager) {
    dataPointManager.publish(
        dataPoints = *arrayOf(
            ThermostatScheduleSetDataPoint(
                day,
                ThermostatSchedule.cool(
                    ThermostatScheduleItem(
                        0, 0,
                        Temperature.celsius(18),
                    ),
                    ThermostatScheduleItem(
                        12, 5,
                        Temperature.celsius(19),
                    ),
                    ThermostatScheduleItem(
                        14, 45,
                        Temperature.celsius(21),
                    ),
                    ThermostatScheduleItem(
                        17, 25,
                        Temperature.celsius(22),
                    ),
                )
            ),
        )
    )
    // The key pairs ThermostatScheduleType.COOL with the same day, matching the
    // ThermostatSchedule.cool just published. Nothing is returned, so the read result is not
    // visible to the caller.
    dataPointManager.readSetting(
        key = ThermostatScheduleSetDataPoint.Key(
            scheduleType = ThermostatScheduleType.COOL,
            weekDay = day,
        )
    )
}
// endregion

// region setupDebugSensorSchedule
suspend fun setupDebugSensorSchedule(dataPointManager: DeviceDataPointManager) {
    // Each day gets its own publish of one data point. The leading pairs match the thermostat
    // schedule except the last, which is 20,25 rather than 17,25. Unlike
    // setupDebugThermostatSchedule, no read-back or mode change follows.
    WeekDay.values().forEach { day ->
        dataPointManager.publish(
            dataPoints = *arrayOf(
                TemperatureReadMethodScheduleDataPoint(
                    day,
                    TemperatureReadMethodSchedule(
                        listOf(
                            TemperatureReadMethodItem(
                                0, 0,
                                TemperatureReadMethod.AllSensors,
                            ),
                            TemperatureReadMethodItem(
                                12, 5,
                                TemperatureReadMethod.InternalSensor,
                            ),
                            TemperatureReadMethodItem(
                                14, 45,
                                TemperatureReadMethod.ExternalSensor(
                                    ExternalSensor.Savant("000439"),
                                ),
                            ),
                            TemperatureReadMethodItem(
                                20, 25,
                                TemperatureReadMethod.ExternalSensor(
                                    ExternalSensor.Cync(1),
                                ),
                            ),
                        )
                    )
                ),
            )
        )
    }
}
// endregion

//region removeThermostatExternalSensors
suspend fun removeThermostatExternalSensors(dataPointManager: DeviceDataPointManager) {
    // Uses the list overload of publish, with one data point per index in SENSOR_INDEX_RANGE.
    // Every slot in that range is set to ExternalSensor.None in a single call.
    dataPointManager.publish(
        ExternalSensorSetDataPoint.SENSOR_INDEX_RANGE.map { sensorIndex ->
            ExternalSensorSetDataPoint(
                index = sensorIndex,
                sensor = ExternalSensor.None,
            )
        }
    )
}
//endregion

//region setupThermostatExternalSensors
suspend fun setupThermostatExternalSensors(dataPointManager: DeviceDataPointManager) {
    // Only indexes 1 and 2 are written, so any other sensor slot keeps whatever the device already
    // holds.
    dataPointManager.publish(
        dataPoints = *arrayOf(
            ExternalSensorSetDataPoint(
                index = 1,
                sensor = ExternalSensor.Savant("000439"),
            ),
            ExternalSensorSetDataPoint(
                index = 2,
                sensor = ExternalSensor.Savant("000342"),
            ),
        )
    )
}
//endregion

//region setupFilterReplacementMethod
suspend fun setupFilterReplacementMethod(dataPointManager: DeviceDataPointManager) {
    // Selects the runtime-hours replacement method with a value of 100.
    dataPointManager.publish(
        dataPoints = *arrayOf(
            FilterReplacementMethodSetDataPoint(
                FilterReplacementMethod.RuntimeHours(
                    100,
                ),
            ),
        )
    )
}
//endregion

//region publishTemperatureSetpoints / readTemperatureSetpoints
suspend fun publishTemperatureSetpoints(dataPointManager: DeviceDataPointManager) {
    // Heat 20 °C and cool 27 °C go in one publish call. The 20.celsius extension form is used
    // here, while the schedules use Temperature.celsius(...).
    dataPointManager.publish(
        dataPoints = *arrayOf(
            TemperatureHeatSetpointSetDataPoint(
                20.celsius,
            ),
            TemperatureCoolSetpointSetDataPoint(
                27.celsius,
            ),
        )
    )
}

/**
 * Only asks for the two setpoint keys; this function returns Unit, so any values that come back
 * are handled elsewhere, not here.
 */
suspend fun readTemperatureSetpoints(dataPointManager: DeviceDataPointManager) {
    dataPointManager.requestSettings(
        keys = *arrayOf(
            TemperatureHeatSetpointSetDataPoint.Key,
            TemperatureCoolSetpointSetDataPoint.Key,
        ),
    )
}
//endregion

//region publishEcoTemperatureSetpoints / readEcoTemperatureSetpoints
suspend fun publishEcoTemperatureSetpoints(dataPointManager: DeviceDataPointManager) {
    // Uses the same 20 and 27 °C values as the normal setpoints, here as eco minimum and maximum,
    // published together.
    dataPointManager.publish(
        dataPoints = *arrayOf(
            TemperatureEcoMinimumSetpointSetDataPoint(
                20.celsius,
            ),
            TemperatureEcoMaximumSetpointSetDataPoint(
                27.celsius,
            ),
        )
    )
}

/**
 * Mirrors publishEcoTemperatureSetpoints, so the eco values just written can be requested back by
 * key.
 */
suspend fun readEcoTemperatureSetpoints(dataPointManager: DeviceDataPointManager) {
    dataPointManager.requestSettings(
        keys = *arrayOf(
            TemperatureEcoMinimumSetpointSetDataPoint.Key,
            TemperatureEcoMaximumSetpointSetDataPoint.Key,
        )
    )
}
//endregion

// Requests every registered setting key, in batches of 50.
suspend fun requestAllSettings(
    dataPointRegistry: DataPointRegistry,
    dataPointManager: DeviceDataPointManager,
) {
    // The sequence is lazy, so filtering and chunking happen as keys are consumed. For example,
    // 120 setting keys give requests of 50, 50 and 20, while zero setting keys give no request at
    // all.
    dataPointRegistry.getAllKeys()
        .asSequence()
        .filter {
            // Keys whose metaData role is anything other than SETTING are skipped.
            it.metaData.role == DataPoint.Role.SETTING
        }
        .chunked(50)
        .forEach {
            // Each chunk is a List passed to the list overload of requestSettings.
            // Sequence.forEach is inline, so each batch is awaited before the next is sent.
            dataPointManager.requestSettings(it)
        }
}
