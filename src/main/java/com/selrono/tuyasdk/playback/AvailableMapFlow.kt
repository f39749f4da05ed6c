package com.selrono.tuyasdk.playback

import com.selrono.tuyasdk.device.CloudStorageStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A [Flow] operator that maps each [CloudStorageStatus] to whether it is available.
 *
 * @property upstream The upstream flow of [CloudStorageStatus].
 */
class AvailableMapFlow(private val upstream: Flow<CloudStorageStatus>): Flow<Boolean> {
    /**
     * Each collect starts its own upstream collection, wrapped in a new AvailableMapCollector for
     * the given collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AvailableMapCollector(collector))
    }

}
