/*
 * Passes a status notification downstream only when it is an instance of the command's
 * notification class, comes from an accepted source and passes the command's filterResponse.
 */
package com.zalnorel.cbygekit.services.devices.command

import androidx.collection.ArraySet
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationFilterCollector(
    private val downstream: FlowCollector<StatusNotification>,
    private val command: StatusNotificationQueryCommand<*>,
    private val self: Boolean,
    private val expectedRecipients: ArraySet<UnicastDeviceAddress>
) : FlowCollector<StatusNotification> {

    override suspend fun emit(value: StatusNotification) {
        // When self is true, the recipient set is skipped. Because the checks short-circuit,
        // filterResponse only sees notifications of the right class and source.
        if (
            command.notificationClass.isInstance(value) &&
            (self || expectedRecipients.contains(value.sourceAddress)) &&
            command.filterResponse(value)
        ) {
            downstream.emit(value)
        }
    }

}
