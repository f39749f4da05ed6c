/*
 * Adapts a StatusNotification collector so it accepts StatusNotificationItem values, passing only
 * each item's notification downstream.
 */
package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.services.devices.model.StatusNotificationItem
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification

import kotlinx.coroutines.flow.FlowCollector

class StatusNotificationMapCollector(
    private val collector: FlowCollector<StatusNotification>,
) : FlowCollector<StatusNotificationItem> {
    /**
     * Suspends until the downstream emit returns, so its exceptions and pace pass straight back to
     * the upstream emitter.
     */
    override suspend fun emit(value: StatusNotificationItem) {
        collector.emit(value.notification)
    }
}
