package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.services.devices.xlink.legacy.toUnsignedInt
import com.zalnorel.cbygekit.util.DataBytes
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Indicates the result of a "create schedule" action performed with a hub device.
 * @property scheduleId Schedule identifier reported by the hub
 * @property errorCode Error code reported for the schedule creation
 */
data class HubCreateScheduleNotification(val scheduleId: Int, val errorCode: Int) : AbstractStatusNotification() {

    override val type: StatusNotification.Type = StatusNotification.Type.HUB_CREATE_SCHEDULE

    internal object XlinkParser : StatusNotificationParser {
        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext
        ): StatusNotification {
            val payload = CreateScheduleResponse.from(data.toByteBuffer())

            return HubCreateScheduleNotification(scheduleId = payload.scheduleId, errorCode = payload.errorCode)
        }
    }

    private data class CreateScheduleResponse(val errorCode: Int, val scheduleId: Int) {
        companion object {
            fun from(buffer: ByteBuffer): CreateScheduleResponse {
                // Reading from a read-only view keeps the passed buffer's position unchanged.
                val data = buffer.asReadOnlyBuffer().order(ByteOrder.LITTLE_ENDIAN)

                // The id is read whatever the error code, so fewer than three bytes fails with
                // BufferUnderflowException. Bytes 05 02 00 give errorCode 5 and a scheduleId from
                // the short 0x0002.
                return CreateScheduleResponse(errorCode = data.get().toInt(), scheduleId = data.short.toUnsignedInt())
            }
        }
    }
}
