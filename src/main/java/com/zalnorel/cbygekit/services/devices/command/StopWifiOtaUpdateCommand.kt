/*
 * Sends a single Telink write made of four fixed opcode bytes and one zero byte, with URGENT
 * priority and a Unit result.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.util.Priority

class StopWifiOtaUpdateCommand : UnitDeviceCommand() {

    override val supportsDeviceElements: Boolean
        get() = false

    /**
     * Subclasses may still lower or raise this through the protected setter.
     */
    override var priority: Priority = Priority.URGENT
        protected set

    override suspend fun TelinkCommandDelegate.executeTelinkCommand(
        destination: MeshAddress
    ) {
        // Appending one zero byte makes a five-byte command.
        writeCommand(OPCODE_BYTES + 0.toByte(), destination)
    }

    override fun duplicate(): StopWifiOtaUpdateCommand = StopWifiOtaUpdateCommand()

    companion object {
        private val OPCODE_BYTES = byteArrayOf(
            0xf7.toByte(), 0x11, 0x02, 0x0d
        )
    }
}
