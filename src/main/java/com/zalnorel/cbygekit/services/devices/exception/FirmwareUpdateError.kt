package com.zalnorel.cbygekit.services.devices.exception

/**
 * Possible error codes during the firmware update process.
 */
enum class FirmwareUpdateError(internal val code: Int) {
    /**
     * Unknown error.
     */
    UNKNOWN(-1),

    /**
     * Occurs when new firmware can't be used for device upgrade.
     */
    NOT_AVAILABLE(0),

    /**
     * Occurs when new firmware is corrupted.
     */
    CHECKSUM_FAILED(1),

    /**
     * Occurs when an exception is thrown during the bluetooth firmware update.
     */
    BLE_FIRMWARE_UPDATE_FAILED(2),

    /**
     * Occurs when an exception is thrown during the microcontroller firmware update.
     */
    MCU_FIRMWARE_UPDATE_FAILED(3),

    /**
     * Occurs when an exception is thrown during the wifi module firmware update.
     */
    WIFI_FIRMWARE_UPDATE_FAILED(4),

    /**
     * Occurs when a firmware update operation has been canceled by the user.
     */
    CANCELED(5);

    /**
     * A code outside -1..5, such as 7, resolves to UNKNOWN, just as -1 does.
     */
    companion object {
        /**
         * Codes must stay unique: associateBy keeps the last constant for a duplicate code, hiding
         * the earlier one.
         */
        private val valueByCode = values().associateBy({ it.code }, { it })

        /**
         * Given a error `code`, return any enum constant with matching the code or `UNKNOWN` if not found.
         */
        fun byCode(code: Int): FirmwareUpdateError = valueByCode[code] ?: UNKNOWN
    }
}
