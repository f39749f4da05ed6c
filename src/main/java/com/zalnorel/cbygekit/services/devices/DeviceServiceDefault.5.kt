package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DeviceRepository
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationModel
import com.zalnorel.cbygekit.services.locations.LocationServiceDefault
import com.zalnorel.cbygekit.services.locations.getMeshName
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class DeviceServiceDefault(
        private val locationService: LocationServiceDefault,
        private val deviceRepository: DeviceRepository,
        private val commissioningDeviceStorage: CommissioningDeviceStorage
): DeviceService, DeviceStateManagerProvider {

    private companion object {
        val log = Logger.with(DeviceServiceDefault::class)
        /**
         * A getter rather than a stored value, so sdkConfig.traceServices is read again on every
         * trace call.
         */
        val trace: Logger get() = log.flag(GEManager.sdkConfig.traceServices)
    }

    suspend fun getDeviceMeshName(deviceMac: MacAddress, commissionedOnly: Boolean): String? {
        val model = getDeviceLocation(deviceMac, commissionedOnly)
        return model?.getMeshName()
    }

    /**
     * Lookup order is commissioned device record, then assigned address, then commissioning
     * storage. The first non-null location wins.
     */
    suspend fun getDeviceLocationId(deviceId: DeviceId, commissionedOnly: Boolean): LocationId? {
        deviceRepository.get(deviceId)?.let {
            return it.path.locationId
        }

        // Only a device already in the repository counts as commissioned.
        if (commissionedOnly) {
            return null
        }

        // Fall back to the location of the assigned address
        getAddressAssignment(deviceId.mac)?.let {
            return it.locationId
        }

        // Fall back to commissioning device location
        commissioningDeviceStorage.getCommissioningDevice(deviceId.mac)?.let {
            return it.locationId
        }

        return null
    }

    suspend fun getDeviceLocation(deviceId: DeviceId, commissionedOnly: Boolean): LocationModel? {
        getDeviceLocationId(deviceId, commissionedOnly)?.let {
            return locationService.getLocation(it)
        }
        return null
    }

    fun observeDeviceLocationId(deviceId: DeviceId, commissionedOnly: Boolean): Flow<LocationId?> {
        if (commissionedOnly) {
            return deviceRepository.observe(deviceId = deviceId)
                .map {
                    it?.path?.locationId
                }
                .distinctUntilChanged()
        }

        // combine emits nothing until both flows have emitted once. Unlike getDeviceLocationId,
        // commissioning storage is not consulted here.
        return combine(
            observeAddressAssignment(deviceId.mac),
            deviceRepository.observe(deviceId = deviceId)
        ) { assignment, device ->
            device?.let {
                return@combine it.path.locationId
            }
            assignment?.let {
                return@combine it.locationId
            }
            null
        }.distinctUntilChanged()
    }

    fun observeDeviceLocation(deviceId: DeviceId, commissionedOnly: Boolean): Flow<LocationModel?> {
        // flatMapLatest cancels the observation of the previous location whenever the id changes.
        // A null id emits a single null.
        return observeDeviceLocationId(deviceId, commissionedOnly).flatMapLatest {
            if (it == null) {
                flowOf(null)
            } else {
                locationService.observeLocation(it)
            }
        }
    }

    fun observeDeviceMeshName(deviceMac: MacAddress, commissionedOnly: Boolean): Flow<String?> {
        return observeDeviceLocation(deviceMac, commissionedOnly).map {
            it?.getMeshName()
        }.distinctUntilChanged()
    }

    override suspend fun fetchDevice(deviceId: DeviceId): Result<DeviceModel, GEError> {
        // Locations are refreshed first; the device is then read from the local repository. A
        // fetch error is passed through unchanged.
        val fetched = locationService.fetch().map {
            deviceRepository.get(deviceId)
        }
        // A missing device is reported as an error
        val result: Result<DeviceModel, GEError> = when (fetched) {
            is Ok -> if (fetched.value != null) {
                Ok(fetched.value!!)
            } else {
                Err(GEError(GEErrorCode.DeviceDoesNotExist))
            }
            is Err -> fetched
        }
        trace.d {
            "fetch(deviceId=${deviceId.mac}) -> ${result.trace}"
        }
        return result
    }

    override suspend fun fetchDevices(filter: DeviceFilter): Result<List<DeviceModel>, GEError> {
        // First ensure the locations are up to date
        val locationFetchResult: Result<Any?, GEError> = when(filter) {
            DeviceFilter.All -> {
                locationService.fetch()
            }
            is DeviceFilter.HasLocationId -> {
                // Only the filtered location is refreshed, not every location.
                locationService.fetch(locationId = (filter as DeviceFilter.HasLocationId).locationId)
            }
            else -> throw IllegalArgumentException("Unexpected value: $filter")
        }
        val result = locationFetchResult.map {
            deviceRepository.get(filter)
        }
        trace.d {
            "fetch(filter=$filter) -> ${result.trace}"
        }
        return result
    }

    override fun observeDevices(filter: DeviceFilter): Flow<List<DeviceModel>> {
        // Reads the local repository only and does not trigger a fetch.
        return deviceRepository.observe(filter)
            .onEach {
                trace.d {
                    "observe(filter=$filter) -> $it"
                }
            }
    }

    override suspend fun getDevices(filter: DeviceFilter): List<DeviceModel> {
        val devices = deviceRepository.get(filter)

        trace.d {
            "get(filter=$filter) -> $devices"
        }
        return devices
    }

    override suspend fun getDevice(locationId: LocationId, meshAddress: MeshAddress): DeviceModel? {
        val device = deviceRepository.get(locationId, meshAddress)

        trace.d {
            "get(meshAddress=$meshAddress) -> $device"
        }
        return device
    }
}
