/*
 * Queries a motion sensor's schedule over Telink for one group, sending three parameter bytes: the
 * two bytes Utilities.fromIntTo2Bytes makes from groupId, then 0xFF.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.Utilities
import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.MotionSensorScheduleNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate

data class QueryMotionSensorScheduleCommand @JvmOverloads constructor(
    val groupId: Int = 0,
) : StatusNotificationQueryCommand<MotionSensorScheduleNotification>(MotionSensorScheduleNotification::class) {

    /**
     * Overrides the expected notification types with just MOTION_SENSOR_SCHEDULE.
     */
    override val expectedNotificationTypes = listOf(StatusNotification.Type.MOTION_SENSOR_SCHEDULE)

    override suspend fun TelinkCommandDelegate.sendTelinkRequest(
        destination: MeshAddress)
    {
        val addressBytes = Utilities.fromIntTo2Bytes(groupId)
        val parameters = byteArrayOf(addressBytes[0], addressBytes[1], 0xFF.toByte())
        writeCommand(Telink.COMMANDS.QUERYMOTIONSENSORSCHEDULE, parameters, destination)
    }

    override fun duplicate():QueryMotionSensorScheduleCommand {
        // copy keeps groupId, so the duplicate queries the same group.
        return this.copy()
    }
}
