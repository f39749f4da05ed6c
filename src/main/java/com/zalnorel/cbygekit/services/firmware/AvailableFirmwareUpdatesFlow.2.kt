package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.firmware.model.DeviceFirmwareUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect collects source again and narrows every emitted list to the devices in deviceIdSet.
 */
private class AvailableFirmwareUpdatesFlow(
    private val source: Flow<List<DeviceFirmwareUpdate>>,
    private val deviceIdSet: Set<DeviceId>,
) : Flow<List<DeviceFirmwareUpdate>> {
    override suspend fun collect(collector: FlowCollector<List<DeviceFirmwareUpdate>>) {
        source.collect(AvailableFirmwareUpdatesCollector(collector, deviceIdSet))
    }
}
