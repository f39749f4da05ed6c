/*
 * Maps integer status codes from Tuya connect and reply calls to named outcomes; fromCode returns
 * null for any unlisted code.
 */
package com.selrono.tuyasdk.device

/** Tuya reply/connect status code. */
enum class DeviceConnectionCode(val code: Int) {
    Established(0),
    Timeout(-3),
    ClosedByDevice(-12),
    ClosedWithoutTimeout(-13);

    companion object {
        fun fromCode(code: Int): DeviceConnectionCode? =
            values().firstOrNull { it.code == code }
    }
}
