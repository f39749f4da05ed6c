/*
 * Builds passthrough frames that wrap a Telink command for sending through the hub, and pads byte
 * arrays to a fixed length.
 */
@file:JvmName("XlinkCommandDelegateKt")

package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.foundation.Utilities
import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode

/**
 * When no id is passed, each call takes a fresh one from the shared counter.
 */
@Suppress("FunctionName")
internal fun XlinkCommandDelegate.generatePassthroughCommand(
    command: Telink.COMMANDS,
    params: ByteArray?,
    destination: MeshAddress,
    messageId: Int = acquireMessageId(),
): ByteArray {
    val telinkCommand = telinkCommandBytes(destination.address, command, params)
    // The frame is 0x7E, two zero bytes, the two message-id bytes, -8, the command code, the
    // Telink length, a zero byte, the Telink bytes, their checksum and a closing 0x7E; for Telink
    // bytes 0xFF and 0x02 the checksum is 257 truncated to 1.
    return ByteArray(0) +
            byteArrayOf(
                0x7E,
                0, 0,
                *Utilities.fromIntTo2Bytes(messageId),
                -8,
            ) +
            when (command) {
                // COMBO commands carry the combo-control code, and every other command carries the
                // device-status code.
                Telink.COMMANDS.COMBO -> byteArrayOf(HubCommandCode.COMBO_CONTROL.byte)
                else -> byteArrayOf(HubCommandCode.DEVICE_STATUS.byte)
            } +
            byteArrayOf(
                telinkCommand.size.toByte(),
                0,
            ) +
            telinkCommand +
            byteArrayOf(telinkCommand.getChecksum()) +
            byteArrayOf(0x7E)
}

/**
 * Arrays shorter than padCount get zeros appended, so 20 bytes become 32; longer arrays come back
 * unchanged.
 */
internal fun padBytes(bytes: ByteArray, padCount: Int = 32): ByteArray {
    return if (bytes.size < padCount) {
        val padLength = padCount - bytes.size
        bytes + ByteArray(padLength) { 0 }
    } else {
        bytes
    }
}

/**
 * Reinterprets the unsigned bytes from Telink.generateCommandBytes as a signed ByteArray for
 * concatenation.
 */
private fun telinkCommandBytes(
    destination: UShort,
    command: Telink.COMMANDS,
    params: ByteArray?,
): ByteArray = Telink.generateCommandBytes(
    destination,
    command,
    0,
    params,
).asByteArray()

// Sum of all bytes taken as unsigned values, truncated to one byte
private fun ByteArray.getChecksum(): Byte = sumOf { it.toInt() and 0xFF }.toByte()
