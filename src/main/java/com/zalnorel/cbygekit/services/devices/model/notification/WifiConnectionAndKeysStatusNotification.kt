/*
 * Holds a Wi-Fi MAC address, a connection status and two integer keys, decoded from fixed byte
 * offsets of a raw notification payload. The nested parser is a plain synchronous function that
 * takes only the bytes, unlike the StatusNotificationParser objects used by sibling notifications.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.foundation.Utilities
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.foundation.model.WifiConnectionStatus
import com.zalnorel.cbygekit.foundation.model.toMacAddress
import com.zalnorel.cbygekit.util.DataBytes

data class WifiConnectionAndKeysStatusNotification(
    val wifiMacAddress: MacAddress,
    val connectionStatus: WifiConnectionStatus,
    val subKey: Int,
    val accessKey: Int,
) : AbstractStatusNotification() {
    override val type: StatusNotification.Type
        get() = StatusNotification.Type.WIFI_CONNECTION_AND_KEYS

    internal object TelinkParser {
        internal fun parseStatusNotification(data: DataBytes): WifiConnectionAndKeysStatusNotification {
            // Layout read here: status at offset 1, MAC at 3–8, subKey at 10–13, accessKey at
            // 15–18; bytes 0, 2, 9 and 14 are skipped.
            val status = data.getByte(1)
            val macAddress = data.sliceArray(3..8)
            val subKey = data.sliceArray(10..13)
            val accessKey = data.sliceArray(15..18)

            val wifiConnectionStatus = WifiConnectionStatus.fromCode(status)
            // Spaces in the hex text become colons, giving colon-separated MAC text for
            // toMacAddress.
            val formattedMac = Utilities.getHexStringFromUByte(macAddress.asUByteArray()).trim().replace(" ", ":")
            // Each key's four bytes are reversed before conversion, so byte 13 is handed over
            // first and byte 10 last.
            val subKeyInt = Utilities.from4BytesToInt(subKey.reversedArray())
            val accessKeyInt = Utilities.from4BytesToInt(accessKey.reversedArray())
            return WifiConnectionAndKeysStatusNotification(formattedMac.toMacAddress(), wifiConnectionStatus, subKeyInt, accessKeyInt)
        }
    }
}
