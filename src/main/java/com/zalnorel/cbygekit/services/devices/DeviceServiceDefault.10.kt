package com.zalnorel.cbygekit.services.devices

import androidx.collection.ArrayMap
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.exception.DeviceNotFoundException
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.services.devices.model.StatusNotificationItem
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationServiceDefault
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class DeviceServiceDefault(
    private val services: Services
) : DeviceService, DeviceStateManagerProvider {

    companion object {
        @Deprecated("Tag is too long")
        private val log = Logger("DeviceService")
    }

    internal val locationService = services.getLocationService() as LocationServiceDefault

    internal val deviceRepository = DeviceRepository()

    private val meshDataProvider = MeshDataProviderImpl()

    private val statusNotificationFlowMap = ArrayMap<String, MutableSharedFlow<StatusNotificationItem>>()

    private val addressAssignmentsStateFlow = MutableStateFlow(mapOf<MeshAddress, List<AddressAssignment>>())

    /**
     * Copy-on-write: each change builds a new map, so readers of the state flow hold a snapshot
     * that never changes under them. The lock keeps two concurrent writers from both copying the
     * same old map and losing one update.
     */
    fun putAddressAssignment(deviceMac: MacAddress, locationId: LocationId, address: MeshAddress, deviceType: DeviceType) {
        synchronized(addressAssignmentsStateFlow) {
            log.v("putAddressAssignment(): $deviceMac / $deviceType -> $address @ $locationId")
            val oldMap = addressAssignmentsStateFlow.value
            val newMap = ArrayMap<MeshAddress, List<AddressAssignment>>()
            newMap.putAll(oldMap)
            val curList = newMap[address]
            // One address may carry assignments from several locations; only the entry for this
            // location is replaced, and other locations' entries stay.
            val newList = if (curList == null) mutableListOf() else curList.filter { it.locationId != locationId }
                .toMutableList()
            newList.add(AddressAssignment(locationId, deviceMac, address, deviceType))
            newMap[address] = newList
            addressAssignmentsStateFlow.value = newMap
        }
    }

    /**
     * Removes the MAC from every address but keeps the emptied lists as map entries; lookups treat
     * an empty list like a missing one.
     */
    fun removeAddressAssignments(deviceMac: MacAddress) {
        synchronized(addressAssignmentsStateFlow) {
            log.v("removeAddressAssignments(): $deviceMac")
            val oldMap = addressAssignmentsStateFlow.value
            val newMap = ArrayMap<MeshAddress, List<AddressAssignment>>()
            newMap.putAll(oldMap)
            for (e in newMap.entries) {
                e.setValue(e.value.filter { it.mac != deviceMac })
            }
            addressAssignmentsStateFlow.value = newMap
        }
    }

    private fun observeAddressAssignment(deviceMac: MacAddress): Flow<AddressAssignment?> {
        // Re-reads on every map change, so the same assignment can be emitted again after
        // unrelated updates.
        return addressAssignmentsStateFlow.map { getAddressAssignment(deviceMac) }
    }

    internal fun getAddressAssignment(deviceMac: MacAddress): AddressAssignment? {
        synchronized(addressAssignmentsStateFlow) {
            val addressAssignmentMap = addressAssignmentsStateFlow.value
            // If the MAC is assigned at more than one address, whichever entry the map iterates
            // first wins.
            return addressAssignmentMap.entries.firstNotNullOfOrNull { it.value.find { it.mac == deviceMac } }
        }
    }

    suspend fun getMeshAddress(deviceId: DeviceId): MeshAddress {
        val assignment = getAddressAssignment(deviceId.mac)
        // A recorded assignment takes precedence over the stored device's address; the element id
        // is applied to the assigned address.
        if (assignment != null) return assignment.address.withElement(deviceId.elementId)
        val device = getDevice(deviceId) ?: throw DeviceNotFoundException("Device not found ${deviceId}")
        return device.meshAddress
    }

    /**
     * Same lookup order as getMeshAddress, but returns null instead of throwing when nothing is
     * found.
     */
    suspend fun lookupMeshAddress(deviceId: DeviceId): MeshAddress? {
        val assignment = getAddressAssignment(deviceId.mac)
        if (assignment != null) return assignment.address.withElement(deviceId.elementId)
        val device = getDevice(deviceId)
        return device?.meshAddress
    }

    /**
     * Checks the assignment first, then the device manager, then the stored device; the first
     * non-null type wins.
     */
    suspend fun lookupDeviceType(deviceId: DeviceId): DeviceType? {
        val address1 = getAddressAssignment(deviceId.mac)
        if (address1 != null) return address1.deviceType

        val
                address2 = getDeviceManagerInternal(deviceId.mac)?.deviceType
        if (address2 != null) return address2

        val address3 = getDevice(deviceId)?.type
        return address3
    }

    private fun getAddressAssignment(
        deviceAddress: MeshAddress,
        predicate: (AddressAssignment) -> Boolean
    ): AddressAssignment? {
        val addressAssignments = synchronized(addressAssignmentsStateFlow) {
            addressAssignmentsStateFlow.value[deviceAddress]
        }
        if (addressAssignments.isNullOrEmpty()) return null
        return addressAssignments.find(predicate)
    }

    private suspend fun lookupDeviceId(proxyDeviceMac: MacAddress, deviceAddress: MeshAddress): DeviceId? {
        require(deviceAddress.isDevice()) { "$deviceAddress is not a device" }
        val addressAssignment = getAddressAssignment(deviceAddress) { it.mac == proxyDeviceMac }
        if (addressAssignment != null) return DeviceId(addressAssignment.mac, deviceAddress.deviceElementId)
        // Falls back to the location the proxy device belongs to.
        val locationId = getDeviceLocationId(proxyDeviceMac, false) ?: return null
        return lookupDeviceId(locationId, deviceAddress)
    }

    suspend fun lookupDeviceId(locationId: LocationId, deviceAddress: MeshAddress): DeviceId? {
        require(deviceAddress.isDevice()) { "$deviceAddress is not a device" }
        val addressAssignment = getAddressAssignment(deviceAddress.mainDevice) { it.locationId == locationId }
        if (addressAssignment != null) return DeviceId(addressAssignment.mac, deviceAddress.deviceElementId)
        val device = lookupDevice(locationId, deviceAddress) ?: return null
        return device.id
    }

    override suspend fun lookupDevice(locationId: LocationId, address: MeshAddress): DeviceModel? {
        require(address.isDevice()) { "$address is not a device" }
        return deviceRepository.get(locationId, address)
    }

    /**
     * One flow per mesh name, created on first use and never removed. Passing the default mesh
     * name throws IllegalArgumentException.
     */
    private fun getStatusNotificationFlow(mesh: String): MutableSharedFlow<StatusNotificationItem> {
        require(mesh != meshDataProvider.getDefaultMeshName()) { "Default mesh is not supported" }
        return synchronized(statusNotificationFlowMap) {
            statusNotificationFlowMap.getOrPut(mesh) {
                // Extra buffer for bursts of notifications
                MutableSharedFlow(extraBufferCapacity = 128)
            }
        }
    }

    fun observeStatusNotifications(mesh: String): Flow<StatusNotificationItem> {
        return getStatusNotificationFlow(mesh)
    }

    fun observeStatusNotifications(locationId: LocationId): Flow<StatusNotificationItem> {
        // Re-subscribes only when the location's mesh name changes. flatMapLatest cancels the old
        // mesh's collection, and a missing location yields no items.
        return locationService.observeLocation(locationId).distinctUntilChangedBy { it?.mesh }.flatMapLatest {
            if (it == null) emptyFlow() else observeStatusNotifications(it.mesh)
        }
    }
}
