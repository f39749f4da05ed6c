package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.SwitchSettingsNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate

/**
 * Used for setting the OTA update mode of the device's WiFi module.
 */
data class SetWifiOtaUpdateModeCommand(val updateMode: UpdateMode) : StatusNotificationQueryCommand<SwitchSettingsNotification>(SwitchSettingsNotification::class) {
    override val supportsDeviceElements: Boolean =
            false


    override suspend fun TelinkCommandDelegate.sendTelinkRequest(destination: MeshAddress) {
        // The frame is the four opcode bytes followed by the mode code as one byte, so MANUAL
        // sends F7 11 02 0C 01.
        writeCommand(OPCODE_BYTES + updateMode.code.toByte(), destination)
    }

    override fun duplicate(): SetWifiOtaUpdateModeCommand {
        return this.copy()
    }

    /**
     * The possible OTA update modes of the device's WiFi module.
     */
    enum class UpdateMode constructor(internal val code: Int) {
        /**
         * These codes are sent to the device as-is, so renumbering them changes the request.
         */
        AUTO(0),
        MANUAL(1)
    }

    internal companion object {
        private val OPCODE_BYTES = byteArrayOf(0xF7.toByte(), 0x11.toByte(), 0x02.toByte(), 12.toByte())
    }
}
