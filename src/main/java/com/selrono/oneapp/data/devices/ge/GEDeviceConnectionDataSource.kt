/*
 * Merges a device manager's connection types, availability state and commissioning status into one
 * GEConnectionInfo stream. observe finds the manager by the device's MAC, fetch takes one snapshot
 * of it, and the kit-typed variant defers observe inside a flow builder, so no suspend call is
 * needed to get the Flow.
 */
package com.selrono.oneapp.data.devices.ge

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.selrono.oneapp.data.extensions.toAppType
import com.selrono.oneapp.data.extensions.toGEType
import com.selrono.oneapp.domain.devices.model.GEDeviceId

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

@Singleton
class GEDeviceConnectionDataSource @Inject constructor(private val deviceService: DeviceService) {

    /**
     * Keeps only types passing isReal, as a set so duplicates collapse; combine emits nothing
     * until all three flows have emitted once.
     */
    internal suspend fun observe(deviceId: GEDeviceId): Flow<GEConnectionInfo> =
        deviceService.getDeviceManager(deviceId.toGEType().mac).let { deviceManager ->
            combine(
                deviceManager.availableConnectionTypesFlow,
                deviceManager.observeAvailabilityState(),
                deviceManager.observeCommissioningStatus()
            ) { connectionTypes, availabilityState, commissioningStatus ->
                GEConnectionInfo(connectionTypes.filter { it.isReal() }.toSet(), availabilityState, commissioningStatus)
            }
        }

    /**
     * Suspends until each source has emitted, then cancels collection after the first combined
     * value.
     */
    internal suspend fun fetch(deviceId: GEDeviceId): GEConnectionInfo = observe(deviceId).first()

    /**
     * [observe] for a device of the kit, typed so that a location's devices can be combined.
     */
    fun observeActiveDeviceConnectionInfoById(deviceId: DeviceId): Flow<GEConnectionInfo?> =
        flow { emitAll(observe(deviceId.toAppType())) }
}
