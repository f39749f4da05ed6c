/*
 * Points deletion at a device's base image key, such as /location/L1/device/tuya.abc.
 */
package com.selrono.oneapp.domain.images

import com.selrono.oneapp.domain.devices.model.DeviceId

data class DeleteDeviceImageRequest(
    val deviceId: DeviceId,
    val locationId: String
) : BaseDeviceImageRequest(deviceId, locationId) {

    override val key: String = baseKey
}
