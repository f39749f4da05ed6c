/*
 * For each call, lets DemoRepository choose between the real and demo clip repositories.
 * observeAll passes switchSource a lambda that builds the chosen repository's flow, and fetchPage
 * passes getSource a suspending lambda that runs the fetch on it.
 */
package com.selrono.oneapp.data.clips

import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.di.Demo
import com.selrono.oneapp.data.di.Real
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.clips.Clip
import com.selrono.oneapp.domain.clips.ClipRepository
import com.selrono.oneapp.domain.demo.DemoRepository
import com.selrono.oneapp.domain.devices.model.DeviceId
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RoutingClipRepository @Inject constructor(
    @Real private val real: ClipRepository,
    @Demo private val demo: ClipRepository,
    private val router: DemoRepository
) : ClipRepository {
    override fun observeAll(deviceId: DeviceId): Flow<List<Clip>> {
        // The lambda gets whichever repository the router selects, and the captured deviceId is
        // used with that source unchanged.
        return router.switchSource(demo, real) {
            it.observeAll(deviceId)
        }
    }

    override suspend fun fetchPage(
        deviceId: DeviceId,
        offsetSec: Long,
        limit: Int
    ): Result<List<Clip>, OneAppError> {
        // offsetSec and limit go unchanged to the selected source; the demo source ignores them.
        return router.getSource(demo, real) {
            it.fetchPage(deviceId, offsetSec, limit)
        }
    }
}
