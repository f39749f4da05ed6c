package com.zalnorel.cbygekit.services.devices.xlink.legacy

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WriteBufferTest {
    @Test
    fun hubFieldsAreLittleEndianAndReadBackUnsigned() {
        assertArrayEquals(byteArrayOf(0x34, 0x12), XlinkUtils.shortToByteArray(0x1234))
        assertArrayEquals(byteArrayOf(0x78, 0x56, 0x34, 0x12), XlinkUtils.intToByteArray(0x12345678))
        assertEquals(0x12345678, XlinkUtils.bytesToInt(XlinkUtils.intToByteArray(0x12345678)))
        // A length or address above 0x7FFF must not turn negative.
        assertEquals(0xFFFE, XlinkUtils.byteToShort(XlinkUtils.shortToByteArray(0xFFFE.toShort())))
    }

    @Test
    fun onlyWrittenBytesCountAndTheBufferGrows() {
        val body = WriteBuffer(64)
        assertEquals(0, body.size())

        val frame = WriteBuffer(2).apply {
            writeByte(0x7E)
            writeShort(0x0102)
            writeBytes(body)
            writeBytes(byteArrayOf(9, 8))
        }
        assertEquals(5, frame.size())
        assertArrayEquals(byteArrayOf(0x7E, 0x02, 0x01, 9, 8), frame.array())
        assertEquals(8.toByte(), frame.getIndex(4))
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun unwrittenCapacityCannotBeRead() {
        WriteBuffer(8).apply { writeByte(1) }.getIndex(1)
    }

    @Test
    fun textFieldsLoseTheirZeroPadding() {
        assertArrayEquals("1.0.2".toByteArray(), XlinkUtils.getUsefulContent("1.0.2".toByteArray() + ByteArray(5)))
        assertNull(XlinkUtils.getUsefulContent(ByteArray(10)))
    }
}
