/*
 * Packs and parses hub frames. pack lays out 0x7E, a header, a data block, a checksum and a
 * closing 0x7E, and escapes every byte between the delimiters. fromRaw passes raw bytes through
 * decodeWifiBytes and reads the same layout at fixed offsets. It returns null rather than throwing
 * when a frame is short, mis-delimited, or has an unknown flag or command. Parsed bodies stay raw
 * as PrePacked.
 */
package com.zalnorel.cbygekit.services.devices.xlink.legacy

import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.Packable
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.PrePacked
import com.zalnorel.cbygekit.util.toHexString
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

data class Frame(val messageId: Int, val flag: Direction, val command: HubCommandCode, val commandBody: Packable) {
    /**
     * Flag byte read from offset 5 of an unescaped frame; Factory.from returns null for any byte
     * other than the three HubCode flags, and fromUnescaped then drops the frame.
     */
    enum class Direction(val rawValue: Byte) {
        REQ(HubCode.DOWN_FLAG),
        RSP(HubCode.UP_FLAG),
        ANNOUNCE(HubCode.ACTIVE_FLAG);

        companion object Factory {
            fun from(rawValue: Byte): Direction? {
                return when(rawValue) {
                    HubCode.DOWN_FLAG -> REQ
                    HubCode.UP_FLAG -> RSP
                    HubCode.ACTIVE_FLAG -> ANNOUNCE
                    else -> null
                }
            }
        }
    }

    fun pack(): ByteArray {
        val msgId: Int = messageId
        val flag: Byte = flag.rawValue
        // Header is five bytes, the 32-bit id little-endian and then the flag, so id 1 with REQ
        // gives 01 00 00 00 F8.
        val headerBuffer = ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(msgId)
            .put(flag)

        val cmd = command.byte
        val body = commandBody.pack()
        val dataLength = body.size.toShort()
        // Data block is the command byte, the body size as a little-endian 16-bit value, then the
        // body; a 3-byte body under SET_POWER_STATE starts D0 03 00.
        val dataBuffer = ByteBuffer.allocate(1 + 2 + body.size).order(ByteOrder.LITTLE_ENDIAN)
            .put(cmd)
            .putShort(dataLength)
            .put(body)

        // Checksum covers only the data block and is taken before escaping. Applying % 256 to
        // signed bytes keeps the running total congruent mod 256, so toByte gives the low byte of
        // the plain sum: for example, D0 01 00 01 gives 0xD2.
        val checksumByte = dataBuffer.array().fold(0) { acc, x -> (acc + x) % 256 }.toByte()

        val totalSize = 1 + headerBuffer.capacity() + dataBuffer.capacity() + 1 + 1
        val buffer = ByteArrayOutputStream(totalSize)

        buffer.write(0x7E)
        buffer.write(headerBuffer.array().flatMap { escapeByte(it).asIterable() }.toByteArray())
        buffer.write(dataBuffer.array().flatMap { escapeByte(it).asIterable() }.toByteArray())
        buffer.write(escapeByte(checksumByte))
        buffer.write(0x7E)

        return buffer.toByteArray()
    }

    companion object Factory {
        private val log = Logging.getLogger("Frame")

        fun fromRaw(bytes: ByteArray): Frame? {
            return Frame.fromUnescaped(decodeWifiBytes(bytes))
        }

        private fun fromUnescaped(decodedData: ByteArray): Frame? {
            // 11 bytes is the smallest frame: two delimiters, a 4-byte id, the flag, the command,
            // a 2-byte length and the checksum, with an empty payload.
            if(decodedData.size < 11) {
                log.e("Frame cannot parse truncated packet " +
                        "size=${decodedData.size} minimumSize=${11} " +
                        "bytes=${decodedData.toHexString()}")
                return null
            }

            val mustBe7e = 0x7E.toByte()
            if(!(decodedData.first() == mustBe7e && decodedData.last() == mustBe7e)) {
                log.w("Frame rejecting mis-framed packet bytes=${decodedData.toHexString()}")
                return null
            }

            // bytes 1..4 follow the leading 0x7E and hold the message id written by [pack]
            val headerBytes: ByteArray = decodedData.sliceArray(IntRange(1, 4))
            val msgId: Int = XlinkUtils.bytesToInt(headerBytes)

            // Offsets follow pack's layout after unescaping: flag at 5, command at 6, length at
            // 7..8, and payload from 9 up to the checksum and the closing 0x7E.
            val flag: Byte = decodedData[5]
            val flagParsed = Direction.from(flag)
            if(flagParsed == null) {
                log.e("Frame failed parsing flag=${flag.toInt()} msgId=$msgId")
                return null
            }

            val unknownControlCode = decodedData[6].toInt()

            val dataLength = XlinkUtils.byteToShort(decodedData.sliceArray(IntRange(7, 8)))

            val payload = decodedData.sliceArray(9 until (decodedData.size - 2))
            // A mismatch is only logged; the frame is still built from the bytes actually present.
            if(payload.size != dataLength) {
                log.e("Frame parsing length discrepancy payload.size=${payload.size} dataLength=$dataLength")
            }

            val command = HubCommandCode.from(unknownControlCode.toByte())
            val commandBody = PrePacked(payload)

            if(command == null) {
                log.v("Dropping received packet " +
                        "unknownControlCode=$unknownControlCode msgId=$msgId " +
                        "dir=$flagParsed payload=${payload.toHexString()}")
                return null
            }

            return Frame(messageId = msgId, flag = flagParsed, command = command, commandBody = commandBody)
        }

        /**
         * 0x7E becomes 0x7D 0x5E and 0x7D becomes 0x7D 0x5D, so inside a packed frame 0x7E appears
         * only in escaped form, while the delimiters are written raw.
         */
        private fun escapeByte(byteToEscape: Byte): ByteArray = when (byteToEscape) {
            0x7E.toByte() -> byteArrayOf('}'.code.toByte(), '^'.code.toByte())
            0x7D.toByte() -> byteArrayOf('}'.code.toByte(), ']'.code.toByte())
            else -> byteArrayOf(byteToEscape)
        }
    }
}
