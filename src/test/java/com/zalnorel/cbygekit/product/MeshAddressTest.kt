/*
 * Checks how MeshAddress packs device, element, group and self addresses into one number and reads
 * the parts back.
 */
package com.zalnorel.cbygekit.product

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MeshAddressTest {
    @Test
    fun deviceGroupAndSelfAddressesSplitIntoTheirParts() {
        val element = MeshAddress.device(0x12, 3)
        // The element id sits in the high byte and the base address in the low byte, so 0x12 with
        // element 3 gives 0x0312.
        assertEquals(0x0312, element.address.toInt())
        assertTrue(element.isDevice)
        assertEquals(0x12, element.deviceBaseAddress.toInt())
        assertEquals(3, element.deviceElementId)
        assertEquals(MeshAddress.device(0x12), element.mainDevice)

        val group = MeshAddress.group(5)
        // A group sets the 0x8000 bit over its id, so group 5 gives 0x8005.
        assertEquals(0x8005, group.address.toInt())
        assertTrue(group.isGroup)
        assertFalse(group.isDevice)
        assertEquals(5, group.groupId.toInt())

        assertTrue(MeshAddress.self(2).isSelf)
        assertFalse(MeshAddress.self(2).isDevice)
    }

    @Test(expected = IllegalArgumentException::class)
    fun groupIdPastTheRangeIsRefused() {
        // Building this group is expected to throw rather than wrap or cut the id.
        MeshAddress.group(0x7FFF)
    }
}
