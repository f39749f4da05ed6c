/*
 * A suspend block run in a coroutine scope; it ignores the scope and asks the manager to request
 * its observed settings.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import kotlinx.coroutines.CoroutineScope

/**
 * Requests the observed settings.
 */
private class XlinkDeviceDataPointManagerRequestSettings(
    private val manager: XlinkDeviceDataPointManager
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        manager.requestObservedSettings()
    }
}
