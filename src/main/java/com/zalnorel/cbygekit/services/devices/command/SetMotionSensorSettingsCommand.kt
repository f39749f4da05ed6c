/*
 * Sends one motion-sensor setting as a Telink MOTIONSENSORCONFIG command, and the setting builds
 * its own parameter bytes through toBytes.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate

public data class SetMotionSensorSettingsCommand(
    val setting: MotionSensorSetting
) : UnitDeviceCommand() {
    override val supportsBroadcast: Boolean = false

    override suspend fun TelinkCommandDelegate.executeTelinkCommand(destination: MeshAddress) {
        writeCommand(
            command = Telink.COMMANDS.MOTIONSENSORCONFIG,
            params = setting.toBytes().toByteArray(),
            destination = destination
        )
    }

    /**
     * The copy is shallow, so the duplicate shares the same setting instance.
     */
    override fun duplicate(): SetMotionSensorSettingsCommand = copy()
}
