/*
 * Asks a Wi-Fi hub to search for devices and collects HubDeviceSearchStatusNotification results.
 * The request writes durationSeconds and remainingSeconds as shorts, encodes them with the message
 * id and SEARCH_DEVICES code, and posts them. Several responses are allowed and none has to be
 * terminal; filterResponse decides which ones count.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.notification.HubDeviceSearchStatusNotification
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XlinkUtils

import java.util.EnumSet

/**
 * remainingSeconds defaults to durationSeconds, so a fresh search sends the same value twice, and
 * copy keeps both values.
 */
data class SearchDevicesHubCommand(val durationSeconds: Int = DEFAULT_DURATION_SECONDS, val remainingSeconds: Int = durationSeconds)
    : StatusNotificationQueryCommand<HubDeviceSearchStatusNotification>(HubDeviceSearchStatusNotification::class) {

    companion object {
        const val DEFAULT_DURATION_SECONDS = 30
    }

    override fun duplicate() = copy()

    override val eachNotificationTimeoutMillis = 0L
    override val requireTerminalNotification = false

    /**
     * Adds 15 seconds of slack, so remainingSeconds 30 gives (30 + 15) * 1000 = 45000 ms.
     */
    override val defaultResponseTimeoutMillis: Long
        get() = (remainingSeconds + 15) * 1000L
    
    override val supportsDeviceElements = false

    override val supportedConnectionTypes: Set<ConnectionType> = EnumSet.of(ConnectionType.WIFI)

    override val allowMultipleResponse = true
    override val firstNotificationTimeoutMillis = 30020L// Approx 30secs

    /**
     * Volatile, so the reset made in filterResponse is visible to whichever thread handles the
     * next notification.
     */
    @Volatile
    private var isFirstNotification = true

    internal override suspend fun XlinkCommandDelegate.sendXlinkRequest(destination: MeshAddress, messageId: Int) {

        val writer = WriteBuffer(5)
        val durationBytes = XlinkUtils.shortToByteArray(durationSeconds.toShort())
        writer.writeBytes(durationBytes)
        val remainingBytes = XlinkUtils.shortToByteArray(remainingSeconds.toShort())
        writer.writeBytes(remainingBytes)
        val byteArray = byteEncode(
                messageId,
                HubCommandCode.SEARCH_DEVICES.byte,
                writer
        ).array()

        postCommand(byteArray)
    }

    /**
     * The flag is read before the finally block clears it, so the first call always returns true
     * and later calls depend only on hasNewDevices.
     */
    override suspend fun filterResponse(notification: HubDeviceSearchStatusNotification): Boolean {
        try {
            return notification.hasNewDevices || isFirstNotification
        } finally {
            isFirstNotification = false
        }
    }
}
