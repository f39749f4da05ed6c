/*
 * Combines the device model stream with the device's raw sensor report data point and emits a
 * one-item component list holding the thermostat sensors, built by the injected mapper from both
 * values.
 */
package com.selrono.oneapp.data.devices.ge.observers

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.datapoint.SensorRawDataReportDataPoint
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatSensorsToSensorsMapper
import com.selrono.oneapp.data.extensions.toGEType
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull

class GEThermostatSensorsObserver @Inject constructor(
    private val deviceService: DeviceService,
    internal val mapper: GEThermostatSensorsToSensorsMapper
): GEComponentObserver
{
    override suspend fun observe(id: GEDeviceId): Flow<List<Component>>
    {
        val deviceModelFlow = deviceService.observeDevice(id.toGEType())
        val dataPointManager = deviceService.getDeviceDataPointManager(id.toGEType())
        val sensorDataFlow = dataPointManager.observe(SensorRawDataReportDataPoint.Key)

        // combine waits until both flows have emitted, then emits again on each new value from
        // either; mapNotNull drops null reports and reports without sensorData, so nothing is
        // emitted until real sensor data arrives.
        return deviceModelFlow.combine(sensorDataFlow.mapNotNull { it?.sensorData })
        { deviceModel, sensors -> listOf(Component.ThermostatSensors(sensors = mapper.map(deviceModel, sensors))) }
    }
}
