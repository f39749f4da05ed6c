/*
 * Log message for a device connected over the outer link, built from the XDevice's string form
 * when invoked.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import io.xlink.wifi.sdk.XDevice

/**
 * Corresponds to [PerformConnectListener.onConnectDevice].
 */
internal class XDeviceConnectedOuterLinkMessage(private val xDevice: XDevice) : () -> String {

    override fun invoke() = "XDevice connected: $xDevice, OUTER_LINK"
}
