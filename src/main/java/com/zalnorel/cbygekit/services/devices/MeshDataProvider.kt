/*
 * Declares mesh lookups: device and group addresses resolved through a proxy device, credentials
 * by MAC, mesh name checks, and a status notification stream per mesh name.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.StatusNotificationItem
import kotlinx.coroutines.flow.Flow

interface MeshDataProvider {
    /**
     * Returns null when no address is found; getMeshAddress turns that into an exception.
     */
    suspend fun lookupMeshAddress(deviceId: DeviceId): MeshAddress?

    suspend fun getAllDeviceAddresses(proxyDeviceId: DeviceId): List<MeshAddress>

    suspend fun getGroupDeviceAddresses(proxyDeviceId: DeviceId, groupId: Int): List<MeshAddress>

    suspend fun getMeshCredentials(deviceMac: MacAddress): MeshCredentialsInfo

    suspend fun isKnownMeshName(meshName: String): Boolean

    fun observeStatusNotifications(mesh: String): Flow<StatusNotificationItem>

    fun getDefaultMeshName(): String
}
