package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.model.DataFetchState
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.command.QueryHubMeshNameAndPasswordCommand
import com.zalnorel.cbygekit.services.devices.controller.HubDeviceController
import com.zalnorel.cbygekit.services.devices.exception.DeviceOperationException
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.MeshCredentials
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationServiceDefault
import com.zalnorel.cbygekit.services.locations.isHub
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.map
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal class DeviceServiceDefault(
) : DeviceService, DeviceStateManagerProvider {
    /**
     * Throws ClassCastException if the manager's location service is not LocationServiceDefault.
     */
    private val locationService = GEManager.locationService as LocationServiceDefault


    suspend fun getRequestCoordinatorOf(deviceId: DeviceId): DeviceRequestCoordinator? {
        // Only commissioned devices resolve to a location, so any other device gets null.
        val locationId = getDeviceLocationId(deviceId, commissionedOnly = true)
        return locationId?.let {
            getRequestCoordinator(it)
        }
    }

    fun observeDeviceDataFetchState(): StateFlow<DataFetchState> {
        return locationService.observeDataFetchState()
    }

    data class AddressAssignment(
        val locationId: LocationId,
        val mac: MacAddress,
        val address: MeshAddress,
        val deviceType: DeviceType
    )

    inner class DeviceBleProxyManagerProvider(val deviceMac: MacAddress) : BleProxyManagerProvider {
        /**
         * The flow is created once per provider instance, on first observation.
         */
        private val bleProxyManagerFlow by lazy {
            createBleProxyManagerFlow(
                this@DeviceServiceDefault,
                this@DeviceBleProxyManagerProvider
            )
        }

        override fun observeBleProxyManager(): Flow<BleProxyManager?> {
            return bleProxyManagerFlow
        }
    }

    inner class DeviceWifiProxyManagerProvider(val deviceMac: MacAddress) :
        WifiProxyManagerProvider {
        private val wifiProxyManagerFlow by lazy {
            createWifiProxyManagerFlow(
                this@DeviceServiceDefault,
                this@DeviceWifiProxyManagerProvider
            )
        }

        override fun observeWifiProxyManager(): Flow<WifiProxyManager?> {
            return wifiProxyManagerFlow
        }
    }

    inner class MeshDataProviderImpl : MeshDataProvider {
        private val defaultMeshName = "telink_mesh1"
        private val hubCredentialMap = ConcurrentHashMap<LocationId, MeshCredentials>()

        override fun getDefaultMeshName(): String = defaultMeshName
        override suspend fun isKnownMeshName(meshName: String): Boolean {
            return knownMeshNames().contains(meshName)
        }

        override suspend fun getMeshCredentials(
            deviceMac: MacAddress
        ): MeshCredentialsInfo {
            val location = getDeviceLocation(deviceMac, false)

            // An unknown device yields neither credentials nor a reason.
            if (location == null) {
                return MeshCredentialsInfo(
                    null,
                    null
                )
            }

            if (!location.isHub()) {
                val scanRecord =
                    getRecentDeviceScanRecords()?.firstOrNull { it.mac == deviceMac }
                // A recent scan record marked new with this MAC means the stored device is not the
                // one advertising, so no credentials are returned and the reason flag is set.
                if (scanRecord != null && scanRecord.isNewDevice) {
                    return MeshCredentialsInfo(
                        null,
                        reasonTheSameMacIsFound = true
                    )
                }

                // Outside hub locations, the mesh name is the location MAC in upper case and the
                // password is the location's mesh password.
                return MeshCredentialsInfo(
                    MeshCredentials(
                        location.mac.uppercase(),
                        location.meshPassword.toString(),
                        null,
                        null
                    ),
                    false

                )
            } else {
                // When the config flag is false, the lambda itself throws
                // DeviceOperationException, so callers get that type rather than
                // IllegalStateException.
                check(GEManager.sdkConfig.allowDirectBleConnectionInHubLocation) {
                    throw DeviceOperationException("Direct BLE connection is not allowed in hub locations")
                }

                // Hub credentials are queried from the hub once and then cached per location.
                val cachedCredentials = hubCredentialMap[location.id]
                if (cachedCredentials != null) {
                    return MeshCredentialsInfo(
                        cachedCredentials,
                        null
                    )
                }

                val hubDeviceController: HubDeviceController? =
                    getHubDeviceController(location.id)
                // A hub location without a controller fails here with IllegalStateException.
                check(hubDeviceController != null) {
                    "hubDeviceController is null"
                }

                val hubMeshNameAndPasswordRes = hubDeviceController
                    .sendCommand(QueryHubMeshNameAndPasswordCommand())
                    .map { notification ->
                        MeshCredentials(
                            notification.meshName,
                            notification.meshPassword,
                            null,
                            null
                        )
                    }

                return when (hubMeshNameAndPasswordRes) {
                    is Ok -> {
                        val credentials = hubMeshNameAndPasswordRes.value
                        // If a concurrent call cached credentials first, those are returned
                        // instead, so every caller for a location ends up with the same cached
                        // value.
                        MeshCredentialsInfo(
                            hubCredentialMap.putIfAbsent(location.id, credentials) ?: credentials,
                            null
                        )
                    }

                    is Err -> {
                        // Nothing is cached on failure, so the next call queries the hub again;
                        // the original error is kept as the cause.
                        throw DeviceOperationException(
                            "Can't get mesh credentials",
                            hubMeshNameAndPasswordRes.error
                        )
                    }
                }
            }


        }

        override suspend fun lookupMeshAddress(deviceId: DeviceId): MeshAddress? {
            return this@DeviceServiceDefault.lookupMeshAddress(deviceId)
        }

        override suspend fun getAllDeviceAddresses(proxyDeviceId: DeviceId): List<MeshAddress> {
            // A proxy that is not commissioned has no location, giving an empty address list.
            val proxyDeviceLocationId =
                getDeviceLocationId(proxyDeviceId, commissionedOnly = true)
                    ?: return emptyList()

            val filter = DeviceFilter.Location(
                locationId = proxyDeviceLocationId
            )

            return getDevices(filter)
                .map { it.meshAddress }
        }
    }
}
