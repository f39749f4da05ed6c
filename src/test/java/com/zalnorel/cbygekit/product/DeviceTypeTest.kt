/*
 * Checks DeviceType lookups by Int and by UByte, and the per-type element count, OTA type and
 * group policy.
 */
package com.zalnorel.cbygekit.product

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeviceTypeTest {
    /** The cloud and the older app number devices 1 (C-Life), 5 (C-Sleep), 80 (Sol), 82 (BR30). */
    @Test
    fun fromMapsCloudDeviceTypeNumbers() {
        assertEquals(DeviceType.CLifeA19GenIStandalone, DeviceType.from(1))
        assertEquals(DeviceType.CSleepA19GenIStandalone, DeviceType.from(5))
        assertEquals(DeviceType.SolGenIStandalone, DeviceType.from(80))
        assertEquals(DeviceType.CLifeBR30GenIStandalone, DeviceType.from(82))
        // The UByte overload covers one-byte type codes such as 0xE0.
        assertEquals(DeviceType.ThermostatGenI, DeviceType.from(0xE0.toUByte()))
        // An unknown number gives null rather than an exception.
        assertNull(DeviceType.from(0x1234))
    }

    @Test
    fun typesFromTheMergedVersionsKeepTheirRules() {
        assertEquals(2, DeviceType.SingleChipTunableWhiteA19.elementCount)
        assertEquals(0, DeviceType.PlugGenI.elementCount)
        assertEquals(OTAType.MCU, DeviceType.CLifeA19GenIStandalone.otaType)
        assertEquals(OTAType.WIFI, DeviceType.PlugGenI.otaType)
        // A type's OTA product id maps back to the same type through from.
        assertEquals(DeviceType.SolGenIStandalone, DeviceType.from(DeviceType.SolGenIStandalone.otaProductId))
        assertEquals(GroupPolicy.UNSUPPORTED, DeviceType.CReach.groupPolicy)
    }
}
