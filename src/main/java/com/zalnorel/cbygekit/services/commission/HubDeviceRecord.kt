/*
 * Holds a hub's device id, its product type and the underlying Xlink XDevice, which is kept
 * internal.
 */
package com.zalnorel.cbygekit.services.commission

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.ProductType
import com.zalnorel.cbygekit.services.devices.model.DeviceId

import io.xlink.wifi.sdk.XDevice

data class HubDeviceRecord internal constructor(
    val id: DeviceId,
    val type: ProductType,
    internal val xDevice: XDevice
) {

    /**
     * Builds the id by parsing the XDevice MAC string, with element id 0.
     */
    constructor(xDevice: XDevice, type: ProductType) : this(
        DeviceId(mac = MacAddress.parse(xDevice.macAddress), elementId = 0),
        type,
        xDevice
    )
}
