package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.notification.HubCreateScheduleNotification
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XlinkUtils
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import com.zalnorel.cbygekit.services.scenes.SceneId
import java.util.EnumSet

/**
 * Creates a schedule for a Hub device
 *
 * @param sceneId Id of the scene for this schedule to be associated with
 * @param enabled Whether the scene will be enabled or not
 */
data class CreateScheduleHubCommand(
    val sceneId: SceneId,
    val enabled: Boolean
) : StatusNotificationQueryCommand<HubCreateScheduleNotification>(HubCreateScheduleNotification::class) {
    override val supportsDeviceElements = false
    override val supportedConnectionTypes = EnumSet.noneOf(ConnectionType::class.java).apply {
        addAll(arrayOf(ConnectionType.WIFI))
    }

    override suspend fun XlinkCommandDelegate.sendXlinkRequest(destination: MeshAddress, messageId: Int) {
        val buffer = WriteBuffer(50)

        // Scene id, then the remaining fields start at offset 30
        buffer.writeBytes(XlinkUtils.intToByteArray(sceneId.id))
        // Moves the write position to offset 30, so the fields below always start there however
        // many bytes the scene id took.
        buffer.index = 30

        // SCENE_TYPE is 0 and is written as a two-byte value.
        buffer.writeShort(SCENE_TYPE.toShort())
        buffer.writeByte(if (enabled) BYTE_BOOLEAN_ENABLED else BYTE_BOOLEAN_DISABLED)
        buffer.writeByte(0)
        // From offset 30 the fields are 2 bytes of type, 1 enabled byte, 1 zero byte and 16 zero
        // bytes. That is 20 bytes, ending exactly at 50, the size given to WriteBuffer.
        buffer.writeBytes(ByteArray(16))

        // The message id comes from the caller, unlike DeleteAutomationCommand, which acquires its
        // own.
        postCommand(byteEncode(messageId, HubCommandCode.CREATE_SCHEDULE.byte, buffer).array())
    }

    override fun duplicate(): CreateScheduleHubCommand = copy()

    companion object {
        private const val BYTE_BOOLEAN_ENABLED: Byte = 0x01
        private const val BYTE_BOOLEAN_DISABLED: Byte = 0x00
        private const val SCENE_TYPE: Int = 0
    }
}
