/*
 * Observes the OTA update status data point of every given device and forwards their combined
 * latest values to a collector, while a per-device collector reacts to each status as it arrives.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.datapoint.OtaUpdateStatusDataPoint
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

internal class OtaStatusDeviceFlatMapper(
    private val firmwareService: FirmwareServiceDefault,
) {
    suspend operator fun invoke(devices: List<DeviceModel>, collector: FlowCollector<Any?>) {
        val flows = devices.map { device ->
            firmwareService
                .deviceService
                .getDeviceDataPointManager(device.id)
                .observe(OtaUpdateStatusDataPoint.Key)
                .onEach(OtaUpdateStatusCollector(firmwareService, device)::invoke)
        }

        val flow = when {
            // Combining an empty list of flows would emit nothing, so a single empty list is
            // emitted instead.
            flows.isEmpty() -> flowOf(emptyList<OtaUpdateStatusDataPoint>())
            else -> combine(flows) { it.toList() }
        }
        collector.emitAll(flow)
    }
}
