/*
 * Sends clip requests to the Tuya data source when the device id is a TuyaDeviceId. Any other
 * device id throws UnsupportedDeviceProvider instead of returning an error Result. In observeAll
 * the throw happens when the method is called, before any flow exists, so callers must catch it at
 * the call rather than during collection.
 */
package com.selrono.oneapp.data.clips

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.clips.tuya.TuyaClipDataSource
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.UnsupportedDeviceProvider
import com.selrono.oneapp.domain.clips.Clip
import com.selrono.oneapp.domain.clips.ClipRepository
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RealClipRepository @Inject constructor(
    private val tuyaClipDataSource: TuyaClipDataSource
) : ClipRepository {

    override fun observeAll(deviceId: DeviceId): Flow<List<Clip>> {
        // The smart cast lets the Tuya source take the narrower TuyaDeviceId type.
        if (deviceId is TuyaDeviceId) {
            return tuyaClipDataSource.observeAll(deviceId)
        }
        throw UnsupportedDeviceProvider()
    }

    override suspend fun fetchPage(deviceId: DeviceId, offsetSec: Long, limit: Int): Result<List<Clip>, OneAppError> {
        if (deviceId is TuyaDeviceId) {
            return tuyaClipDataSource.fetchPage(deviceId, offsetSec, limit)
        }
        // Non-Tuya ids throw here as well, rather than producing an Err value.
        throw UnsupportedDeviceProvider()
    }
}
