/*
 * Checks Frame packing and parsing for the hub protocol: escaping leaves 0x7E only at the two
 * ends, the unescaped layout and checksum are as expected, a packed frame parses back to the same
 * fields, and short or wrongly flagged input gives null.
 */
package com.zalnorel.cbygekit.services.devices.xlink.legacy

import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.PrePacked
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class HubFrameTest {
    /**
     * The body holds both 0x7E and 0x7D, so escaping of each is exercised.
     */
    private val body = byteArrayOf(0x7E, 0x01, 0x7D, 0x02)

    /** A frame goes out escaped between two 0x7E delimiters and comes back as it was sent. */
    @Test
    fun frameSurvivesEscapingAndCarriesItsChecksum() {
        // The message id's bytes also include 7E and 7D.
        val raw = Frame(0x7D00017E, Frame.Direction.REQ, HubCommandCode.CONTROL_DEVICE_GROUP, PrePacked(body)).pack()

        assertEquals(0x7E.toByte(), raw.first())
        assertEquals(0x7E.toByte(), raw.last())
        assertFalse(raw.sliceArray(1 until raw.size - 1).contains(0x7E.toByte()))

        // Unescaped: 7E, id (little-endian), flag, command, length (little-endian), body, checksum, 7E.
        val plain = decodeWifiBytes(raw)
        // The id 0x7D00017E comes out as 7E 01 00 7D, followed by the request flag F8.
        assertArrayEquals(byteArrayOf(0x7E, 0x01, 0x00, 0x7D, 0xF8.toByte()), plain.sliceArray(1..5))
        val summed = byteArrayOf(0xD7.toByte(), 4, 0) + body
        assertArrayEquals(summed, plain.sliceArray(6 until 6 + summed.size))
        // The checksum is the low byte of the sum over command, length and body:
        // D7+04+00+7E+01+7D+02 is 473, or 0x1D9, so D9.
        assertEquals(summed.sumOf { it.toInt() and 0xFF }.toByte(), plain[plain.size - 2])

        val parsed = Frame.fromRaw(raw)!!
        assertEquals(0x7D00017E, parsed.messageId)
        assertEquals(Frame.Direction.REQ, parsed.flag)
        assertEquals(HubCommandCode.CONTROL_DEVICE_GROUP, parsed.command)
        assertArrayEquals(body, parsed.commandBody.pack())
    }

    @Test
    fun truncatedOrUnflaggedFramesAreDropped() {
        // A five-byte input is too short for a frame, so it parses to null.
        assertNull(Frame.fromRaw(byteArrayOf(0x7E, 1, 2, 3, 0x7E)))

        val raw = Frame(1, Frame.Direction.RSP, HubCommandCode.CONTROL_DEVICE_GROUP, PrePacked(byteArrayOf(5))).pack()
        assertNotNull(Frame.fromRaw(raw))
        // With id 1 nothing before offset 5 needs escaping, so raw[5] is the flag byte, and 00 is
        // neither direction.
        raw[5] = 0x00
        assertNull(Frame.fromRaw(raw))
    }
}
