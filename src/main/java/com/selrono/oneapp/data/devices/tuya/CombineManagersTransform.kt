/*
 * Turns a snapshot of standalone devices and groups into one flow of device lists. Each manager
 * whose id matches a standalone entry contributes a flow that rebuilds its Device whenever its
 * device state, dps state or beanBag emits. These flows are merged into lists, and one empty list
 * is emitted when no manager matches.
 */
package com.selrono.oneapp.data.devices.tuya

import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupModel
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.tuyasdk.device.TuyaDeviceManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class CombineManagersTransform(
    private val managers: Map<TuyaDeviceId, TuyaDeviceManager>,
    private val source: TuyaDeviceDataSource
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<Device>>,
        data: Pair<Map<StandaloneDeviceId, StandaloneDeviceModel>, Map<GroupId, GroupModel>>
    ) {
        val (standaloneMap, groups) = data

        // Managers without a matching standalone device are skipped
        val combinedDeviceFlows = managers.values.mapNotNull { manager ->
            val standaloneDevice = standaloneMap[StandaloneDeviceId(manager.id.value)]
            if(standaloneDevice != null) {
                combine(
                    manager.deviceState,
                    manager.dpsState,
                    manager.beanBag
                ) { deviceState, dpsState, beanBag ->
                    source.observeAllMapDevice(groups, standaloneDevice, deviceState, dpsState, beanBag)
                }
            } else null
        }.toTypedArray()

        // Combining zero flows emits nothing, so the empty case needs an explicit single empty
        // list.
        val innerFlow: Flow<List<Device>> = if(combinedDeviceFlows.isEmpty()) {
            flowOf(emptyList())
        } else {
            CombinedDevicesFlow(combinedDeviceFlows)
        }

        // emitAll suspends until the inner flow completes, so this call lasts as long as the
        // device flows.
        collector.emitAll(innerFlow)
    }
}
