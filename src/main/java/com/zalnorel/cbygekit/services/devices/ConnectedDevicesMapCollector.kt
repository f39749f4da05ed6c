package com.zalnorel.cbygekit.services.devices

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns connection flags back into the managers they belong to, matched by position.
 */
internal class ConnectedDevicesMapCollector(
    private val collector: FlowCollector<List<DeviceManager>>,
    private val managers: List<DeviceManager>
) : FlowCollector<List<Boolean>> {

    // Keeps each manager whose connection flag at the same index is true.
    override suspend fun emit(value: List<Boolean>) {
        // value needs at least one flag per manager; a shorter list throws
        // IndexOutOfBoundsException.
        val filtered: List<DeviceManager> = managers
            .mapIndexedNotNull { index: Int, manager: DeviceManager ->
                manager.takeIf { value[index] }
            }
        collector.emit(filtered)
    }
}
