/*
 * Checks a device's Wi-Fi firmware update by sending CHECKWIFIOTA and collecting
 * OtaUpdateStatusNotification replies. By default several replies are accepted, and
 * isTerminalNotification decides which status closes the query. The timeout comes from the
 * constructor, so a caller can lengthen or shorten the wait per instance.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatus
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatusNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate

data class QueryWifiOtaUpdateStatusCommand(
    override val allowMultipleResponse : Boolean = true,
    val responseTimeoutMillis: Long = DEFAULT_RESPONSE_TIMEOUT_MILLIS
) : StatusNotificationQueryCommand<OtaUpdateStatusNotification>(OtaUpdateStatusNotification::class) {
    companion object {
        const val DEFAULT_RESPONSE_TIMEOUT_MILLIS = 30001L
    }

    override val supportsDeviceElements: Boolean = false

    override suspend fun TelinkCommandDelegate.sendTelinkRequest(destination: MeshAddress) {
        writeCommand(Telink.COMMANDS.CHECKWIFIOTA, null, destination)
    }

    /**
     * Checking never ends the wait, while AutoUpdate and Failed always do. Downloading and
     * Upgrading end it only at exactly 100: progress 99 keeps listening and 100 finishes. The when
     * has no else branch, so any new status subtype must be handled here.
     */
    override suspend fun isTerminalNotification(notification: OtaUpdateStatusNotification): Boolean =
        when (val status = notification.status) {
            is OtaUpdateStatus.AutoUpdate -> true
            is OtaUpdateStatus.Checking -> false
            is OtaUpdateStatus.Downloading -> status.progress == 100
            is OtaUpdateStatus.Upgrading -> status.progress == 100
            is OtaUpdateStatus.Failed -> true
        }

    /**
     * copy() carries over both allowMultipleResponse and responseTimeoutMillis into the duplicate.
     */
    override fun duplicate(): QueryWifiOtaUpdateStatusCommand = copy()

    override val defaultResponseTimeoutMillis: Long get() = responseTimeoutMillis
}
