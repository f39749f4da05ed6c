/*
 * Streams a location's devices into the given collector as lists of Device. Before the device data
 * flow is collected, it looks up the location's standalone devices and prepares a device manager
 * for each Tuya camera as a GEIndoorCamera. Each later update goes, together with the fixed groups
 * map, to an emit overload. Because transformLatest is used, a newer update cancels any unfinished
 * work for the previous one.
 */
package com.selrono.oneapp.data.devices.tuya

import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.DeviceFilter
import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupModel
import com.selrono.oneapp.data.extensions.toGELocationId
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

/**
 * The groups map is captured once and reused for every update, so group changes need a new call.
 */
internal suspend fun TuyaDeviceDataSource.observeAllFlatMapLatest(
    collector: FlowCollector<List<Device>>,
    locationId: String,
    groups: Map<GroupId, GroupModel>
) {
    // emitAll suspends until the upstream flow completes or the caller is cancelled, so this
    // function returns only then.
    collector.emitAll(
        observeAllGeData(locationId.toGELocationId())
            .transformLatest { devices ->
                emit(allDevices = devices, groups = groups)
            }
            .onStart {
                // Set up device managers for the location's Tuya cameras before anything is emitted
                deviceService.getStandaloneDevices(DeviceFilter.Location(locationId.toGELocationId()))
                    .filter { it.deviceType == DeviceType.CameraTuya }
                    .forEach { getDeviceManager(TuyaDeviceId(it.id.id), DeviceModel.GEIndoorCamera) }
            }
    )
}
