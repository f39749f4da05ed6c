/*
 * Points deletion at the true-images sub-key beneath a device's key, such as
 * /location/L1/device/tuya.abc/true-images.
 */
package com.selrono.oneapp.domain.images

import com.selrono.oneapp.domain.devices.model.DeviceId

data class DeleteDeviceTrueImageRequest(
    val deviceId: DeviceId,
    val locationId: String
) : BaseDeviceImageRequest(deviceId, locationId) {

    override val key: String = "$baseKey/true-images"
}
