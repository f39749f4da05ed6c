/*
 * Serves a fixed list of demo clips whatever device is asked for. observeAll returns the backing
 * state flow, and fetchPage wraps its current value in Ok and ignores the offset and limit, so
 * every page is the full list.
 */
package com.selrono.oneapp.data.clips

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.demo.DemoData
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.clips.Clip
import com.selrono.oneapp.domain.clips.ClipRepository
import com.selrono.oneapp.domain.devices.model.DeviceId
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class DemoClipRepository @Inject constructor() : ClipRepository {

    /**
     * Because this is a state flow, collectors get the current list as soon as they start
     * collecting.
     */
    private val demoClips = MutableStateFlow(DemoData.Clips.DEMO_CLIPS)

    override fun observeAll(deviceId: DeviceId): Flow<List<Clip>> {
        return demoClips
    }

    override suspend fun fetchPage(deviceId: DeviceId, offsetSec: Long, limit: Int): Result<List<Clip>, OneAppError> {
        return Ok(demoClips.value)
    }
}
