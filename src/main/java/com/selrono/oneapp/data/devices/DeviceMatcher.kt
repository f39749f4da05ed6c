/*
 * Predicate that matches any device whose id equals the wrapped device's id.
 */
package com.selrono.oneapp.data.devices

import com.selrono.oneapp.domain.devices.model.Device

internal class DeviceMatcher(val device: Device) : (Device) -> Boolean {
    override fun invoke(other: Device): Boolean {
        return other.id == device.id
    }
}
