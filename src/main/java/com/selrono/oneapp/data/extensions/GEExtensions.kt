/*
 * Converts between the app's identifiers and the GE kit's DeviceId, LocationId and SceneId types.
 */
package com.selrono.oneapp.data.extensions

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.scenes.SceneId
import com.selrono.oneapp.domain.devices.model.GEDeviceId

fun GEDeviceId.toGEType(): DeviceId {
    return DeviceId(MacAddress.parse(mac), elementId)
}

fun DeviceId.toAppType(): GEDeviceId {
    return GEDeviceId(mac.value, elementId)
}

/**
 * Non-numeric input throws NumberFormatException from toInt.
 */
fun String.toGELocationId(): LocationId {
    return LocationId(toInt())
}

fun String.toGESceneId(locationId: LocationId): SceneId {
    // Splits on the first dot only: "12.3" gives id 12 and index 3, while "12" has no index part,
    // so the index defaults to 0.
    val values = split(".", ignoreCase = true, limit = 2)
    val groupIdValue = values.first()
    val geSceneIdValuesValue = values.getOrNull(1)
    return SceneId(
        locationId = locationId,
        id = groupIdValue.toInt(),
        index = (geSceneIdValuesValue ?: "0").toInt()
    )
}
