package com.selrono.tuyasdk.playback

import com.selrono.tuyasdk.device.CloudStorageStatus
import com.selrono.tuyasdk.device.TuyaDeviceState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A [Flow] operator that maps a [TuyaDeviceState] to a [CloudStorageStatus].
 *
 * @property upstream the upstream flow of [TuyaDeviceState].
 */
class CloudStorageStatusFlow(private val upstream: Flow<TuyaDeviceState>) : Flow<CloudStorageStatus> {
    /**
     * Each collect starts its own upstream collection, wrapped in a new
     * CloudStorageStatusCollector for that collector.
     */
    override suspend fun collect(collector: FlowCollector<CloudStorageStatus>) {
        upstream.collect(CloudStorageStatusCollector(collector))
    }
}
