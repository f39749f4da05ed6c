/*
 * Turns a raw mesh notification slice into a list of states. It looks up the device type for the
 * slice's source address through a caller-supplied suspending callback, then picks a parser for
 * that type.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.util.DataBytes

/**
 * Stores state information as reported by mesh notifications.
 */
sealed class MeshState {
    abstract val deviceAddress: MeshAddress

    companion object {

        /**
         * @param slice Mesh notification slice. First byte is the source address.
         */
        suspend fun parseFromNotificationSlice(
            slice: UByteArray,
            getDeviceType: suspend (MeshAddress) -> DeviceType?
        ): List<MeshState> {
            // Only the first byte forms the address, so the source is always in 0x00..0xFF; for
            // example, byte 0x12 gives address 0x0012. An empty slice throws here.
            val address = MeshAddress(slice[0].toUShort())
            val frameBytes = slice.copyOfRange(1, slice.size)

            val deviceType = getDeviceType(address)
            return when {
                // A device whose type lookup returns null keeps its raw frame bytes rather than
                // being dropped.
                deviceType == null -> listOf(UnknownMeshState(address, DataBytes(frameBytes.asByteArray())))
                // A plug reporting zero elements skips this branch and falls through to the combo
                // parser below.
                deviceType.productType == ProductType.Plug && deviceType.elementCount > 0 ->
                    OutletState.meshNotificationToOutletState(address, frameBytes, deviceType)
                deviceType.productType == ProductType.FanSpeedSwitch ->
                    listOf<MeshState>(FanSpeedState.meshNotificationToFanState(address, frameBytes))

                else -> listOf<MeshState>(
                    ComboMeshState(
                        address,
                        ComboState.meshNotificationToComboState(frameBytes)
                    )
                )
            }
        }
    }
}
