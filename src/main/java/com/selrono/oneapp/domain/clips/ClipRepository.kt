/*
 * Gives a device's camera clips two ways: a Flow of the full list, and a paged fetch by second
 * offset and limit that returns a Result.
 */
package com.selrono.oneapp.domain.clips

import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.DeviceId
import kotlinx.coroutines.flow.Flow

interface ClipRepository {

    fun observeAll(deviceId: DeviceId): Flow<List<Clip>>

    suspend fun fetchPage(
        deviceId: DeviceId,
        offsetSec: Long,
        limit: Int
    ): Result<List<Clip>, OneAppError>

}
