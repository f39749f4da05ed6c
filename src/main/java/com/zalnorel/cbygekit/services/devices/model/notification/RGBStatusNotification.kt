/*
 * Decodes a Telink RGB status packet into an RGBStatusNotification. The parser reads the device's
 * mesh address as a little-endian short at offset 3 and looks up the device type in the parser
 * context. If the type is unknown, it throws DeviceNotFoundException. Only devices with the
 * RGBColor capability get a notification; for any other device the packet is logged and null is
 * returned.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.product.ComboState
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.exception.DeviceNotFoundException
import com.zalnorel.cbygekit.util.DataBytes

data class RGBStatusNotification(val state: ComboState) : AbstractStatusNotification() {
    override val type: StatusNotification.Type
        get() = StatusNotification.Type.RGB_STATUS

    internal object TelinkParser : StatusNotificationParser {
        override suspend fun parseStatusNotification(data: DataBytes, parserContext: StatusNotificationParserContext): StatusNotification? {
            val meshAddress = MeshAddress(data.getUShortLittleEndian(3))
            val deviceType = parserContext.getDeviceType(meshAddress) ?: throw DeviceNotFoundException("Device type is unknown")

            return if (Capability.RGBColor in deviceType.capabilities) {
                // The whole packet, not a slice, is passed to ComboState for decoding.
                val comboState = ComboState.parseRGBNotificationBytes(data.bytes.asUByteArray())
                RGBStatusNotification(comboState)
            } else {
                log.v("RGB status notification from non-RGB device $deviceType has been ignored")
                null
            }
        }
    }

    companion object {
        private val log = Logging.getLogger("RGBStatusNotification")
    }
}
