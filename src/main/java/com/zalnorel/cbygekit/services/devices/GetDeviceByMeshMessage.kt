/*
 * Builds a text line from a location, a mesh address and a nullable device model. As a () ->
 * String it formats only when invoked, and a null model prints as null.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.locations.LocationId

internal class GetDeviceByMeshMessage(
    private val locationId: LocationId,
    private val meshAddress: MeshAddress,
    private val deviceModel: DeviceModel?
) : () -> String {

    override fun invoke() =
        "getDevice: location = $locationId, meshAddress = $meshAddress device = $deviceModel"
}
