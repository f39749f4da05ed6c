/*
 * Translates the SDK playback state into the domain state. Idle stays Idle, an error's reason goes
 * through TuyaErrorMapper, and Paused and Playing keep their timestamp while their clip goes
 * through the clip mapper. The when must stay exhaustive, so any new state needs a branch.
 */
package com.selrono.tuyasdk.device.mappers

import com.selrono.oneapp.domain.devices.model.PlaybackState
import com.selrono.tuyasdk.TuyaErrorMapper
import com.selrono.tuyasdk.playback.TuyaPlaybackState
import javax.inject.Inject

class TuyaPlaybackStateToPlaybackStateMapper @Inject constructor(
    private val clipMapper: TuyaPlaybackClipToClipMapper,
    private val errorMapper: TuyaErrorMapper
) {
    
    suspend fun map(from: TuyaPlaybackState): PlaybackState {
        return when (from) {
            TuyaPlaybackState.Idle -> PlaybackState.Idle
            is TuyaPlaybackState.Error -> PlaybackState.Error(
                reason = errorMapper.map(from.reason)
            )
            is TuyaPlaybackState.Paused -> PlaybackState.Paused(
                clip = clipMapper.map(from.clip),
                currentTimestamp = from.currentTimestamp
            )
            is TuyaPlaybackState.Playing -> PlaybackState.Playing(
                clip = clipMapper.map(from.clip),
                currentTimestamp = from.currentTimestamp
            )
        }
    }
}
