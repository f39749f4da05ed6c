/*
 * Maps single-byte Wi-Fi connection status codes to enum constants, with -1 used as the
 * unknown-error fallback.
 */
package com.zalnorel.cbygekit.foundation.model

/**
 * Wi-Fi 连接状态
 */
enum class WifiConnectionStatus(val code: Byte) {
    CONNECTED_WIFI(0x00),
    SSID_NOT_FOUND(0x01),
    CONNECTION_FAILED(0x02),
    WRONG_PASSWORD(0x03),
    DHCP_FAILED(0x04),
    CONNECTED_SERVER(0x05),
    SERVER_CONNECTION_FAILED(0x06),
    UNKNOWN_ERROR(-1);

    companion object {
        /**
         * Searches all constants in order, so any unmatched byte, such as 0x07, yields
         * UNKNOWN_ERROR rather than throwing.
         */
        fun fromCode(code: Byte): WifiConnectionStatus {
            return values().find { it.code == code } ?: UNKNOWN_ERROR
        }
    }
}
