package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.firmware.model.DeviceFirmwareUpdate
import kotlinx.coroutines.flow.FlowCollector

private class AvailableFirmwareUpdatesCollector(
    private val collector: FlowCollector<List<DeviceFirmwareUpdate>>,
    private val deviceIdSet: Set<DeviceId>,
) : FlowCollector<List<DeviceFirmwareUpdate>> {
    /**
     * Keeps only updates for devices in deviceIdSet, in order; an empty result is still emitted.
     */
    override suspend fun emit(value: List<DeviceFirmwareUpdate>) {
        collector.emit(value.filter { it.deviceId in deviceIdSet })
    }
}
