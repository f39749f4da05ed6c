/*
 * Decorates the repository bound under the @Routing qualifier by logging each call's arguments
 * through Timber and passing the call on unchanged. The flow from observeAll is wrapped with the
 * log extension under a fixed label.
 */
package com.selrono.oneapp.data.clips

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Routing
import com.selrono.oneapp.data.extensions.log
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.clips.Clip
import com.selrono.oneapp.domain.clips.ClipRepository
import com.selrono.oneapp.domain.devices.model.DeviceId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class LoggingClipRepository @Inject constructor(@Routing private val clipRepository: ClipRepository) :
    ClipRepository {
    override fun observeAll(deviceId: DeviceId): Flow<List<Clip>> {
        // This runs when observeAll is called, before anyone collects the returned flow.
        Timber.d("observeAll: deviceId = $deviceId")
        return clipRepository.observeAll(deviceId).log("LoggingDeviceRepository: observeAll")
    }

    override suspend fun fetchPage(
        deviceId: DeviceId,
        offsetSec: Long,
        limit: Int
    ): Result<List<Clip>, OneAppError> {
        Timber.d("fetch: deviceId = $deviceId, offsetSec = $offsetSec, limit = $limit")

        // also logs the Result, whether success or error, and returns it unchanged.
        return clipRepository.fetchPage(deviceId, offsetSec, limit).also {
            Timber.d("fetch: $it")
        }
    }
}
