/*
 * Decodes a mesh notification into one on/off state per outlet element, where each state pairs an
 * online flag with a PowerState. meshNotificationToOutletState reads the online flag from the
 * first byte and the outlet bits from the second. It then builds one OutletMeshState per element,
 * addressed from baseAddress.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.foundation.Utilities
import com.zalnorel.cbygekit.foundation.model.HasOnlineState
import com.zalnorel.cbygekit.foundation.model.HasPowerState
import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.services.devices.DeviceStatePart

import kotlin.UByteArray

/**
 * Represents the state of outlet elements.
 */
public data class OutletState(
    override val online: Boolean,
    override val powerState: PowerState
) : DeviceStatePart, HasOnlineState, HasPowerState
{
    override fun toString(): String =
        "OutletState(${if (online) "online" else "offline"}, power=$powerState)"

    // Reports true only for PowerState.ON; any other value reads as false.
    @Deprecated(message = "Use `powerState`")
    public val onOff: Boolean
        get() = powerState == PowerState.ON

    companion object {
        /**
         * Throws IllegalStateException unless the device type has 1 to 8 elements, since all
         * outlet states come from a single byte; data needs at least two bytes.
         */
        fun meshNotificationToOutletState(
            baseAddress: MeshAddress,
            data: UByteArray,
            deviceType: DeviceType,
        ): List<OutletMeshState> {
            val deviceElementCount = deviceType.elementCount
            check(deviceElementCount > 0) { "deviceElementCount must be greater than zero" }
            check(deviceElementCount <= 8) { "deviceElementCount is too big" }

            val online = data[0] != 0.toUByte()

            // Each bit of the on/off byte holds the state of one outlet, starting from the lowest bit.
            val onOffByte = data[1]
            // Outdoor Plug (gen 1) reporting 0b111 is treated as all outlets off.
            if (deviceType == DeviceType.PlugOutdoorGenI && onOffByte.toInt() == 0b00000111) {
                return (1..deviceElementCount).map { element ->
                    val address = baseAddress.withElement(element)
                    OutletMeshState(address, OutletState(online, PowerState.OFF))
                }
            } else {
                return (1..deviceElementCount).map { element ->
                    val address = baseAddress.withElement(element)
                    // Element numbers start at 1, so element 3 reads bit position 2 of the byte.
                    val isOn = Utilities.extractBitFromByte(onOffByte, element - 1)
                    OutletMeshState(address, OutletState(online, PowerState.from(isOn)))
                }
            }
        }
    }
}
