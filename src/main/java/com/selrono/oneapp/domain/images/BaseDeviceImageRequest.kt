/*
 * Builds the image key prefix and location scope shared by requests about one device.
 */
package com.selrono.oneapp.domain.images

import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId

abstract class BaseDeviceImageRequest(
    deviceId: DeviceId,
    locationId: String
) : ImageRequest {

    /**
     * The when has no else, so it compiles only while these branches cover every DeviceId subtype.
     * For example, Tuya id "abc" in location "L1" gives /location/L1/device/tuya.abc.
     */
    protected val baseKey = when (deviceId) {
        is GEDeviceId -> "/location/$locationId/device/${deviceId.mac}.${deviceId.elementId}"
        is TuyaDeviceId -> "/location/$locationId/device/tuya.${deviceId.value}"
    }

    final override val scope: ImageRequestScope.Location = ImageRequestScope.Location(locationId)
}
