/*
 * Identifies a GE device by MAC and element, with the key "ge.<mac>.<elementId>".
 */
package com.selrono.oneapp.domain.devices.model

data class GEDeviceId(
    val mac: String,
    val elementId: Int = 0
) : DeviceId() {
    override val key = "ge.$mac.$elementId"
}
