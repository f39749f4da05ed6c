/*
 * Maps each firmware update type to a fixed integer code and back.
 */
package com.zalnorel.cbygekit.services.firmware.model

enum class FirmwareUpdateType(val code: Int) {
    BLE(1),
    WIFI(2),
    HUB(3);

    companion object {
        private val byCode: Map<Int, FirmwareUpdateType> = values().associateBy { it.code }

        fun byCode(code: Int): FirmwareUpdateType {
            // error() throws IllegalStateException, so an unknown code such as 4 fails rather than
            // returning null.
            return byCode[code] ?: error("Unsupported firmware update type code: $code")
        }
    }
}
