/*
 * Asks the hub, over Wi-Fi only, to check for firmware updates. It sends two legacy messages in a
 * fixed order: first CHECK_UPDATE under the caller's message id, then a pass-through carrying the
 * fixed QUERY_OTA_PARAMS bytes under a newly acquired id. Replies come back as
 * HubFirmwareUpdatesNotification. The constructor chooses whether more than one reply is accepted
 * and sets the overall timeout, which defaults to 35002 ms.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.notification.HubFirmwareUpdatesNotification
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import java.util.EnumSet

data class QueryHubFirmwareUpdatesCommand(
    override val allowMultipleResponse: Boolean,
    val responseTimeoutMillis: Long = DEFAULT_RESPONSE_TIMEOUT_MILLIS
) : StatusNotificationQueryCommand<HubFirmwareUpdatesNotification>(HubFirmwareUpdatesNotification::class) {
    override val supportedConnectionTypes: EnumSet<ConnectionType> = EnumSet.of(ConnectionType.WIFI)

    override val supportsDeviceElements = false

    /**
     * Each separate notification may take up to 25001 ms, which is shorter than the 35002 ms
     * overall default.
     */
    override val eachNotificationTimeoutMillis = 25001L

    /**
     * A getter returns the constructor value, so any timeout passed in, not only the default,
     * becomes the response timeout.
     */
    override val defaultResponseTimeoutMillis get() = responseTimeoutMillis

    override suspend fun XlinkCommandDelegate.sendXlinkRequest(
        destination: MeshAddress,
        messageId: Int
    ) {
        // Send CHECK_UPDATE.
        val checkUpdateCommand = byteEncode(
            messageId,
            HubCommandCode.CHECK_UPDATE.byte,
            WriteBuffer(32)
        )
        postCommand(checkUpdateCommand.array())

        // Send QUERY_OTA_PARAMS.
        val queryOtaParamsBuffer = WriteBuffer(32)
        queryOtaParamsBuffer.writeBytes(QUERY_OTA_PARAMS)
        // The second message takes its own id from acquireMessageId() rather than reusing
        // messageId, which is already on CHECK_UPDATE.
        val queryOtaParamsCommand = byteEncode(
            acquireMessageId(),
            HubCommandCode.DEVICE_PASS_THROUGH_8C.byte,
            queryOtaParamsBuffer
        )
        postCommand(queryOtaParamsCommand.array())
    }

    /**
     * copy() keeps both allowMultipleResponse and the chosen timeout.
     */
    override fun duplicate() = copy()

    companion object {
        const val DEFAULT_RESPONSE_TIMEOUT_MILLIS = 35002L

        private val QUERY_OTA_PARAMS = byteArrayOf(
            0x00, 0x00,
            0x01,
            0x00, 0x00, 0x01, 0x00,
            0xea.toByte(),
            0x11.toByte(), 0x02,
            0x10, 0x06
        )
    }
}
