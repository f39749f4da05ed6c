/*
 * Lists the three providers a device can come from.
 */
package com.selrono.oneapp.domain.devices.model

enum class DeviceProvider {
    GE, Tuya, Yi
}
