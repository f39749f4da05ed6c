/*
 * Maps a stream of status notification items to the notifications they carry, discarding the rest
 * of each item, such as its device id.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.StatusNotificationItem
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatusNotifications(
    private val flow: Flow<StatusNotificationItem>
) : Flow<StatusNotification> {
    override suspend fun collect(collector: FlowCollector<StatusNotification>) {
        // Each upstream item yields one notification, and collection ends when the upstream flow
        // completes.
        return flow.collect { item ->
            collector.emit(item.notification)
        }
    }
}
