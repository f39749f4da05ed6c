package com.selrono.oneapp.commissioning.scan

import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.reachable

/**
 * A commissioned device needs Indicate support and must be reachable; a device still commissioning
 * always allows it.
 */
internal val ScanDeviceItem.indicateSupported: Boolean
    get() = when (this) {
        is ScanDeviceItem.CommissionedScanDeviceItem -> device.supportsAll(Component.Indicate) && device.reachable
        is ScanDeviceItem.CommissioningScanDeviceItem -> true
    }
