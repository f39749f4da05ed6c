package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.util.DataBytes

/**
 * Status notification received from the mesh device (or the hub) with its mesh address.
 *
 * @property address Address of the device.
 */
data class MeshAddressNotification(val address: MeshAddress) : AbstractStatusNotification() {

    override val type: StatusNotification.Type
        get() = StatusNotification.Type.MESH_ADDRESS

    companion object {
        /**
         * The source address takes two bytes, at offsets 3 and 4.
         */
        private const val SOURCE_ADDRESS_START_INDEX = 3
    }

    /**
     * Parser of the [MeshAddressNotification] as returned by data received from the Telink devices.
     */
    internal object TelinkParser : StatusNotificationParser {
        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext
        ): StatusNotification {

            // The low byte comes first. For example, 0x34 at offset 3 and 0x12 at offset 4 give
            // address 0x1234. The data must hold at least 5 bytes.
            val address = MeshAddress(data.getUShortLittleEndian(SOURCE_ADDRESS_START_INDEX))
            return MeshAddressNotification(address)
        }
    }
}
