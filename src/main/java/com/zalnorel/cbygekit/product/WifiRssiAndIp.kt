package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.services.devices.DeviceStatePart
import com.zalnorel.cbygekit.util.DataBytes

/**
 * Gives diagnostic information about Wifi connectivity.  Does not control anything.
 *
 * @property connected Indicates whether WiFi is connected or not
 * @property rssiLevel Indicates the RSSI level of the WiFi signal
 * @property ip If connected to a network, contains the assigned IP address
 */
data class WifiRssiAndIp internal constructor(
        val connected: Boolean,
        val rssiValue: Int?,
        val ip: String?
): DeviceStatePart {
    val rssiLevel: RssiLevel? = rssiValue?.let { RssiLevel.fromValue(it) }

    @Deprecated("Renamed to `rssiLevel`")
    val rssi: RssiLevel?
        get() = rssiLevel

    companion object {
        internal fun parseNotification(data: DataBytes): WifiRssiAndIp {
            // Byte 12 serves two purposes. Any nonzero value means connected, and a negative value
            // also carries the RSSI.
            val statusByte = data.getByte(12)
            val statusReady = statusByte != 0x00.toByte()
            val ip = if (statusReady) {
                data.sliceArray(13..16).toUByteArray().joinToString(".") { it.toString(10) }
            }
            else {
                null
            }
            // The RSSI range is therefore -128..-1 dB.
            val rssi = if (statusByte < 0) {
                // statusByte could be a negative rssi in dB
                statusByte.toInt()
            } else {
                // otherwise some wifi state that we don't care about
                null
            }
            return WifiRssiAndIp(statusReady, rssi, ip)
        }
    }
}
