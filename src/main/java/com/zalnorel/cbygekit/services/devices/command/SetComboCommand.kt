/*
 * Sends one command that sets the power state, and optionally brightness and color, to a mesh
 * address, and picks the payload by connection path. Over Telink and through an Xlink peer,
 * everything is packed into a single COMBO byte payload. Through an Xlink hub, it instead posts
 * separate on/off, brightness and color commands, built by the sibling commands' companion
 * helpers. Brightness is checked once at construction and raised to the Telink minimum before
 * encoding on every path.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.foundation.model.toByteCode
import com.zalnorel.cbygekit.product.CCTColor
import com.zalnorel.cbygekit.product.Color
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.RGBColor
import com.zalnorel.cbygekit.product.isHub
import com.zalnorel.cbygekit.services.devices.command.SetBrightnessCommand.Companion.generateSetBrightnessCommandBytes
import com.zalnorel.cbygekit.services.devices.command.SetCCTColorCommand.Companion.generateSetCctColorCommandBytes
import com.zalnorel.cbygekit.services.devices.command.SetRGBColorCommand.Companion.generateSetRgbColorCommandBytes
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.telink.TelinkConfig
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.generatePassthroughCommand
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XLink
import com.zalnorel.cbygekit.util.Priority

import java.util.EnumSet

data class SetComboCommand(val state: PowerState, val brightness: Int?, val color: Color?): UnitDeviceCommand() {

    override var priority = Priority.URGENT

    override val supportedConnectionTypes: EnumSet<ConnectionType> = DeviceCommand.SUPPORTED_CONNECTION_TYPES_WITH_WIFI

    override val writeType = WriteType.NO_ACKNOWLEDGEMENT

    /**
     * An out-of-range brightness such as 101 throws IllegalArgumentException at construction; a
     * null brightness skips the check.
     */
    init {
        brightness?.let { require(it in 0..100) }
    }

    override suspend fun TelinkCommandDelegate.executeTelinkCommand(destination: MeshAddress) {
        // A null brightness becomes -1, and a value below the Telink minimum is raised to it; the
        // 0..100 range from init always fits in a signed byte.
        val brightness = brightness?.coerceAtLeast(TelinkConfig.MINIMUM_BRIGHTNESS_LEVEL)?.toByte() ?: -1
        val data = mutableListOf(state.toByteCode(), brightness)

        // Payload length depends on color: CCT adds one byte (3 bytes in all), while RGB adds -2
        // then r, g, b, and null adds four -1 bytes (6 in all). For example, null brightness and
        // null color with state code s give [s, -1, -1, -1, -1, -1].
        when (val color = color) {
            is CCTColor -> data.add(color.percentage.toByte())

            is RGBColor -> data.addAll(listOf(-2, color.r.toByte(), color.g.toByte(), color.b.toByte()))

            null -> data.addAll(listOf(-1, -1, -1, -1))
        }

        writeCommand(Telink.COMMANDS.COMBO, data.toByteArray(), destination)
    }

    override suspend fun XlinkCommandDelegate.executeXlinkCommand(destination: MeshAddress) {
        when {
            deviceType.isHub() -> {
                executeXlinkCommandViaHub(destination)
            }
            else -> {
                executeXlinkCommandViaPeer(destination)
            }
        }
    }

    private suspend fun XlinkCommandDelegate.executeXlinkCommandViaPeer(destination: MeshAddress) {
        val brightness = brightness?.coerceAtLeast(TelinkConfig.MINIMUM_BRIGHTNESS_LEVEL)?.toByte() ?: -1
        val data = mutableListOf(state.toByteCode(), brightness)

        // Unlike the Telink path, CCT is padded with three zeros, so this passthrough payload is
        // always six bytes.
        when (val color = color) {
            is CCTColor -> data.addAll(listOf(color.percentage.toByte(), 0, 0, 0))

            is RGBColor -> data.addAll(listOf(-2, color.r.toByte(), color.g.toByte(), color.b.toByte()))

            null -> data.addAll(listOf(-1, -1, -1, -1))
        }

        val command = generatePassthroughCommand(Telink.COMMANDS.COMBO, data.toByteArray(), destination)
        postCommand(command)
    }

    private suspend fun XlinkCommandDelegate.executeXlinkCommandViaHub(destination: MeshAddress) {
        when {
            // Turning off posts only the on/off command; brightness and color are ignored.
            state == PowerState.OFF -> {
                postCommand(XLink.COMMANDS.ONOFF, byteArrayOf(state.toByteCode()), destination)
            }

            // Commands go out in this order: on/off, then brightness, then color. A null
            // brightness or color is simply not sent.
            state == PowerState.ON -> {
                postCommand(XLink.COMMANDS.ONOFF, byteArrayOf(state.toByteCode()), destination)

                brightness?.coerceAtLeast(TelinkConfig.MINIMUM_BRIGHTNESS_LEVEL)?.toByte()?.let {
                    val command = generateSetBrightnessCommandBytes(it, destination)
                    postCommand(command)
                }

                when (val color = color) {
                    is RGBColor -> {
                        val command = generateSetRgbColorCommandBytes(color, destination)
                        postCommand(command)
                    }

                    is CCTColor -> {
                        val command = generateSetCctColorCommandBytes(color, destination)
                        postCommand(command)
                    }

                    null -> Unit
                }

            }
        }
    }

    /**
     * copy carries only constructor properties, so the duplicate's priority resets to URGENT even
     * if this instance's priority was changed.
     */
    override fun duplicate() = copy()

}
