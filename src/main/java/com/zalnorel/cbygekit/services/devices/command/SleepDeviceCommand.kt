/*
 * Sends a Telink SLEEP command with no payload to the destination and returns no result value.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate

/**
 * Puts the device to sleep.
 */
class SleepDeviceCommand : UnitDeviceCommand() {
    init {
        // Sent only once, without retries
        retryCount = 0
    }

    override val supportsDeviceElements: Boolean =
            false

    override suspend fun TelinkCommandDelegate.executeTelinkCommand(destination: MeshAddress) {
        writeCommand(Telink.COMMANDS.SLEEP, null, destination)
    }

    /**
     * Builds a fresh instance, so the init block also sets retryCount to 0 on the duplicate.
     */
    override fun duplicate(): SleepDeviceCommand {
        return SleepDeviceCommand()
    }
}
