/*
 * Defines the contract for turning raw notification bytes into a StatusNotification. A context
 * object supplies the expected types and device-type lookups.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.services.devices.exception.DeviceNotFoundException
import com.zalnorel.cbygekit.services.devices.exception.DeviceOperationException
import com.zalnorel.cbygekit.services.devices.exception.UnknownNotificationException
import com.zalnorel.cbygekit.util.DataBytes
import java.io.IOException

internal interface StatusNotificationParser {
    fun checkNotificationType(data: DataBytes): Boolean {
        TODO("Not yet implemented")
    }

    @Throws(
        DeviceNotFoundException::class,
        DeviceOperationException::class,
        UnknownNotificationException::class,
        IOException::class,
        CloneNotSupportedException::class,
    )
    /**
     * The declared result may be null. The implementations shown narrow it to a non-null
     * StatusNotification.
     */
    suspend fun parseStatusNotification(
        data: DataBytes,
        /**
         * The explicit request context must be passed to the parser.
         */
        parserContext: StatusNotificationParserContext,
    ): StatusNotification?

    @Suppress(
        "UnusedPrivateMember",
    )
    object NotImplemented : StatusNotificationParser {
        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext,
        ): StatusNotification {
            TODO(
                "Not yet implemented"
            )
        }
    }
}
