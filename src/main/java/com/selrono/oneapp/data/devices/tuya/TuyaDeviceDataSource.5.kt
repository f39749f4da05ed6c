package com.selrono.oneapp.data.devices.tuya

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupModel
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.selrono.oneapp.data.extensions.toGELocationId
import com.selrono.oneapp.data.locations.tuya.TuyaLocationDataSource
import com.selrono.oneapp.data.rooms.ge.GERoomDataSource
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.tuyasdk.common.TuyaBean
import com.selrono.tuyasdk.common.TuyaBeanBag
import com.selrono.tuyasdk.device.TuyaDeviceManager
import com.selrono.tuyasdk.device.TuyaDeviceManagerImpl
import com.selrono.tuyasdk.device.TuyaDeviceState
import com.selrono.tuyasdk.device.TuyaDpsState
import com.selrono.tuyasdk.device.mappers.TuyaDeviceMapper
import com.selrono.tuyasdk.users.TuyaUserStateProvider
import com.tuya.smart.home.sdk.TuyaHomeSdk
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

@Singleton
class TuyaDeviceDataSource @Inject constructor(
    private val locationDataSource: TuyaLocationDataSource,
    private val deviceManagerDataSource: TuyaDeviceManagerDataSource,
    internal val deviceService: DeviceService,
    private val geRoomDataSource: GERoomDataSource,
    private val mapper: TuyaDeviceMapper,
    private val deviceManagerFactory: TuyaDeviceManagerImpl.Factory,
    private val userStateProvider: TuyaUserStateProvider,
) {

    suspend fun fetch(
        locationId: String,
        predicate: (Device) -> Boolean,
    ): Result<List<Device>, OneAppError> {
        // Takes the current user state once; later login changes do not affect this call.
        val userState = userStateProvider.observeUserState().first()
        // A logged-out user gets the already registered managers; otherwise every device bean of
        // every home gets a manager, each built with the GEIndoorCamera model.
        val deviceManagers: Result<Collection<TuyaDeviceManager>, OneAppError> = if (!userState.isLoggedIn) {
            Ok(deviceManagerDataSource.deviceManagers.value.values)
        } else {
            locationDataSource.fetchAll().map { homes ->
                homes.flatMap {
                    it.value.deviceList
                }
            }.map { beans ->
                beans.map { bean ->
                    getDeviceManager(
                        id = TuyaDeviceId(bean.devId),
                        model = DeviceModel.GEIndoorCamera,
                        initialBeans = setOf(TuyaBean.Device(bean)),
                    )
                }
            }
        }

        // A failed home fetch passes through as the error; the predicate sees only mapped devices.
        return deviceManagers.map { managers ->
            // Managers without a standalone device model are skipped.
            managers.mapNotNull { tuya ->
                val deviceState = tuya.deviceState.value
                val dpsState = tuya.dpsState.value
                val beanBag = tuya.beanBag.value
                val rooms = geRoomDataSource
                    .observeRoomMap(locationId.toGELocationId())
                    .first()

                deviceService
                    .getStandaloneDevice(tuya.id.toStandaloneDeviceId())
                    ?.let { deviceModel ->
                        mapStateToDevice(deviceState, dpsState, beanBag, rooms, deviceModel)
                    }
            }
        }.map { list ->
            list.filter(predicate)
        }
    }

    internal suspend fun mapStateToDevice(
        deviceState: TuyaDeviceState,
        dpsState: TuyaDpsState,
        beanBag: TuyaBeanBag,
        rooms: Map<GroupId, GroupModel>,
        deviceModel: StandaloneDeviceModel,
    ): Device {
        // The room is null unless the device path is a group whose id appears in the room map.
        val room = (deviceModel.path as? DevicePath.Group)?.groupId?.let(rooms::get)
        return mapper.map(deviceState, dpsState, beanBag, deviceModel, room)
    }

    internal suspend fun getDeviceManager(id: TuyaDeviceId): TuyaDeviceManager? {
        return deviceManagers.value[id]
    }

    private suspend fun getDeviceManager(
        id: TuyaDeviceId,
        model: DeviceModel,
        initialBeans: Set<TuyaBean>,
    ): TuyaDeviceManager {
        // An existing manager is returned as is, so initialBeans and the SDK's DPS are applied
        // only when a manager is first created.
        val manager = deviceManagers.value[id] ?: deviceManagerFactory.create(id, model).apply {
            modifyBeanBag { beanBag ->
                beanBag.copy(beans = beanBag.beans + initialBeans)
            }

            // getDps can return null; the DPS state then keeps its initial value.
            TuyaHomeSdk.getDataInstance().getDps(id.value)?.let { dps ->
                modifyDpsState { state ->
                    state.copyWithDPS(dps)
                }
            }

            // Registering the new manager makes later lookups for the same id reuse this instance
            // instead of creating another.
            modifyDeviceManagers { managers -> managers + (id to this) }
        }
        return manager
    }

}
