/*
 * Flow that maps each upstream StatusNotificationItem to its notification by wrapping the
 * downstream collector.
 */
package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.services.devices.model.StatusNotificationItem
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatusNotificationMapFlow(
    private val upstream: Flow<StatusNotificationItem>,
) : Flow<StatusNotification> {
    /**
     * Each call starts a new collection of upstream, so two collectors trigger two independent
     * upstream runs.
     */
    override suspend fun collect(collector: FlowCollector<StatusNotification>) {
        upstream.collect(StatusNotificationMapCollector(collector))
    }
}
