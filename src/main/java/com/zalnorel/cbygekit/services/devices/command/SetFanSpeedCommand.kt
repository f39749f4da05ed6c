/*
 * Sets a fan's speed on a mesh address, treating SPEED_0 as a request to switch off rather than as
 * a speed value. Both connection paths branch the same way. Non-zero speeds send the FANSPEED
 * command with the speed's byte code, and SPEED_0 sends that path's own off command.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.FanSpeed
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XLink
import com.zalnorel.cbygekit.util.Priority

import java.util.EnumSet

data class SetFanSpeedCommand(val speed: FanSpeed): UnitDeviceCommand() {

    override var priority = Priority.URGENT

    override val supportedConnectionTypes: EnumSet<ConnectionType> = DeviceCommand.SUPPORTED_CONNECTION_TYPES_WITH_WIFI

    override suspend fun TelinkCommandDelegate.executeTelinkCommand(destination: MeshAddress) {
        when {
            speed != FanSpeed.SPEED_0 -> {
                writeCommand(Telink.COMMANDS.FANSPEED, byteArrayOf(speed.byteCode.toByte()), destination)
            }

            else -> {
                // Over Telink, off carries no payload, whereas the Xlink path sends ONOFF with a
                // single 0 byte.
                writeCommand(Telink.COMMANDS.OFF, null, destination)
            }
        }
    }

    override suspend fun XlinkCommandDelegate.executeXlinkCommand(destination: MeshAddress) {
        when {
            speed != FanSpeed.SPEED_0 -> {
                postCommand(XLink.COMMANDS.FANSPEED, byteArrayOf(speed.byteCode.toByte()), destination)
            }

            else -> {
                postCommand(XLink.COMMANDS.ONOFF, byteArrayOf(0), destination)
            }
        }
    }

    /**
     * copy duplicates only the speed, so the duplicate's priority resets to URGENT.
     */
    override fun duplicate() = copy()

}
