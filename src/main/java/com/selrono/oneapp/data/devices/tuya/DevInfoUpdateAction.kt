/*
 * Refreshes one device by asking the data source to fetch it by devId.
 */
package com.selrono.oneapp.data.devices.tuya

class DevInfoUpdateAction(
    private val source: TuyaDeviceDataSource,
    private val devId: String
) {
    suspend operator fun invoke() {
        source.fetchDeviceById(devId)
    }
}
