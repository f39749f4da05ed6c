package com.zalnorel.cbygekit.services.devices

import android.content.Context
import androidx.collection.ArrayMap
import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.wifi.HubManager
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceId
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceService
import com.zalnorel.cbygekit.foundation.wifi.XlinkAgentManager
import com.zalnorel.cbygekit.foundation.xlink.XlinkEventManager
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.ProductType
import com.zalnorel.cbygekit.services.devices.controller.HubDeviceControllerInternal
import com.zalnorel.cbygekit.services.devices.controller.XlinkHubDeviceController
import com.zalnorel.cbygekit.services.devices.exception.DeviceNotFoundException
import com.zalnorel.cbygekit.services.devices.exception.LocationNotFoundException
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceRepository
import com.zalnorel.cbygekit.services.devices.xlink.UncommissionedHubHandle
import com.zalnorel.cbygekit.services.devices.xlink.XDeviceProviderImpl
import com.zalnorel.cbygekit.services.devices.xlink.XlinkDeviceManager
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationServiceDefault
import com.zalnorel.cbygekit.services.locations.OperationManager
import com.zalnorel.cbygekit.services.locations.isHub
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.map
import io.xlink.wifi.sdk.XDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

internal class DeviceServiceDefault : DeviceService, DeviceStateManagerProvider {
    private lateinit var context: Context
    private lateinit var wifiDeviceService: WifiDeviceService
    private lateinit var locationService: LocationServiceDefault
    private lateinit var deviceRepository: DeviceRepository
    private lateinit var standaloneDeviceRepository: StandaloneDeviceRepository
    private lateinit var operationManager: OperationManager
    private lateinit var xlinkAgentManager: XlinkAgentManager
    private lateinit var xlinkEventManager: XlinkEventManager
    private lateinit var hubManager: HubManager
    private lateinit var coroutineScope: CoroutineScope
    private lateinit var meshDataProvider: MeshDataProviderImpl
    private lateinit var xDeviceProvider: XDeviceProviderImpl
    private lateinit var requestCoordinatorMap: ArrayMap<LocationId, DeviceRequestCoordinator>

    override suspend fun deleteStandaloneDevice(id: StandaloneDeviceId): Result<Unit, GEError> {
        // The location comes from the stored device, so an unknown id returns DeviceDoesNotExist
        // before any remote call is made.
        val locationId = getStandaloneDevice(id)?.path?.locationId ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
        // NonCancellable lets both the wifi delete and the local delete run to the end even if the
        // caller is cancelled midway. The wifi device is deleted first, then the local record
        // inside a location transaction.
        return withContext(NonCancellable) {
            wifiDeviceService.deleteWifiDeviceBlock(locationId, id.wifiDeviceId)
            operationManager.transaction(locationId) {
                deleteStandaloneDeviceBlock(locationId, id)
            }
        }
    }

    override suspend fun getStandaloneDevice(id: StandaloneDeviceId): StandaloneDeviceModel? {
        return standaloneDeviceRepository.get(id)
    }

    override suspend fun renameStandaloneDevice(id: StandaloneDeviceId, newName: String): Result<StandaloneDeviceModel, GEError> {
        val device = getStandaloneDevice(id) ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
        val locationId = device.path.locationId
        val wifiDeviceId = WifiDeviceId(device.switchId)
        // The remote rename runs first. andThen skips the local transaction when it returns Err,
        // and that error is passed through unchanged.
        return wifiDeviceService.renameWifiDevice(wifiDeviceId, newName).andThen {
            operationManager.transaction(locationId) {
                renameStandaloneDeviceBlock(locationId, newName, id)
            }
        }.map {
            // The stored model is read again so the caller gets the renamed copy. This `return`
            // exits renameStandaloneDevice with DeviceDoesNotExist if the record is gone by now.
            standaloneDeviceRepository.get(id) ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
        }
    }

    override fun observeStandaloneDevices(filter: DeviceFilter): Flow<List<StandaloneDeviceModel>> {
        return standaloneDeviceRepository.observe(filter)
    }

    override fun observeStandaloneDevice(id: StandaloneDeviceId): Flow<StandaloneDeviceModel?> {
        return standaloneDeviceRepository.observe(id)
    }

    // Polls for the hub device of a hub location, 20 attempts 500 ms apart.
    private suspend fun findHubDeviceManager(locationId: LocationId): DeviceManager? {
        val location = locationService.getLocation(locationId)
        // A missing location throws, while an existing non-hub location returns null.
        if (location == null) {
            log.e("Can't find hub device manager - location not found")
            throw LocationNotFoundException("Location $locationId not found")
        }
        if (!location.isHub) {
            return null
        }
        for (i in 0 until 20) {
            val deviceModel = deviceRepository.find { it.path.locationId == locationId }
            if (deviceModel != null) {
                return getDeviceManagerInternal(deviceModel.mac)
            }
            delay(500)
        }
        // This point is reached only after about 10 s without a match (20 × 500 ms), and it throws
        // IllegalStateException instead of returning null.
        error("Can't find hub device manager - device not found")
    }

    fun createUncommissionedHubDeviceController(locationId: LocationId, xDevice: XDevice): HubDeviceControllerInternal {
        // An unknown productId, or one that is not a hub, throws DeviceNotFoundException.
        val deviceType = getHubDeviceType(xDevice.productId) ?: throw DeviceNotFoundException("Hub device type is unknown")
        val deviceManager = XlinkDeviceManager(
            handle = UncommissionedHubHandle(xDevice),
            deviceType = deviceType,
            xDeviceProvider = xDeviceProvider,
            xlinkAgentManager = xlinkAgentManager,
            xlinkEventManager = xlinkEventManager,
            statusNotificationParserContext = HubStatusNotificationParserContext(locationId, deviceType),
        )
        // The controller is keyed by the main DeviceId built from the hub's MAC address.
        val deviceId = DeviceId.main(xDevice.macAddress)
        return XlinkHubDeviceController(deviceId, deviceManager, meshDataProvider, hubManager)
    }

    private fun getHubDeviceType(productId: String): DeviceType? {
        val productType = ProductType.getById(productId)
        if (productType == null || !productType.isHub) {
            return null
        }
        // Only CReach and Sol are mapped, so any other hub product type throws
        // IllegalStateException instead of returning null.
        return when (productType) {
            ProductType.CReach -> DeviceType.CReach
            ProductType.Sol -> DeviceType.SolGenIStandalone
            else -> error("Unexpected product type: $productType")
        }
    }

    // DeviceRequestCoordinator

    fun getRequestCoordinator(locationId: LocationId): DeviceRequestCoordinator {
        // The lookup and the insert share one lock on the map. This means concurrent callers for
        // the same location always get the same coordinator instead of each creating one.
        return synchronized(requestCoordinatorMap) {
            requestCoordinatorMap[locationId] ?: DeviceRequestCoordinator(locationId, this, coroutineScope).also { newRequestCoordinator ->
                requestCoordinatorMap[locationId] = newRequestCoordinator
            }
        }
    }

    companion object {
        private val log = Logger("DeviceServiceDefault")
    }
}
