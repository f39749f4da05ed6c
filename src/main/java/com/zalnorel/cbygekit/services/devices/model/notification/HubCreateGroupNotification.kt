package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.services.devices.xlink.legacy.toUnsignedInt
import com.zalnorel.cbygekit.util.DataBytes
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Indicates the result of a "create group" action, performed over Xlink with a hub device.
 *
 * @property errorCode Error code if group creation failed, or zero for success
 * @property groupId Group identifier of the group created. Non-null if [errorCode] is zero, indicating success
 */
data class HubCreateGroupNotification(val errorCode: Int, val groupId: Int?) : AbstractStatusNotification() {

    override val type: StatusNotification.Type = StatusNotification.Type.HUB_CREATE_GROUP

    internal object XlinkParser : StatusNotificationParser {
        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext
        ): StatusNotification {
            val payload = CreateGroupResponse.from(data.toByteBuffer())
            val groupId = payload.groupId
            val errorCode = payload.errorCode

            return HubCreateGroupNotification(errorCode, groupId)
        }
    }

    private data class CreateGroupResponse(val errorCode: Int, val groupId: Int?) {
        companion object {
            fun from(buffer: ByteBuffer): CreateGroupResponse {
                // A read-only view, so parsing leaves the caller's buffer position untouched; the
                // view starts big-endian, so the order is set here.
                val data = buffer.asReadOnlyBuffer().order(ByteOrder.LITTLE_ENDIAN)
                val errorCode = data.get()
                // The group id is read only on success, so a one-byte error payload is enough.
                // Bytes 00 34 12 give errorCode 0 and the short 0x1234.
                val groupId = if (errorCode.toInt() == 0) data.short.toUnsignedInt() else null

                return CreateGroupResponse(
                    errorCode = errorCode.toInt(),
                    groupId = groupId
                )
            }
        }
    }
}
