/*
 * Given a null firmware update id, stores the WiFi version record for its device and timestamp
 * through StoreWifiVersionTask. A non-null id does nothing.
 */
package com.zalnorel.cbygekit.services.firmware

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal class WifiVersionStore(
    private val service: FirmwareServiceDefault,
    private val device: DeviceModel,
    private val timestamp: Long,
) {
    suspend operator fun invoke(firmwareUpdateId: String?) {
        if (firmwareUpdateId == null) {
            // NonCancellable lets the repository write finish even if the calling coroutine is
            // cancelled while the store is running.
            withContext(NonCancellable) {
                StoreWifiVersionTask(
                    service = service,
                    device = device,
                    timestamp = timestamp
                ).invoke()
            }
        }
    }
}
