/*
 * Controls a non-hub Wi-Fi device over Xlink. Construction rejects hub types, and destinations
 * left unspecified resolve to this device's own element.
 */
package com.zalnorel.cbygekit.services.devices.controller

import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.isHub
import com.zalnorel.cbygekit.services.devices.DeviceManager
import com.zalnorel.cbygekit.services.devices.exception.UnsupportedDeviceTypeException
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.xlink.XlinkDeviceManager

internal class XlinkWifiDeviceController(
    override val deviceId: DeviceId,
    private val deviceManager: DeviceManager,
    private val xlinkDeviceManager: XlinkDeviceManager,
) : AbstractXlinkDeviceController(xlinkDeviceManager) {

    companion object {
        private val log = Logging.getLogger("XlinkWifiDeviceController")
    }

    override val log: Logger
        get() = Companion.log

    /**
     * Inverse of the hub controller's check, so a hub type fails construction here.
     */
    init {
        if (deviceType.isHub()) {
            throw UnsupportedDeviceTypeException("$deviceType is a hub")
        }
    }

    /**
     * A null destination becomes a self address built from this device's elementId. No mesh lookup
     * is made, unlike the Sol hub case.
     */
    override suspend fun getRealAddress(destination: MeshAddress?): MeshAddress =
        destination ?: MeshAddress.self(deviceId.elementId)
}
