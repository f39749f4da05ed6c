/*
 * A deferred call that removes one device from the data source by its id.
 */
package com.selrono.oneapp.data.devices.tuya

internal class DeviceRemovalTask(
    private val source: TuyaDeviceDataSource,
    private val devId: String
) {
    suspend fun run() {
        source.removeDevice(devId)
    }
}
