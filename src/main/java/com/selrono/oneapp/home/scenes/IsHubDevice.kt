/*
 * Tests whether a device is a hub by checking its classification with isHub.
 */
package com.selrono.oneapp.home.scenes

import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.isHub

internal object IsHubDevice : (Device) -> Boolean {
    override fun invoke(device: Device) = device.classification.isHub()
}
