/*
 * Device identifier whose key prefixes the value, so "abc" gives "tuya.abc".
 */
package com.selrono.oneapp.domain.devices.model

data class TuyaDeviceId(val value: String) : DeviceId() {
    override val key: String = "tuya.$value"
}
