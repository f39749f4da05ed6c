/*
 * Decodes three-byte mesh notifications into ComboState: a flagged colour byte gives a
 * low-resolution RGB colour, a plain byte gives a CCT value and 0xFF gives no colour.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.foundation.model.PowerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ComboStateTest {
    @Test
    fun packedColourBitMakesLowResRgb() {
        // online, brightness 50 with the EXRG bit, colour byte 0b111_000_11
        val state = ComboState.meshNotificationToComboState(ubyteArrayOf(1u, (50 or 0x80).toUByte(), 0b11100011u))
        // The 0x80 flag does not leak into brightness: 50 or 0x80 reads back as 50.
        assertEquals(50, state.brightness)
        // Bits 111, 000 and 11 give red and blue at full and green at zero.
        assertEquals(RGBColor(255, 0, 255, isLowRes = true), state.color)
        assertEquals(ColorMode.RGB, state.color?.mode)
    }

    @Test
    fun cctByteAndNoColourMarker() {
        assertEquals(CCTColor(40), ComboState.meshNotificationToComboState(ubyteArrayOf(1u, 30u, 40u)).color)
        val off = ComboState.meshNotificationToComboState(ubyteArrayOf(1u, 0u, 0xFFu))
        assertNull(off.color)
        // With brightness 0 the state reads as off, even though the first byte is 1.
        assertEquals(PowerState.from(false), off.powerState)
    }
}
