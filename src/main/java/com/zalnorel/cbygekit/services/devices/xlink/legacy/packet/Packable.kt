/*
 * Implemented by types that serialize themselves, and pack embeds their bytes verbatim.
 */
package com.zalnorel.cbygekit.services.devices.xlink.legacy.packet

interface Packable {
    fun pack(): ByteArray
}
