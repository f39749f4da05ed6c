package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.services.devices.xlink.legacy.getString
import com.zalnorel.cbygekit.util.DataBytes
import java.nio.ByteBuffer

data class HubInfoNotification(
    val mac: MacAddress,
    val firmwareVersion: String,
    val setupCode: String
) : AbstractStatusNotification() {

    override val type = StatusNotification.Type.HUB_INFO

    /**
     * The expected [data] model is four consecutive 16-byte strings: the two parts of the
     * firmware version, the MAC address and the setup code.
     */
    internal object XlinkParser : StatusNotificationParser {
        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext
        ): StatusNotification? {
            // Fields are read in the order described above, each from the next 16 bytes, so the
            // read order must match the wire layout.
            val buf = ByteBuffer.wrap(data.bytes)
            val majorVersion = buf.getString(16)
            val minorVersion = buf.getString(16)
            val macString = buf.getString(16)
            val setupCode = buf.getString(16)
            // The two version parts are joined with a dot, so "2" and "5" give "2.5".
            return HubInfoNotification(MacAddress.parse(macString), "$majorVersion.$minorVersion", setupCode)
        }
    }
}
