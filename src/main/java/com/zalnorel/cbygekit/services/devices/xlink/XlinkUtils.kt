/*
 * Maps numeric result codes to fixed upper-case names; a code not listed comes back as its decimal
 * text, so getXlinkErrorMessage(-5) returns "-5" while getXlinkErrorMessage(-4) returns
 * "NO_CONNECT_SERVER".
 */
package com.zalnorel.cbygekit.services.devices.xlink

internal object XlinkUtils {
    fun getXlinkErrorMessage(code: Int): String {
        return when (code) {
            0 -> "SUCCEED"
            200 -> "CONNECT_DEVICE_TIMEOUT"
            -4 -> "NO_CONNECT_SERVER"
            -6 -> "NO_DEVICE"
            -7 -> "ALREADY_EXIST"
            10 -> "DEVICE_OFFLINE"
            5 -> "UNAUTHORIZED"
            -8 -> "INVALID_PARAM"
            -10 -> "NETWORK_UNAVAILABLE"
            -100 -> "TIMEOUT"
            else -> code.toString()
        }
    }
}
