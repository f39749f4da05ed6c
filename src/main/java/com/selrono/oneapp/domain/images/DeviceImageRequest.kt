/*
 * Request for a device image whose key adds an on or off segment to the inherited base key.
 */
package com.selrono.oneapp.domain.images

import com.selrono.oneapp.domain.devices.model.DeviceId

private const val TRUE_IMAGE_KEY = "true-images"

data class DeviceImageRequest(
    val deviceId: DeviceId,
    val locationId: String,
    val type: Type
) : BaseDeviceImageRequest(deviceId, locationId) {
    /**
     * With Type.Off, the key is the base key followed by "/true-images/off".
     */
    override val key: String = "$baseKey/${type.key}"

    enum class Type(val key: String) {
        On("${TRUE_IMAGE_KEY}/on"),
        Off("${TRUE_IMAGE_KEY}/off")
    }
}
