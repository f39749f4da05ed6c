/*
 * Rebuilds a motion-sensor schedule notification that arrives split into numbered parts. Frames
 * whose byte 12 is 0x84 become either a start part (sequence 1, which carries the part count) or a
 * follow-up part. The start part creates a joiner that collects parts until it holds the announced
 * count. The joiner then checks that the sequences run from 1 to n without gaps and joins the
 * payloads in that order for the schedule decoder.
 */
package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.services.devices.exception.DeviceNotificationException
import com.zalnorel.cbygekit.services.devices.model.notification.AbstractStatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.MotionSensorScheduleNotification
import com.zalnorel.cbygekit.services.devices.model.notification.MultipartNotification
import com.zalnorel.cbygekit.services.devices.model.notification.MultipartNotificationJoiner
import com.zalnorel.cbygekit.services.devices.model.notification.MultipartStartNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotificationParser
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotificationParserContext
import com.zalnorel.cbygekit.util.DataBytes

internal object TelinkMotionSensorScheduleNotificationParser : StatusNotificationParser {

    data class TelinkMotionSensorScheduleMultipartNotification(
        override val sequence: Int,
        override val payload: DataBytes,
    ) : AbstractStatusNotification(), MultipartNotification {
        override val type = StatusNotification.Type.MOTION_SENSOR_SCHEDULE_MULTIPART
        /**
         * Both part classes use the notification type as their key, so every part of a schedule,
         * start or not, shares one key value.
         */
        override val key: Any = type
    }

    data class TelinkMotionSensorScheduleMultipartStartNotification(
        override val partCount: Int,
        override val payload: DataBytes,
    ) : AbstractStatusNotification(), MultipartStartNotification {
        override val type = StatusNotification.Type.MOTION_SENSOR_SCHEDULE_MULTIPART
        override val key: Any = type
        /**
         * Fixed at 1 because parseStatusNotification builds this class only for sequence 1, so the
         * assembly check expects it at index 0.
         */
        override val sequence = 1

        override fun createJoiner() = TelinkMotionSensorScheduleMultipartNotificationJoiner(partCount)
    }

    override suspend fun parseStatusNotification(
        data: DataBytes,
        parserContext: StatusNotificationParserContext
    ): StatusNotification {
        // Byte 13 is the part sequence; the first part also carries the part count at byte 14
        val sequence = data.getUByte(13).toInt()
        // The payload starts at byte 14, so for the start part it also holds the part count byte,
        // and that byte ends up in the assembled payload.
        val payload = data.slice(14 until data.size)

        return if (sequence == 1)
            TelinkMotionSensorScheduleMultipartStartNotification(data.getUByte(14).toInt(), payload)
        else
            TelinkMotionSensorScheduleMultipartNotification(sequence, payload)
    }

    override fun checkNotificationType(data: DataBytes) = data.getUByte(12).toInt() == 0x84

    class TelinkMotionSensorScheduleMultipartNotificationJoiner(
        private val partCount: Int
    ) : MultipartNotificationJoiner {

        /**
         * This is a set of data classes, so a part equal in sequence and payload to one already
         * held is dropped and does not count toward partCount.
         */
        private val notifications = mutableSetOf<MultipartNotification>()

        override val isComplete: Boolean
            get() = notifications.size == partCount

        override fun onNotification(notification: MultipartNotification) =
            notifications.add(notification)

        override fun assembleResultNotification(): StatusNotification {
            var assembledPayloadBytes = byteArrayOf()
            // Example: with partCount 3 and sequences 1, 3 and 4 collected, the joiner reports
            // complete, but after sorting index 1 holds sequence 3 instead of 2, so assembly
            // throws; sequences 1, 2 and 3 are joined in that order.
            notifications.sortedBy { it.sequence }.forEachIndexed { index, notification ->
                if (notification.sequence != (index + 1)) throw DeviceNotificationException("Wrong sequence")
                assembledPayloadBytes += notification.payload.bytes
            }

            return MotionSensorScheduleNotification(MotionSensorScheduleNotification.TelinkParser.parseSensorSchedule2(assembledPayloadBytes.asUByteArray()))
        }
    }
}
