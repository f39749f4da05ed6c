/*
 * Reports a lost proxy connection only when the current proxy device's type is known and is not
 * single-chip; a null manager or device type does nothing.
 */
package com.zalnorel.cbygekit.services.devices

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

private class SingleChipDeviceObserver(
    private val manager: BleProxyManager,
) {
    suspend operator fun invoke() {
        val pushesUsingTms = manager.proxyDeviceManagerStateFlow.value?.deviceType?.isSingleChip == false

        if (pushesUsingTms) {
            currentCoroutineContext().ensureActive()
            manager.onProxyDeviceConnectionLost()
        }
    }
}
