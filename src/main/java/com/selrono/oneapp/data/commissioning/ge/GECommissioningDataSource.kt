/*
 * Scans for nearby uncommissioned devices over BLE, keeps the latest scan in memory and
 * commissions a chosen device into a location. Each emission from scan also stores the raw records
 * under a mutex. commission, sendCommand, getDevice and getDeviceController all look devices up in
 * that stored scan, so a device must have been emitted by scan before they can reach it.
 * Commissioning fetches the location, builds a CommissionBuilder with its rooms and subgroups,
 * adds the parent and any child outlets as elements, commissions them and then re-fetches the
 * resulting Device. Hubs are handed to GEHubCommissioningDataSource, and Wi-Fi keys must be stored
 * through storeWifiKeys before commissioning a device that needs them.
 */
package com.selrono.oneapp.data.commissioning.ge

import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.SetWifiResponseModel
import com.zalnorel.cbygekit.services.commission.CommissionBuilder
import com.zalnorel.cbygekit.services.commission.CommissionDevice
import com.zalnorel.cbygekit.services.commission.CommissionService
import com.zalnorel.cbygekit.services.devices.DeviceScanner
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.controller.DeviceController
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceRecord
import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.groups.SubgroupId
import com.zalnorel.cbygekit.services.locations.LocationModel
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.combine
import com.github.michaelbull.result.getOrElse
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.selrono.oneapp.common.extensions.reduceCompletions
import com.selrono.oneapp.data.devices.ge.DeviceClassificationToGEProductTypeMapper
import com.selrono.oneapp.data.devices.ge.GEDeviceDataSource
import com.selrono.oneapp.data.devices.ge.mappers.BulbTypeToGEHardwareLoadTypeMapper
import com.selrono.oneapp.data.devices.ge.mappers.ThermostatCommissioningDeviceToThermostatInfoMapper
import com.selrono.oneapp.data.errors.GEErrorMapper
import com.selrono.oneapp.data.extensions.toGELocationId
import com.selrono.oneapp.data.extensions.toGEType
import com.selrono.oneapp.data.locations.ge.GELocationDataSource
import com.selrono.oneapp.data.wifi.ge.GEWifiKeys
import com.selrono.oneapp.domain.CommandNotSupported
import com.selrono.oneapp.domain.ConnectToWifiFailed
import com.selrono.oneapp.domain.DeviceError
import com.selrono.oneapp.domain.DeviceNotFound
import com.selrono.oneapp.domain.MissingCommissioningComponent
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.UnsupportedDeviceType
import com.selrono.oneapp.domain.WrongDeviceDataSource
import com.selrono.oneapp.domain.commissioning.model.CommissioningCommand
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import com.selrono.oneapp.domain.devices.model.OutletPosition
import com.selrono.oneapp.domain.devices.model.isHub
import com.selrono.oneapp.domain.extensions.mapCompositeError
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * As a singleton, the stored scan and the Wi-Fi keys are shared by every caller that is injected
 * with this instance.
 */
@Singleton
class GECommissioningDataSource @Inject constructor(
    private val deviceDataSource: GEDeviceDataSource,
    private val deviceService: DeviceService,
    private val geLocationDataSource: GELocationDataSource,
    private val geRoomService: GroupService,
    private val commissionService: CommissionService,
    private val geHubCommissioningDataSource: GEHubCommissioningDataSource,
    private val deviceClassificationToGEProductTypeMapper: DeviceClassificationToGEProductTypeMapper,
    private val mapper: GEDeviceRecordToCommissioningDeviceMapper,
    private val switchLoadTypeMapper: BulbTypeToGEHardwareLoadTypeMapper,
    private val thermostatInfoMapper: ThermostatCommissioningDeviceToThermostatInfoMapper,
    private val errorMapper: GEErrorMapper
) {
    /**
     * Raw records from the most recent scan, paired with the classification the scan was filtered
     * by.
     */
    private data class ScanResult(
        val filter: DeviceClassification,
        val devices: List<DeviceRecord>
    )
    /**
     * Stays null until the first scan emission; every reader treats null as having no devices.
     */
    private var scanResult: ScanResult? = null
    /**
     * Held only while scanResult is read or replaced, never while records are mapped or commands
     * are sent.
     */
    private val mutex = Mutex()

    /**
     * Wi-Fi keys per device, written by storeWifiKeys and read while a Wi-Fi capable device is
     * being commissioned.
     */
    private val wifiKeys = ArrayMap<GEDeviceId, GEWifiKeys>()
    /**
     * A separate lock, so that storing keys never waits on scan updates.
     */
    private val wifiKeyMutex = Mutex()

    /**
     * Emits the mapped list of new BLE devices in the location whose product type matches the
     * filter, re-emitting whenever the scanner reports a new list.
     */
    fun scan(locationId: String, filter: DeviceClassification): Flow<List<CommissioningDevice>> =
        deviceService.findDevices(locationId.toGELocationId(), DeviceScanner.Filter.New, ConnectionType.BLE) {
            it.deviceType.productType == deviceClassificationToGEProductTypeMapper.map(filter)
        }
            .onEach {
                // Collects the MACs in this emission so that older records for the same devices
                // can be dropped.
                val records = ArraySet<MacAddress>()
                it.forEach { record -> records += record.mac }
                mutex.withLock {
                    // Reconstruct the scan result.
                    val result = arrayListOf<DeviceRecord>()
                    // Keeps earlier records whose MAC is absent from this emission, so devices
                    // that drop out of a later report stay addressable. For example, a stored [A,
                    // B] followed by an emission of [B', C] becomes [B', C, A].
                    scanResult?.devices?.filterTo(result) { it.mac !in records }
                    // New records go first and no MAC is stored twice, so getDevice always finds
                    // the freshest record.
                    scanResult = ScanResult(filter, it + result)
                }
            }
            .map { records ->
                records.mapNotNull {
                    // Records of unsupported types are dropped only from the emitted list; they
                    // stay in scanResult.
                    try {
                        mapper.map(it)
                    } catch (error: UnsupportedDeviceType) {
                        log.w(error, "Unsupported device type discovered")
                        null
                    }
                }
            }

    /**
     * Commissions one scanned device and returns the Device as fetched afterwards.
     */
    suspend fun commission(device: CommissioningDevice, locationId: String): Result<Device, OneAppError> {
        // Hubs are handed off entirely and skip the scan lookup below.
        if (device.classification.isHub()) {
            return geHubCommissioningDataSource.commission(device, locationId)
        }

        // Ids that belong to other data sources are rejected with WrongDeviceDataSource.
        val deviceId = device.id as? GEDeviceId ?: return Err(WrongDeviceDataSource())
        // The device must be in the latest scan; otherwise DeviceNotFound is returned without
        // passing through errorMapper.
        val deviceRecord = getDevice(deviceId).getOrElse { return Err(it) }
        // Each step runs only if the previous one succeeded, and errors from any step are passed
        // through errorMapper.
        return geLocationDataSource.fetchInternal(locationId)
            .andThen { location -> constructCommissionBuilder(device, deviceRecord, location) }
            .andThen { commissionBuilder -> commissionService.commission(commissionBuilder) }
            .andThen { deviceDataSource.fetch(locationId, deviceId) }
            .mapError { errorMapper.map(it) }
    }

    /**
     * Sends the command to every scanned device that matches the predicate, all at the same time.
     */
    suspend fun sendCommand(command: CommissioningCommand, predicate: (CommissioningDevice) -> Boolean): Result<Unit, OneAppError> {
        // Takes a snapshot so the lock is released before any mapping or network work starts.
        val scanResult = mutex.withLock {
            this.scanResult
        }
        val deviceRecords = scanResult?.devices
            ?.filter {
                try {
                    predicate(mapper.map(it))
                } catch (error: UnsupportedDeviceType) {
                    // Devices of unsupported types are skipped.
                    false
                }
            }
            ?: emptyList<DeviceRecord>()
        // Returns DeviceNotFound if no scan has run yet or no device matches.
        if (deviceRecords.isEmpty()) return Err(DeviceNotFound())
        // coroutineScope waits for every async child before it returns, so awaitAll only collects
        // results that are already complete. Each failure is wrapped in a DeviceError carrying an
        // id built from that device's MAC.
        val results = coroutineScope {
            deviceRecords.map {
                async {
                    sendCommandInternal(command, it)
                        .mapError { error -> DeviceError(GEDeviceId(it.mac.value), false, error) }
                }
            }
        }.awaitAll()
        // The per-device results are folded into a single Result, with failures gathered into a
        // composite error.
        return results.reduceCompletions().mapCompositeError()
    }

    /**
     * Finds the scanned record whose MAC equals the MAC of the converted id.
     */
    internal suspend fun getDevice(id: GEDeviceId): Result<DeviceRecord, OneAppError> {
        val scanResult = mutex.withLock {
            this.scanResult
        }
        val mac = id.toGEType().mac
        return scanResult?.devices?.find { it.mac == mac }?.let { Ok(it) } ?: Err(DeviceNotFound())
    }

    /**
     * Only Indicate is handled; every other command yields CommandNotSupported.
     */
    internal suspend fun sendCommandInternal(command: CommissioningCommand, deviceScanRecord: DeviceRecord): Result<Unit, OneAppError> {
        return when (command) {
            is CommissioningCommand.Indicate -> {
                // Element 0, the same index given to the parent when the commission builder is
                // filled.
                val id = DeviceId(deviceScanRecord.mac, 0)
                val controller = deviceService.getUncommissionedDeviceController(id, deviceScanRecord.deviceType)
                deviceDataSource.indicate(controller)
            }
            else -> Err(CommandNotSupported())
        }.mapError { errorMapper.map(it) }
    }

    /**
     * Fills a builder with the parent at element 0 and each child at its outlet's element.
     */
    private suspend fun constructCommissionBuilder(
        device: CommissioningDevice,
        deviceRecord: DeviceRecord,
        geLocation: LocationModel
    ): Result<CommissionBuilder, Throwable> {
        // Rooms and subgroups are fetched before the builder is created; a failure is returned as
        // a raw Throwable and mapped later in commission.
        val rooms = geRoomService.fetchAllGroups(geLocation.id).getOrElse { return Err(it) }
        val subgroups = geRoomService.fetchAllSubgroups(geLocation.id).getOrElse { return Err(it) }
        val commissionBuilder = CommissionBuilder(geLocation, rooms, subgroups)

        // Construct the commissioning builder for the parent devices.
        return constructCommissionBuilder(device, deviceRecord, 0, geLocation, commissionBuilder)
            .andThen {
                // Construct children devices if they exist
                (device.get(CommissioningComponent.Children.Key) as CommissioningComponent.Children?)
                    ?.devices
                    ?.map { childDevice ->
                        val outletPosition = (childDevice.get(CommissioningComponent.OutletPosition.Key) as CommissioningComponent.OutletPosition?)
                            ?.position
                            ?.let {
                                // Outlet positions map to element ids: Left is 1 and Right is 2,
                                // while the parent uses 0. A child without a position ends the
                                // whole build, because this return leaves
                                // constructCommissionBuilder from inside the inline map.
                                when (it) {
                                    OutletPosition.Left -> 1
                                    OutletPosition.Right -> 2
                                }
                            }
                            ?: return Err(MissingCommissioningComponent(CommissioningComponent.OutletPosition.Key))
                        // Every child reuses the parent's scan record and differs only in its
                        // element id and components. combine yields the first error, and a device
                        // with no children yields Ok(Unit).
                        constructCommissionBuilder(childDevice, deviceRecord, outletPosition, geLocation, commissionBuilder)
                    }
                    ?.combine()
                    ?: Ok(Unit)
            }
            .map { commissionBuilder }
    }

    /**
     * Adds the device as a single element to the commission builder.
     */
    private suspend fun constructCommissionBuilder(
        device: CommissioningDevice,
        deviceRecord: DeviceRecord,
        elementId: Int,
        geLocation: LocationModel,
        builder: CommissionBuilder
    ): Result<Unit, Throwable> {
        // Exceptions thrown by the builder or the mappers become an Err through errorMapper.
        try {
            // Every element needs a name, children included.
            val deviceName = (device.get(CommissioningComponent.Name.Key) as CommissioningComponent.Name?)?.name
                ?: return Err(MissingCommissioningComponent(CommissioningComponent.Name.Key))
            val roomComponent = device.get(CommissioningComponent.Room.Key) as CommissioningComponent.Room?
            val childComponent = device.get(CommissioningComponent.Children.Key) as CommissioningComponent.Children?

            if (roomComponent == null && (childComponent == null || childComponent.devices.isEmpty()) && device.capabilities.contains(CommissioningComponent.Room.Key)) {
                // A room is required only when the capabilities list one and the device has no
                // children, so a parent with children may leave it out.
                return Err(MissingCommissioningComponent(CommissioningComponent.Room.Key))
            }

            val subgroupComponent = device.get(CommissioningComponent.Group.Key) as CommissioningComponent.Group?
            val commissionDevice = CommissionDevice(deviceRecord, elementId = elementId, locationId = geLocation.id)
            commissionDevice.name = deviceName
            // A room id without a subgroup selects an existing group, and a room name alone names
            // a group by name. A subgroup id with a room id selects an existing subgroup. A
            // subgroup name with a room id puts the device in a subgroup of that name under the
            // existing group, and names alone go by both names.
            if (roomComponent != null) {
                if (subgroupComponent == null && roomComponent.id != null) {
                    val groupId = GroupId(geLocation.id, roomComponent.id!!.toInt())
                    builder.addDeviceToGroup(commissionDevice, groupId)
                } else if (subgroupComponent == null && roomComponent.id == null) {
                    builder.addDeviceToGroup(commissionDevice, roomComponent.name)
                } else if (subgroupComponent?.id != null && roomComponent.id != null) {
                    val groupId = GroupId(geLocation.id, roomComponent.id!!.toInt())
                    val subGroupId = SubgroupId(groupId, subgroupComponent.id!!.toInt())
                    builder.addDeviceToSubgroup(commissionDevice, subGroupId)
                } else if (subgroupComponent != null && subgroupComponent.id == null && roomComponent.id != null) {
                    val groupId = GroupId(geLocation.id, roomComponent.id!!.toInt())
                    builder.addDeviceToSubgroup(commissionDevice, groupId, subgroupComponent.name)
                } else if (subgroupComponent != null && subgroupComponent.id == null && roomComponent.id == null) {
                    builder.addDeviceToSubgroup(commissionDevice, roomComponent.name, subgroupComponent.name)
                }
            } else {
                // Without a room component the device is commissioned without any group.
                builder.addDeviceWithoutGroup(commissionDevice)
            }

            val bulbTypeComponent = device.get(CommissioningComponent.BulbType.Key) as CommissioningComponent.BulbType?
            if (bulbTypeComponent != null) {
                // The chosen bulb type sets the hardware load type of this element.
                commissionDevice.loadType = switchLoadTypeMapper.map(bulbTypeComponent.type)
            }

            if (device.capabilities.contains(CommissioningComponent.WifiCredentials.Key)) {
                // Returning inside withLock still releases the lock, because withLock unlocks in a
                // finally block.
                val wifiConfig = wifiKeyMutex.withLock {
                    wifiKeys[device.id] ?: return Err(ConnectToWifiFailed(IllegalArgumentException("Missing wifi keys")))
                }
                commissionDevice.setWifiResponseModel = SetWifiResponseModel.createConnectedServer(
                    wifiConfig.ssid,
                    wifiConfig.wifiMacAddress,
                    wifiConfig.subKey,
                    wifiConfig.accessKey,
                )
            }

            // Only thermostats get thermostat info, which is built from the device's components.
            if (device.classification == DeviceClassification.Thermostat) {
                val thermostatInfo = thermostatInfoMapper.map(device)
                commissionDevice.thermostatInfo = thermostatInfo
            }
            return Ok(Unit)
        } catch (e: Throwable) {
            // Cancellation is rethrown so that it is not turned into an error result.
            if (e is CancellationException) throw e
            return Err(errorMapper.map(e))
        }
    }

    /**
     * Builds a controller for an uncommissioned device from the scanned record's device type,
     * using the full converted id rather than element 0.
     */
    internal suspend fun getDeviceController(deviceId: GEDeviceId): Result<DeviceController, Throwable> =
        getDevice(deviceId).andThen { deviceScanRecord ->
            Ok(deviceService.getUncommissionedDeviceController(deviceId.toGEType(), deviceScanRecord.deviceType))
        }

    /**
     * Replaces any keys already stored for the device; this must happen before commission for
     * Wi-Fi capable devices.
     */
    internal suspend fun storeWifiKeys(deviceId: GEDeviceId, keys: GEWifiKeys) {
        wifiKeyMutex.withLock {
            wifiKeys[deviceId] = keys
        }
    }

    companion object {
        /**
         * A getter, so the tagged logger is fetched again on each use.
         */
        private val log get() = Timber.tag("GECommissioningDataSource")
    }
}
