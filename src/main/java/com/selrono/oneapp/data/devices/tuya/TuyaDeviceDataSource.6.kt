package com.selrono.oneapp.data.devices.tuya

import com.zalnorel.cbygekit.services.devices.DeviceFilter
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupModel
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.extensions.toGELocationId
import com.selrono.oneapp.data.locations.tuya.TuyaLocationDataSource
import com.selrono.oneapp.data.rooms.ge.GERoomDataSource
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.tuyasdk.TuyaErrorMapper
import com.selrono.tuyasdk.common.TuyaBean
import com.selrono.tuyasdk.device.TuyaDeviceManager
import com.tuya.smart.home.sdk.TuyaHomeSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import javax.inject.Singleton
import timber.log.Timber

@Singleton
internal class TuyaDeviceDataSource(
        private val locationDataSource: TuyaLocationDataSource,
        private val deviceManagerDataSource: TuyaDeviceManagerDataSource,
        private val deviceService: DeviceService,
        private val geRoomDataSource: GERoomDataSource,
        private val roomService: GroupService,
        private val errorMapper: TuyaErrorMapper,
        private val scope: CoroutineScope
) {
    companion object {
        /**
         * A getter, so the tag is applied again before every log call.
         */
        val log: Timber.Tree get() = Timber.tag("TuyaDeviceDataSource")
    }

    private suspend fun modifyDeviceManagers(
            reducer: (Map<TuyaDeviceId, TuyaDeviceManager>) -> Map<TuyaDeviceId, TuyaDeviceManager>
    ) {
        deviceManagerDataSource.modifyDeviceManagers(reducer)
    }

    // Observe

    private fun observeAll(
            locationId: String
    ): Flow<List<Device>> = deviceManagers.flatMapLatest {
        // Each change to the manager map cancels the previous inner flow and restarts it.
        observeAllInternal(locationId).map { deviceModels ->
            deviceModels.map { deviceModel -> Device(deviceModel) }
        }
    }

    /**
     * Emits nothing until both sources have emitted once. Managers whose device is absent from the
     * GE location are dropped.
     */
    internal fun observeAllInternal(
            locationId: String
    ): Flow<List<TuyaDeviceManager>> = combine(
            deviceManagers,
            deviceService
                    .observeStandaloneDevices(DeviceFilter.Location(toGELocationId(locationId)))
                    .map { deviceModelList ->
                        deviceModelList.map { deviceModel -> deviceModel.deviceId }.toSet()
                    }
    ) { deviceManagerMap, geDeviceIds ->
        // Keep only the managers whose devices are known to the location.
        deviceManagerMap
                .filterKeys { deviceId -> toStandaloneDeviceId(deviceId) in geDeviceIds }
                .values
                .toList()
    }

    private fun observeAllGeData(
            geLocationId: LocationId
    ): Flow<Pair<Map<StandaloneDeviceId, StandaloneDeviceModel>, Map<GroupId, GroupModel>>> {
        return combine(
            deviceService
                .observeStandaloneDevices(DeviceFilter.Location(geLocationId))
                .map { deviceModelList -> deviceModelList.associateBy { deviceModel -> deviceModel.deviceId } },
            geRoomDataSource.observeRoomMap(geLocationId)
        ) { deviceModels, roomModels -> deviceModels to roomModels }
    }

    // Bookkeeping

    private fun registerDeviceChangeListeners() {
        // Pairs each home snapshot with the one before it. The empty seed makes the first real
        // snapshot report every device as added. The catch only covers failures before onEach, so
        // an exception thrown in onEach still ends the collection.
        locationDataSource.homeBeans
                .map { homeBeanMap -> homeBeanMap.values }
                // Pair the current homes with the previous ones to find appeared and disappeared devices.
                .scan(Pair<Collection<TuyaBean.Home>, Collection<TuyaBean.Home>>(emptyList(), emptyList())) { (_, prev), current -> prev to current }
                .catch { exception ->
                    log.e(exception, "Unable to map home beans")
                }
                .onEach { (prevHomeBeans, homeBeans) ->
                    val prevBeanMap = prevHomeBeans.map { home -> home.value.deviceList }.flatten().map { deviceBean -> deviceBean.devId to deviceBean }.toMap()
                    // Devices are keyed by devId across all homes, so a device listed in two homes
                    // counts once, using the bean from the last home.
                    val currentDeviceIds = homeBeans.map { home -> home.value.deviceList }.flatten().map { deviceBean -> deviceBean.devId to deviceBean }.toMap()

                    // Only set differences matter here, so a device whose bean changes but keeps
                    // its id triggers neither branch.
                    val addedIds = currentDeviceIds.keys - prevBeanMap.keys
                    val removedIds = prevBeanMap.keys - currentDeviceIds.keys

                    addedIds.forEach { deviceId ->
                        log.d("Adding appeared device $deviceId")
                        // Every appeared device gets the GEIndoorCamera model, seeded with its
                        // current bean, and then gets an SDK listener.
                        getDeviceManager(
                                id = TuyaDeviceId(deviceId),
                                model = DeviceModel.GEIndoorCamera,
                                initialBeans = setOf(TuyaBean.Device(currentDeviceIds.getValue(deviceId)))
                        ).also { deviceChangeListener: TuyaDeviceManager ->
                            registerDeviceChangeListenerForHome(deviceChangeListener)
                        }
                    }
                    removedIds.forEach { deviceId ->
                        log.d("Removing disappeared device $deviceId")
                        // The manager is dropped from the map before it is looked up again for
                        // unregistering, so the lookup may return null.
                        removeDeviceManager(TuyaDeviceId(deviceId))
                        unregisterDeviceChangeListenerForHome(deviceId, getDeviceManager(TuyaDeviceId(deviceId)))
                    }
                }
                .launchIn(scope)
    }

    private suspend fun removeDevice(
        devId: String
    ): Result<Unit, OneAppError> {
        // The local manager is dropped only after the GE service confirms the delete. On failure
        // the manager stays and the error is mapped to a OneAppError.
        return deviceService.deleteStandaloneDevice(StandaloneDeviceId(devId)).fold(
                success = { _ ->
                    removeDeviceManager(TuyaDeviceId(devId))
                    Ok(Unit)
                },
                failure = { geExceptionDeleteStandaloneDeviceResult ->
                    Err(errorMapper.map(geExceptionDeleteStandaloneDeviceResult))
                }
        )
    }

    /**
     * Removing an id that is not present leaves the map unchanged.
     */
    private suspend fun removeDeviceManager(deviceId: DeviceId) = modifyDeviceManagers { deviceManagerMap ->
        deviceManagerMap.filterKeys { key -> key != deviceId }
    }

    // Device management

    private suspend fun renameDevice(
            deviceId: TuyaDeviceId,
            name: String
    ): Result<Unit, Throwable> {
        // Failures are passed through as raw Throwables and are not mapped.
        return deviceService.renameStandaloneDevice(toStandaloneDeviceId(deviceId), name).fold(
            success = { Ok(Unit) },
            failure = { exception -> Err(exception) }
        )
    }

    private suspend fun setRoom(
        locationId: String,
        deviceId: TuyaDeviceId,
        roomId: String
    ): Result<Unit, Throwable> {
        // roomId must be a decimal integer; toInt throws NumberFormatException otherwise.
        return roomService.moveStandaloneDeviceToGroup(GroupId(toGELocationId(locationId), roomId.toInt()), toStandaloneDeviceId(deviceId))
    }

    // Observers

    private fun registerDeviceChangeListenerForHome(
            deviceManager: TuyaDeviceManager
    ) {
        TuyaHomeSdk.newDeviceInstance(deviceManager.id.value)
                .registerDevListener(TuyaDeviceDataSourceDevListener())
        // Registering first means the delayed dp response reaches the new listener.
        deviceManager.requestDpDelayed()
    }

    /**
     * The SDK listener is always unregistered by devId; the pending dp request is cancelled only
     * when a manager is passed.
     */
    private fun unregisterDeviceChangeListenerForHome(devId: String, deviceManager: TuyaDeviceManager?) {
        TuyaHomeSdk.newDeviceInstance(devId).unRegisterDevListener()
        deviceManager?.cancelDpRequest()
    }
}
