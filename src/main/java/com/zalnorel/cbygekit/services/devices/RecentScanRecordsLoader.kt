/*
 * Fetches the device service's mesh-proxy candidate scan records for the proxy manager's current
 * mesh name and returns them as a list.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.DeviceScanRecord
import kotlinx.coroutines.CoroutineScope

private class RecentScanRecordsLoader(
    private val manager: BleProxyManager,
) {
    suspend operator fun CoroutineScope.invoke(): List<DeviceScanRecord> {
        return manager.deviceService.getMeshProxyCandidateScanRecords(manager.meshName)
    }
}
