package com.zalnorel.cbygekit.services.devices

import androidx.collection.ArrayMap
import com.zalnorel.cbygekit.foundation.UserLocationProvider
import com.zalnorel.cbygekit.foundation.xlink.XlinkEventManager
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationModel
import com.zalnorel.cbygekit.services.locations.LocationServiceDefault
import com.zalnorel.cbygekit.services.locations.meshName
import com.zalnorel.cbygekit.services.locations.isHub
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

public class DeviceServiceDefault public constructor(
    @InternalGeSdkApi
    public override val bleManager: BleManager,
    @InternalGeSdkApi
    public override val locationService: LocationServiceDefault,
    private val storage: Storage,
    @InternalGeSdkApi
    public override val configService: ConfigServiceDefault,
    private val firmwareService: FirmwareServiceDefault,
    private val userLocationProvider: UserLocationProvider,
    @InternalGeSdkApi
    public override val xlinkEventManager: XlinkEventManager,
    @InternalGeSdkApi
    public override val deviceAuthHelper: DeviceAuthHelper,
    @InternalGeSdkApi
    public override val coroutineScope: CoroutineScope,
) : DeviceService,
    DeviceStateManagerProvider {

    /**
     * ArrayMap is not synchronized, so each map is only touched under its own mutex. The two maps
     * use separate locks and never block each other.
     */
    private val bleProxyManagerMapMutex: Mutex = Mutex()
    private val bleProxyManagerMap: ArrayMap<String, BleProxyManager> = ArrayMap()

    private val wifiProxyManagerMapMutex: Mutex = Mutex()
    private val wifiProxyManagerMap: ArrayMap<LocationId, WifiProxyManager> = ArrayMap()

    /**
     * Each call starts another collector that lives until coroutineScope is cancelled. Null
     * versions are skipped, so the device is never reset.
     */
    private fun initDeviceStateObservers(
        deviceId: DeviceId,
        deviceStateManager: DeviceStateManager,
    ) {
        // Update FW version on firmware changes
        deviceStateManager.observeFirmwareVersion()
                          .filterNotNull()
                          .onEach { firmwareVersion: FirmwareVersion ->
                              updateDevice(deviceId) { device: DeviceModel ->
                                  device.copy(firmwareVersion = firmwareVersion)
                              }
                          }
                          .launchIn(coroutineScope)
    }

    /**
     * Returns the [BleProxyManager] whose mesh name equals [meshName].
     */
    @InternalGeSdkApi
    public suspend fun getBleProxyManager(meshName: String): BleProxyManager =
        bleProxyManagerMapMutex.withLock {
            // If this throws, withLock still releases the mutex.
            require(meshName.isNotEmpty()) { "meshName is empty" }
            // It may happen that meshName won't be found in the map, we should create a new manager
            // with locationId equal to the location that has this meshName
            bleProxyManagerMap[meshName]
                ?: run {
                    val locationId: LocationId? = locationService.getLocationByMeshName(meshName)?.id
                    // This returns from the function out of withLock, which still releases the
                    // mutex. A manager is created and cached even when no location has this mesh
                    // name, with a null locationId.
                    return BleProxyManager(meshName, locationId, this)
                        .also {
                            bleProxyManagerMap[meshName] = it
                        }
                }
        }

    @InternalGeSdkApi
    public suspend fun getBleProxyManager(locationId: LocationId): BleProxyManager {
        // The lookup runs outside the lock, and an unknown location throws IllegalStateException.
        val location = locationService.getLocation(locationId)
                       ?: error("Location $locationId not found")
        return bleProxyManagerMapMutex.withLock {
            // This shares the meshName-keyed cache with the other overload, so it may return a
            // manager created there, possibly with a null locationId.
            bleProxyManagerMap.getOrPut(location.meshName) {
                BleProxyManager(location.meshName, locationId, this)
            }
        }
    }

    /**
     * Returns [WifiProxyManager] for the given [locationId].
     */
    @InternalGeSdkApi
    public suspend fun getWifiProxyManager(locationId: LocationId): WifiProxyManager? =
        wifiProxyManagerMapMutex.withLock {
            val manager = wifiProxyManagerMap.getOrPut(locationId) {
                // An unknown location returns null without caching anything, so a later call looks
                // it up again.
                val location = locationService.getLocation(locationId)
                    ?: return null

                // The return leaves the whole function from inside getOrPut, so getOrPut never
                // stores the value itself; the explicit put keeps the new manager cached.
                return createWifiProxyManager(location)
                    .also {
                        wifiProxyManagerMap[locationId] = it
                    }
            }

            manager
        }

    /**
     * Returns [WifiProxyManager] for the given [location].
     */
    @InternalGeSdkApi
    public suspend fun getWifiProxyManager(location: LocationModel): WifiProxyManager =
        wifiProxyManagerMapMutex.withLock {
            val manager = wifiProxyManagerMap.getOrPut(location.id) {
                createWifiProxyManager(location)
            }

            manager
        }

    private fun createWifiProxyManager(location: LocationModel): WifiProxyManager {
        // Hub locations get a hub manager, and every other location gets a peer manager bound to
        // xlinkEventManager.
        val manager = if (location.isHub) {
            WifiHubProxyManager(
                locationId = location.id,
                deviceStateManagerProvider = this,
                userLocationProvider = userLocationProvider
            )
        } else WifiPeerProxyManager(location.id, this, xlinkEventManager)
        return manager
    }

    @InternalGeSdkApi
    public override suspend fun getDevices(
        locationId: LocationId,
        predicate: (DeviceModel) -> Boolean,
    ): List<DeviceModel> =
        getDevices(DeviceFilter.Location(locationId))
            .filter(predicate)

}
