/*
 * Builds the paired on and off image requests for one device at one location, which differ only in
 * their type.
 */
package com.selrono.oneapp.domain.images.trueimage

import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.images.DeviceImageRequest

data class DeviceTrueImageRequest(
    val deviceId: DeviceId,
    val locationId: String
) : TrueImageRequest() {
    override val onRequest = DeviceImageRequest(deviceId, locationId, DeviceImageRequest.Type.On)
    override val offRequest = DeviceImageRequest(deviceId, locationId, DeviceImageRequest.Type.Off)
}
