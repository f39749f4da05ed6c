/*
 * Commissions a hub in three steps that share one stored hub record. sendCredentials sends Wi-Fi
 * credentials and, on success, keeps the returned record. checkConnection and commission then read
 * that record and fail with DeviceNotFound while none has been stored. commission fetches the
 * target location and its groups, builds a commission request and turns the commissioned location
 * into an app Device. Toolkit errors are converted by errorMapper on every public path.
 */
package com.selrono.oneapp.data.commissioning.ge

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onSuccess
import com.zalnorel.cbygekit.services.commission.HubCommissionService
import com.zalnorel.cbygekit.services.commission.HubDeviceCommissionBuilder
import com.zalnorel.cbygekit.services.commission.HubCommissionDevice
import com.zalnorel.cbygekit.services.commission.HubDeviceRecord
import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.locations.LocationService
import com.selrono.oneapp.common.extensions.ignoreResult
import com.selrono.oneapp.data.devices.ge.DeviceClassificationToGEProductTypeMapper
import com.selrono.oneapp.data.errors.GEErrorMapper
import com.selrono.oneapp.data.extensions.toAppType
import com.selrono.oneapp.domain.DeviceNotFound
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.wifi.WifiCredentials
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.selrono.oneapp.data.extensions.toGELocationId

@Singleton
class GEHubCommissioningDataSource @Inject constructor(
    private val geLocationService: LocationService,
    private val geRoomService: GroupService,
    private val commissioningService: HubCommissionService,
    private val classificationMapper: DeviceClassificationToGEProductTypeMapper,
    private val errorMapper: GEErrorMapper
) {

    private val mutex = Mutex()
    /**
     * Set only by a successful sendCredentials, with each success replacing the previous record,
     * and read under mutex by the other two calls; none of these methods clears it.
     */
    private var record: HubDeviceRecord? = null

    suspend fun sendCredentials(
        classification: DeviceClassification,
        credentials: WifiCredentials
    ): Result<Unit, OneAppError> {
        return commissioningService.sendCredentials(
            classificationMapper.map(classification),
            credentials.ssid,
            credentials.password
        ).onSuccess {
            // Storing under the lock keeps this write from racing the reads in checkConnection and
            // commission on this singleton.
            mutex.withLock { record = it }
        }.mapError {
            errorMapper.map(it)
        }.ignoreResult()
    }

    suspend fun checkConnection(): Result<Unit, OneAppError> {
        // The lock covers only the read; subscribeWifi runs after the lock is released.
        return mutex.withLock { this.record }
            ?.let { commissioningService.subscribeWifi(it) }
            ?.mapError { errorMapper.map(it) } ?: Err(DeviceNotFound())
    }

    suspend fun commission(
        device: CommissioningDevice,
        locationId: String
    ): Result<Device, OneAppError> {
        // This local copy shadows the field, so a sendCredentials running concurrently cannot
        // change the record used for the rest of this commission.
        val record = mutex.withLock { this.record } ?: return Err(DeviceNotFound())

        // Any failure while building the request skips commissioning, and its Throwable goes to
        // the final mapError.
        return constructCommissionBuilder(device, record, locationId).andThen {
            // Each Device field comes from the hub record and the commissioned location; for
            // location id value 12 the component holds "12".
            commissioningService.commission(it)
        }.map { location ->
            Device(
                id = record.id.toAppType(),
                model = device.model,
                Component.HubLocation(location.id.value.toString())
            )
        }.mapError { errorMapper.map(it) }
    }

    /**
     * Construct the Hub Commission Builder
     */
    private suspend fun constructCommissionBuilder(
        device: CommissioningDevice,
        record: HubDeviceRecord,
        locationId: String
    ): Result<HubDeviceCommissionBuilder, Throwable> {
        // The location is fetched again from the id string, and the room list comes from that
        // fetched location.
        return geLocationService.fetch(locationId.toGELocationId())
            .andThen { location ->
                geRoomService.fetchAllGroups(location.id).map { groups ->
                    HubCommissionDevice(record, device.get(CommissioningComponent.Name)?.name)
                        .let { HubDeviceCommissionBuilder(location, it, groups) }
                        .apply {
                            // Without a Room component the builder is left unchanged, and the name
                            // passed to HubCommissionDevice may be null.
                            device.get(CommissioningComponent.Room)?.let { room ->
                                if (room.id != null) {
                                    // A room with an id is added as an existing group of this
                                    // location.
                                    addDeviceToGroup(GroupId(
                                        locationId = location.id,
                                        value = room.id!!.toInt()
                                    ))
                                } else {
                                    // A room with only a name is added by that name.
                                    addDeviceToGroup(room.name)
                                }
                            }
                        }
                }
            }
    }
}
