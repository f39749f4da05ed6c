package com.selrono.tuyasdk.playback

import com.selrono.tuyasdk.device.TuyaDpsState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A [Flow] operator that maps raw Tuya DPS data to a [Boolean] that indicates whether or not
 * the SD card is available.
 *
 * @property upstream The upstream flow of [TuyaDpsState] containing an SD card status entry.
 */
class SdCardAvailableFlow(private val upstream: Flow<TuyaDpsState>) : Flow<Boolean> {
    /**
     * Each collect wraps the given collector in a new SdCardAvailableCollector, so collectors
     * share no state.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SdCardAvailableCollector(collector))
    }

}
