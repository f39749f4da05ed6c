/*
 * Wraps an upstream notification flow so that each collector receives only the notifications that
 * NotificationFilterCollector accepts for the given command, self flag and expected recipients.
 * Every collect call starts a new upstream collection with its own filter.
 */
package com.zalnorel.cbygekit.services.devices.command

import androidx.collection.ArraySet
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationFilterFlow(
    private val upstream: Flow<StatusNotification>,
    private val command: StatusNotificationQueryCommand<*>,
    private val self: Boolean,
    private val expectedRecipients: ArraySet<UnicastDeviceAddress>
) : Flow<StatusNotification> {

    override suspend fun collect(collector: FlowCollector<StatusNotification>) {
        upstream.collect(NotificationFilterCollector(collector, command, self, expectedRecipients))
    }

}
