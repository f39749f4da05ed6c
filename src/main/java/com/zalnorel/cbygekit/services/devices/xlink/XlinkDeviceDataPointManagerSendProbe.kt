/*
 * A suspend block run in a coroutine scope; it ignores the scope and has the device manager send a
 * probe.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import kotlinx.coroutines.CoroutineScope

/**
 * Sends a probe to the device.
 */
private class XlinkDeviceDataPointManagerSendProbe(
    private val manager: XlinkDeviceDataPointManager
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        manager.xlinkDeviceManager.sendProbe()
    }
}
