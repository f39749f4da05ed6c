/*
 * Filters a stream of status notification items down to those for one device id.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.StatusNotificationItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatusItemsForDevice(
    private val flow: Flow<StatusNotificationItem>,
    private val deviceId: DeviceId
) : Flow<StatusNotificationItem> {
    override suspend fun collect(collector: FlowCollector<StatusNotificationItem>) {
        // Items for other devices are dropped, and matching items are forwarded unchanged in
        // upstream order, compared by equality on the device id.
        return flow.collect { item ->
            if (item.deviceId == deviceId) {
                collector.emit(item)
            }
        }
    }
}
