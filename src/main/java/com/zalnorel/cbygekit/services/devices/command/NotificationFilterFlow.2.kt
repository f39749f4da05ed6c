/*
 * Narrows a status notification stream to the notifications that answer one command.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationFilterFlow<T>(
    private val upstream: Flow<StatusNotification>,
    private val command: StatusNotificationQueryCommand<T>,
    private val messageId: Int,
) : Flow<StatusNotification> {
    override suspend fun collect(collector: FlowCollector<StatusNotification>) {
        // A notification passes only when it is an instance of the command's notification class
        // and the command's own filter accepts it; its message id must also match unless multiple
        // responses are allowed.
        upstream.collect { notification ->
            if ((command.allowMultipleResponse || notification.messageId == messageId) && command.notificationClass.isInstance(notification)) {
                if (command.filterResponse(notification)) {
                    collector.emit(notification)
                }
            }
        }
    }
}
