/*
 * Writes a one-byte WIFIOTAMODE Telink command that carries the chosen mode's value, at URGENT
 * priority and with no result value.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.util.Priority

/**
 * Sets the OTA mode of the device's WiFi module.
 */
data class SetWifiOtaModeCommand(val mode: OtaMode) : UnitDeviceCommand() {
    override var priority: Priority =
            Priority.URGENT
        /**
         * The protected setter keeps code outside the class from changing the URGENT priority.
         */
        protected set
    override val supportsDeviceElements: Boolean =
            false


    override suspend fun TelinkCommandDelegate.executeTelinkCommand(destination: MeshAddress) {
        val data = ByteArray(1) { mode.value }
        writeCommand(Telink.COMMANDS.WIFIOTAMODE, data, destination)
    }

    override fun duplicate(): SetWifiOtaModeCommand {
        return this.copy()
    }
}
