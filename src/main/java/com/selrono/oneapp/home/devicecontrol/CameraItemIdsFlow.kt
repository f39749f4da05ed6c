/*
 * Derives, from each item list, the set of ids of camera items whose stream state is connected.
 */
package com.selrono.oneapp.home.devicecontrol

import com.selrono.oneapp.domain.devices.camera.CameraState
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.home.adapter.DeviceControlItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CameraItemIdsFlow(
    private val flow: Flow<List<DeviceControlItem>>,
) : Flow<Set<DeviceId>> {

    /**
     * Emits on every incoming list, including an empty set, so collectors see cameras drop out;
     * duplicate ids collapse into one entry.
     */
    override suspend fun collect(
        collector: FlowCollector<Set<DeviceId>>,
    ) = flow.collect { items ->
        val activeCameraIds = items
            .filterIsInstance<DeviceControlItem.CameraItem>()
            .filter { cameraLiveStreamItem ->
                cameraLiveStreamItem.streamState.state == CameraState.Connected
            }
            .map { cameraLiveStreamItem -> cameraLiveStreamItem.id }
            .toSet()
        collector.emit(activeCameraIds)
    }
}
