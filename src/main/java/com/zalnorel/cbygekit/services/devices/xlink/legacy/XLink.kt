/*
 * Builds outgoing frames for the legacy XLink protocol as unsigned byte arrays. The caller picks a
 * COMMANDS value and a target MeshAddress. generateCommandBytes(destination, ...) sends sub-device
 * commands through generateSubDevCommandBytes and all other commands through
 * generateCommandBytes(command, params). Both build an inner body and pass it to byteEnCode.
 * byteEnCode adds a header and a checksum, escapes the bytes with translation and wraps the result
 * in 0x7E delimiters. Every frame takes the next number from one shared atomic message counter, so
 * calls from different threads never reuse an ID.
 */
package com.zalnorel.cbygekit.services.devices.xlink.legacy

import com.zalnorel.cbygekit.product.MeshAddress
import java.util.concurrent.atomic.AtomicInteger

object XLink {
    enum class CommandType(val code: Byte) {
        GET_SUBDEVICE_INFO(0x51.toByte()),
        GET_SUBDEVICE_STATUS(0x52.toByte()),
        CONFIG_WIFI_INFO(0x47.toByte()),
        CHECK_UPDATE(0x49.toByte())
    }

    // 消息序号，每帧递增
    private val msgIDCounter = AtomicInteger(100)

    /**
     * These values are what callers pass in. Only the CommandType codes or the literals 0xd0 and
     * 0xd3 in generateSubDevCommandBytes are written to the wire.
     */
    enum class COMMANDS {
        NONE,
        CONFIG_WIFI_INFO,
        GET_SUBDEVICE_INFO,
        GET_SUBDEVICE_STATUS,
        CHECK_UPDATE,
        ONOFF,
        FANSPEED

    }

    /**
     * The frame before escaping is: 4-byte msgID, 0xF8, the control code, a 2-byte length, the
     * data and a 1-byte checksum.
     */
    fun byteEnCode(controlCode: UByte, originalData: UByteArray?): UByteArray {
        var headerBytes = ubyteArrayOf()
        // The counter starts at 100 and increments atomically. Once it passes Int.MAX_VALUE it
        // wraps to negative values, and masking each shifted value with 0xFF still gives four
        // little-endian bytes.
        var msgID = msgIDCounter.getAndIncrement()
        headerBytes += ubyteArrayOf(
            (msgID and 0xFF).toUByte(),
            (msgID shr 8 and 0xFF).toUByte(),
            (msgID shr 16 and 0xFF).toUByte(),
            (msgID shr 24 and 0xFF).toUByte(),

            )
        headerBytes += 0xF8.toUByte()
        headerBytes += controlCode
        // The checksum covers only the control code, the length and the data. It does not cover
        // the msgID or the 0xF8 byte.
        var contentData = ubyteArrayOf()
        contentData += controlCode
        // A null originalData throws here. Only the low 16 bits of the size are kept,
        // little-endian, so a size of 300 is written as 0x2C 0x01.
        contentData += ubyteArrayOf(
            (originalData!!.size and 0xFF).toUByte(),
            ((originalData.size shr 8) and 0xFF).toUByte(),
        )
        headerBytes += ubyteArrayOf(
            (originalData.size and 0xFF).toUByte(),
            ((originalData.size shr 8) and 0xFF).toUByte(),
        )
        headerBytes += originalData
        contentData += originalData
        headerBytes += getCheckSum(contentData)
        // Escaping runs after the checksum, so the checksum byte is escaped too. The 0x7E
        // delimiters are added after escaping, so they are the only raw 0x7E bytes in the frame.
        var transBuff = translation(headerBytes)
        var combinedData = ubyteArrayOf()

        combinedData += 0x7e.toUByte()
        combinedData += transBuff
        combinedData += 0x7e.toUByte()
        return combinedData
    }

    /**
     * The sum of the unsigned values is reduced mod 256 when it is cut to a UByte. For example,
     * 0x47 + 0x03 + 0x00 + 0x01 + 0x02 + 0x03 gives 0x50.
     */
    fun getCheckSum(originalData: UByteArray?): UByte {
        var sum = 0
        for (b in originalData!!) {
            sum += b.toInt()
        }
        return sum.toUByte()
    }

    fun translation(originalData: UByteArray?): UByteArray {
        for (b in originalData!!) {
            val bInt = b.toInt()
            if (bInt == 0x7e) {
            } else if (bInt == 0x7d) {
            }
        }

        var tempData = ubyteArrayOf()
        // Each 0x7E becomes 0x7D 0x5E and each 0x7D becomes 0x7D 0x5D, so the output grows by one
        // byte for each such input byte.
        for (b in originalData) {
            val bInt = b.toInt()
            if (bInt == 0x7e) {
                tempData += 0x7d.toUByte()
                tempData += 0x5e.toUByte()
            } else if (bInt == 0x7d) {
                tempData += 0x7d.toUByte()
                tempData += 0x5d.toUByte()
            } else {
                tempData += b
            }
        }
        return tempData
    }

    internal fun generateCommandBytes(
        destination: MeshAddress,
        command: COMMANDS,
        params: UByteArray?
    ): UByteArray {
        // toUShort keeps the low 16 bits of the address.
        val deviceID = destination.address.toUShort().toInt()
        return when (command) {
            COMMANDS.CONFIG_WIFI_INFO -> generateCommandBytes(command, params)
            COMMANDS.GET_SUBDEVICE_INFO -> generateSubDevCommandBytes(deviceID, command, params)
            COMMANDS.GET_SUBDEVICE_STATUS -> generateSubDevCommandBytes(deviceID, command, params)
            COMMANDS.ONOFF -> generateSubDevCommandBytes(deviceID, command, params)
            COMMANDS.FANSPEED -> generateSubDevCommandBytes(deviceID, command, params)
            else -> generateCommandBytes(command, params)
        }
    }

    /**
     * The inner body is five zero bytes, the 16-bit deviceID little-endian (0x1234 becomes 0x34
     * 0x12), cmd, 0x11 0x02, the payload and 0x00 0x00. That is 12 bytes plus the payload.
     */
    internal fun generateSubDevCommandBytes(
        deviceID: Int,
        command: COMMANDS,
        params: UByteArray?
    ): UByteArray {
        var header = ubyteArrayOf()
        header += ubyteArrayOf(0x00u, 0x00u, 0x00u)
        header += ubyteArrayOf(
            0x00u, 0x00u,
            (deviceID and 0xFF).toUByte(),
            ((deviceID shr 8) and 0xFF).toUByte(),
        )

        var cmd: UByte = 0x00u
        var payload = ubyteArrayOf()

        // Only ONOFF and FANSPEED set a code and read params, and for them null params throw.
        // Other commands keep cmd 0x00 and an empty payload, and their params are ignored.
        when (command) {
            COMMANDS.ONOFF -> {
                cmd = 0xd0u
                payload += params?.copyOf()!!
            }

            COMMANDS.FANSPEED -> {
                cmd = 0xd3u
                payload += params?.copyOf()!!
            }

            else -> {

            }

        }

        header += cmd
        header += ubyteArrayOf(0x11u, 0x02u)
        header += payload
        header += ubyteArrayOf(0x00u, 0x00u)

        // cmd is passed as the frame's control code as well as sitting in the body.
        return byteEnCode(cmd, header)

    }

    internal fun generateCommandBytes(command: COMMANDS, params: UByteArray?): UByteArray {
        var bytes = ubyteArrayOf()
        var cmd: UByte = 0x00u
        var payload = ubyteArrayOf()

        // Commands other than these two are prefixed with 0x01 0x00 before the params.
        if (command == COMMANDS.CONFIG_WIFI_INFO || command == COMMANDS.CHECK_UPDATE) {

        } else {
            bytes += ubyteArrayOf(0x01u, 0x00u)
        }

        // params is required here, and null throws.
        payload += params!!.copyOf()
        bytes += payload
        // Unmapped commands such as NONE get control code 0x00.
        cmd = when (command) {
            COMMANDS.CONFIG_WIFI_INFO -> CommandType.CONFIG_WIFI_INFO.code.toUByte()
            COMMANDS.GET_SUBDEVICE_INFO -> CommandType.GET_SUBDEVICE_INFO.code.toUByte()
            COMMANDS.GET_SUBDEVICE_STATUS -> CommandType.GET_SUBDEVICE_STATUS.code.toUByte()
            COMMANDS.CHECK_UPDATE -> CommandType.CHECK_UPDATE.code.toUByte()
            else -> {
                0x00u
            }
        }

        return byteEnCode(cmd, bytes)
    }


}
