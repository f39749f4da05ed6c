package com.zalnorel.cbygekit.services.devices

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

internal class DeviceManagersCollector( // Emits a snapshot of the device managers for every incoming value
    private val collector: FlowCollector<List<DeviceManagerImpl>>,
    private val deviceService: DeviceServiceDefault
) : FlowCollector<Any?> {
    /**
     * The value only triggers a snapshot; it must be a Number or the cast throws.
     */
    override suspend fun emit(value: Any?) {
        (value as Number).toInt()
        // The copy is made under the lock, but emit runs after the lock is released.
        collector.emit(deviceService.deviceManagerMapLock.withLock { deviceService.deviceManagerMap.values.toList() })
    }
}
