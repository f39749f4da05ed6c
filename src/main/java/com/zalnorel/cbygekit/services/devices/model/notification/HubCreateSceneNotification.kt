package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.services.devices.xlink.legacy.toUnsignedInt
import com.zalnorel.cbygekit.util.DataBytes
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Indicates the result of a "create scene" action performed with a hub device.
 *
 * @property sceneId Scene identifier reported by the hub
 * @property errorCode Error code reported for the scene creation
 */
data class HubCreateSceneNotification(val sceneId: Int, val errorCode: Int) : AbstractStatusNotification() {

    override val type: StatusNotification.Type = StatusNotification.Type.HUB_CREATE_SCENE

    internal object XlinkParser : StatusNotificationParser {
        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext
        ): StatusNotification {
            val payload = CreateSceneResponse.from(data.toByteBuffer())

            // Named arguments matter here: the response and the notification declare their fields
            // in opposite order.
            return HubCreateSceneNotification(sceneId = payload.sceneId, errorCode = payload.errorCode)
        }
    }

    private data class CreateSceneResponse(val errorCode: Int, val sceneId: Int) {
        companion object {
            fun from(buffer: ByteBuffer): CreateSceneResponse {
                val data = buffer.asReadOnlyBuffer().order(ByteOrder.LITTLE_ENDIAN)

                // Arguments are evaluated in written order, so the error byte is read first, then
                // a little-endian two-byte id. All three bytes are read even when the error code
                // is non-zero.
                return CreateSceneResponse(errorCode = data.get().toInt(), sceneId = data.short.toUnsignedInt())
            }
        }
    }
}
