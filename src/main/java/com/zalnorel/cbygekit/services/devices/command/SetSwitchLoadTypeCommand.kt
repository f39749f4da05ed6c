package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.HardwareLoadType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate

/**
 * Tells a switch which kind of load it drives; the code is the one byte after the SETLOADTYPE
 * operator.
 */
data class SetSwitchLoadTypeCommand(val loadType: HardwareLoadType) : UnitDeviceCommand() {

    override val supportsDeviceElements = false

    override suspend fun TelinkCommandDelegate.executeTelinkCommand(destination: MeshAddress) {
        writeCommand(Telink.COMMANDS.SETLOADTYPE, byteArrayOf(loadType.code.toByte()), destination)
    }

    override fun duplicate(): SetSwitchLoadTypeCommand = copy()
}
