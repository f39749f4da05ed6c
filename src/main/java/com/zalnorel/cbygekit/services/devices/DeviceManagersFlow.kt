package com.zalnorel.cbygekit.services.devices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceManagersFlow( // Flow of device manager snapshots driven by the source flow
    private val source: Flow<Any?>,
    private val deviceService: DeviceServiceDefault
) : Flow<List<DeviceManagerImpl>> {
    override suspend fun collect(collector: FlowCollector<List<DeviceManagerImpl>>) {
        // Each source value yields a fresh manager list, so the source sets only the timing.
        source.collect(DeviceManagersCollector(collector, deviceService))
    }
}
