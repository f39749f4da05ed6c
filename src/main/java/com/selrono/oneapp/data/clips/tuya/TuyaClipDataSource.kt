package com.selrono.oneapp.data.clips.tuya

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.devices.tuya.TuyaDeviceManagerDataSource
import com.selrono.oneapp.domain.DeviceNotFound
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.clips.Clip
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.tuyasdk.TuyaErrorMapper
import com.selrono.tuyasdk.device.mappers.TuyaPlaybackClipToClipMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TuyaClipDataSource @Inject constructor(
        private val tuyaDeviceManagerDataSource: TuyaDeviceManagerDataSource,
        private val tuyaClipToClipMapper: TuyaPlaybackClipToClipMapper,
        private val errorMapper: TuyaErrorMapper,
) {

    /**
     * Observes the full list of clips known to the SDK for [deviceId],
     * remapped to the domain [Clip] model; domain mapping happens here.
     */
    fun observeAll(deviceId: TuyaDeviceId): Flow<List<Clip>> {
        // Emissions where no manager exists for deviceId are skipped, so the flow waits for one
        // instead of failing. flatMapLatest drops the previous manager's clip stream whenever a
        // new map arrives. Any upstream error is rethrown as the mapped domain error, which ends
        // the flow.
        return tuyaDeviceManagerDataSource.deviceManagers
                .mapNotNull { it[deviceId] }
                .flatMapLatest { it.playbackManager.observeAllClips() }
                .map { clips -> clips.map { tuyaClipToClipMapper.map(it) } }
                .catch { throw errorMapper.map(it) }
    }

    /**
     * Fetches one page of clips for [deviceId], driving the SDK's `fetchClipsPage`.
     *
     * Returns the page mapped to the domain [Clip] model, [DeviceNotFound] when no device manager
     * is known for [deviceId], or an error mapped to an [com.selrono.oneapp.domain.OneAppError].
     */
    suspend fun fetchPage(
            deviceId: TuyaDeviceId,
            offsetSec: Long,
            limit: Int,
    ): Result<List<Clip>, OneAppError> {
        // Reads the current snapshot only, so unlike observeAll this never waits for a manager and
        // returns DeviceNotFound at once.
        val playbackManager = tuyaDeviceManagerDataSource
                .deviceManagers.value[deviceId]
                ?.playbackManager ?: return Err(DeviceNotFound())
        return when (val res = playbackManager.fetchClipsPage(offsetSec, limit)) {
            is Ok -> Ok(res.value.map { tuyaClipToClipMapper.map(it) })
            is Err -> Err(errorMapper.map(res.error))
        }
    }

    companion object {
        /**
         * A getter rather than a stored value, so the one-shot Timber tag is applied again on
         * every access.
         */
        val log: Timber.Tree
            get() = Timber.tag("TuyaClipDataSource")
    }
}
