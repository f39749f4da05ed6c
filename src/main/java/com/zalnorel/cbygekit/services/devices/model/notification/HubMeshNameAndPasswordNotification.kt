/*
 * Carries a hub's mesh name and password, decoded from two fixed 48-byte slots at the start of the
 * payload. Its toString shows a placeholder in place of the password.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.services.devices.xlink.legacy.toUTF8String
import com.zalnorel.cbygekit.util.DataBytes
import java.nio.ByteBuffer
import java.nio.ByteOrder

data class HubMeshNameAndPasswordNotification(
    val meshName: String,
    val meshPassword: String
) : AbstractStatusNotification() {

    override val type = StatusNotification.Type.HUB_MESH_NAME_AND_PASSWORD

    /**
     * Replaces the data-class toString, which would otherwise include the password text.
     */
    override fun toString(): String {
        return "HubMeshNameAndPasswordNotification(meshName=$meshName, meshPassword=<hidden>)"
    }

    /**
     * The expected [data] model is described below.
     *
     * `byte[47:0]` [String] `meshName`
     *
     * `byte[95:48]` [String] `meshPassword`
     */
    internal object XlinkParser : StatusNotificationParser {

        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext
        ): StatusNotification? {
            val buf = ByteBuffer.wrap(data.bytes).order(ByteOrder.LITTLE_ENDIAN)
            // get copies exactly 48 bytes or throws BufferUnderflowException, so a payload shorter
            // than 96 bytes makes parsing fail, and bytes past 96 are ignored.
            val meshNameBytes = ByteArray(48)
            buf.get(meshNameBytes)
            val passwordBytes = ByteArray(48)
            buf.get(passwordBytes)
            return HubMeshNameAndPasswordNotification(meshNameBytes.toUTF8String(), passwordBytes.toUTF8String())
        }
    }
}
