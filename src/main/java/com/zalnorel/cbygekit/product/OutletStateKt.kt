/*
 * Builds per-outlet mesh states for a plug from an online flag, an overall power flag and an
 * outlet bit set.
 */
@file:JvmName("OutletStateKt")

package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.foundation.model.PowerState

internal fun parseOutletStates(
    deviceType: DeviceType,
    mainAddress: MeshAddress,
    isOnline: Boolean,
    isOn: Boolean,
    outletBitSet: Int
): List<MeshState> {
    // Throws IllegalArgumentException for any device type whose product type is not Plug.
    require(deviceType.productType == ProductType.Plug)
    // A plug with no elements gets a single state at mainAddress, taken straight from isOnline and
    // isOn.
    if (deviceType.elementCount == 0) {
        return listOf(OutletMeshState(mainAddress, OutletState(isOnline, PowerState.from(isOn))))
    } else {
        var statesBitSet = outletBitSet
        val result = mutableListOf<MeshState>()

        // An offline or switched-off plug reports every outlet as off, ignoring outletBitSet.
        if (!isOnline || !isOn) {
            for (id in 1..deviceType.elementCount) {
                val address = mainAddress.withElement(id)
                val element = OutletMeshState(address, OutletState(isOnline, PowerState.OFF))
                result += element
            }
        } else {
            // Each bit of the bit set holds the state of one outlet, starting from the lowest bit.
            for (id in 1..deviceType.elementCount) {
                val address = mainAddress.withElement(id)
                // Reads the low bit, then shifts right; with 3 elements and outletBitSet 0b110,
                // outlets 1, 2 and 3 come out off, on, on.
                val isOutletOn = (statesBitSet and 0b1) != 0
                val element = OutletMeshState(address, OutletState(isOnline, PowerState.from(isOutletOn)))
                result += element
                statesBitSet = statesBitSet shr 1
            }
        }
        return result
    }
}
