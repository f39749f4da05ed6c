/*
 * Sends a legacy hub ENSURE_UPDATE command over Xlink, marked with the cancel action and the
 * device-upgrade type. It is limited to Wi-Fi and is not sent to device elements.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import java.util.EnumSet

internal class StopHubFirmwareUpdatesCommand : UnitDeviceCommand() {
    /**
     * The set holds only WIFI.
     */
    override val supportedConnectionTypes: EnumSet<ConnectionType> =
        EnumSet.noneOf(ConnectionType::class.java).apply { add(ConnectionType.WIFI) }

    override val supportsDeviceElements: Boolean = false

    override suspend fun XlinkCommandDelegate.executeXlinkCommand(destination: MeshAddress) {
        val mark = ACTION_CANCEL
        val upgradeType = ENSURE_DEVICE_UPGRADE

        // The payload written is three bytes: the action byte, then the two upgrade-type bytes.
        val buffer = WriteBuffer(32).apply {
            writeByte(mark.toByte())
            writeBytes(upgradeType)
        }

        // A fresh message id is acquired on every execution and encoded together with the command
        // code and payload.
        val xlinkCommand = byteEncode(
            acquireMessageId(),
            HubCommandCode.ENSURE_UPDATE.byte,
            buffer
        )

        postCommand(xlinkCommand.array())
    }

    /**
     * The command holds no state, so a duplicate is just a new instance.
     */
    override fun duplicate(): StopHubFirmwareUpdatesCommand = StopHubFirmwareUpdatesCommand()

    companion object {
        private const val ACTION_CONFIRM = 0

        private const val ACTION_CANCEL = 1

        private val ENSURE_HUB_UPGRADE = byteArrayOf(0.toByte(), 0.toByte())

        private val ENSURE_DEVICE_UPGRADE = byteArrayOf(-1, -1)
    }
}
