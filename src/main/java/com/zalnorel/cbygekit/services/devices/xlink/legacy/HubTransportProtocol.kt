/*
 * Defines the bytes that mark a frame's start and end, which have the same value.
 */
package com.zalnorel.cbygekit.services.devices.xlink.legacy

internal object HubTransportProtocol {
    const val FRAME_START: Byte = 0x7E

    const val FRAME_END: Byte = 0x7E
}
