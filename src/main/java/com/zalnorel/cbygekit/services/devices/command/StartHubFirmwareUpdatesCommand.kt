/*
 * Asks a hub, over WiFi through the Xlink path, to start a firmware update, then follows the
 * update through a series of HubFirmwareUpdateStatusNotification messages. sendXlinkRequest
 * encodes an ENSURE_UPDATE hub command tagged with the message id, wraps a three-byte payload, and
 * posts it. Multiple responses are allowed, each notification has its own timeout, and
 * isTerminalNotification decides which status ends the exchange. The whole run may last up to 15
 * minutes.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.notification.HubFirmwareUpdateStatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.HubUpdateStatus
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import java.util.EnumSet
import java.util.concurrent.TimeUnit

data class StartHubFirmwareUpdatesCommand(
        val hubOnly: Boolean
) : StatusNotificationQueryCommand<HubFirmwareUpdateStatusNotification>(HubFirmwareUpdateStatusNotification::class) {
    override val supportsDeviceElements: Boolean =
            false
    override val supportedConnectionTypes: EnumSet<ConnectionType> =
            EnumSet.noneOf(ConnectionType::class.java).also { it.addAll(arrayOf(ConnectionType.WIFI)) }
    override val allowMultipleResponse: Boolean =
            true
    /**
     * Thirty seconds plus twelve milliseconds, which is 30012 ms.
     */
    override val eachNotificationTimeoutMillis: Long =
            TimeUnit.SECONDS.toMillis(30) + TimeUnit.MILLISECONDS.toMillis(12)

    override suspend fun XlinkCommandDelegate.sendXlinkRequest(destination: MeshAddress, messageId: Int) {
        // The payload is one ACTION_CONFIRM byte followed by two bytes chosen by hubOnly, so three
        // bytes are written into a WriteBuffer created with 32.
        val hubCommandBytes =
                byteEncode(
                        messageId,
                        HubCommandCode.ENSURE_UPDATE.byte,
                        WriteBuffer(32).also {
                            it.writeByte(
                                    ACTION_CONFIRM
                            )
                            // If hubOnly is true the two bytes are 0x00 0x00 (ENSURE_HUB_UPGRADE);
                            // otherwise they are 0xFF 0xFF (ENSURE_DEVICE_UPGRADE).
                            if (hubOnly) {
                                it.writeBytes(
                                        ENSURE_HUB_UPGRADE
                                )
                            } else {
                                it.writeBytes(
                                        ENSURE_DEVICE_UPGRADE
                                )
                            }
                        }
                ).array()

        postCommand(hubCommandBytes)
    }

    /**
     * None and Failed end the exchange, and Upgrading ends it only at exactly 100. Checking and
     * Downloading keep it open, and so does Upgrading at 99. The when has no else branch, so a new
     * HubUpdateStatus subtype won't compile until it is handled here.
     */
    override suspend fun isTerminalNotification(notification: HubFirmwareUpdateStatusNotification): Boolean {
        return when (val status = notification.status) {
            is HubUpdateStatus.None -> true
            is HubUpdateStatus.Checking -> false
            is HubUpdateStatus.Downloading -> false
            is HubUpdateStatus.Upgrading -> status.progress == 100
            is HubUpdateStatus.Failed -> true
        }
    }

    override fun duplicate(): StartHubFirmwareUpdatesCommand = copy()

    /**
     * 15 minutes is 900000 ms for the whole update, far longer than the 30012 ms allowed per
     * notification.
     */
    override val defaultResponseTimeoutMillis get() = TimeUnit.MINUTES.toMillis(15)

    private companion object {
        val ENSURE_HUB_UPGRADE = byteArrayOf(0.toByte(), 0.toByte())
        val ENSURE_DEVICE_UPGRADE = byteArrayOf(0xFF.toByte(), 0xFF.toByte())
        const val ACTION_CONFIRM: Byte = 0
        const val ACTION_CANCEL = 1
    }
}
