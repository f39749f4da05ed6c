/*
 * Sets up a Wi-Fi camera through one shared activator, in two phases. startActivation cancels any
 * earlier run, gets a device token, signs in and starts the activator, then returns the activation
 * code the activator resolves. observeStatus streams that activator's status only when given that
 * same code. commission later reads the camera and credentials left on the activator, subscribes
 * the camera to the Xlink cloud, commissions it into a location and room, refreshes data and
 * renames it. Throwable failures become OneAppError through errorMapper at each public method.
 */
package com.selrono.oneapp.data.commissioning.tuya

import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.commission.CommissionService
import com.zalnorel.cbygekit.services.commission.StandaloneCommissionDevice
import com.zalnorel.cbygekit.services.commission.StandaloneDeviceCommissionBuilder
import com.zalnorel.cbygekit.services.devices.camera.IPCDevice
import com.zalnorel.cbygekit.services.devices.camera.SubscribeIPCDeviceResult
import com.zalnorel.cbygekit.services.devices.camera.TuyaIpcService
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.locations.LocationService
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getOrElse
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure
import com.selrono.oneapp.data.devices.tuya.TuyaDeviceDataSource
import com.selrono.oneapp.data.extensions.toGELocationId
import com.selrono.oneapp.data.locations.tuya.TuyaLocationDataSource
import com.selrono.oneapp.data.users.tuya.TuyaUserDataSource
import com.selrono.oneapp.domain.MissingCommissioningComponent
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.UnknownError
import com.selrono.oneapp.domain.WrongDeviceActivationType
import com.selrono.oneapp.domain.commissioning.model.ActivationParameters
import com.selrono.oneapp.domain.commissioning.model.ActivationStatus
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.oneapp.domain.wifi.WifiCredentials
import com.selrono.tuyasdk.TuyaErrorMapper

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.yield

import timber.log.Timber

/**
 * Every caller of this singleton goes through the same activator, so a new startActivation cancels
 * whatever activation an earlier caller began.
 */
@Singleton
class TuyaCommissioningDataSource @Inject constructor(
    private val ipcService: TuyaIpcService,
    private val tuyaUserDataSource: TuyaUserDataSource,
    private val tuyaDeviceDataSource: TuyaDeviceDataSource,
    private val tuyaLocationDataSource: TuyaLocationDataSource,
    private val geLocationService: LocationService,
    private val geRoomService: GroupService,
    private val commissionService: CommissionService,
    private val errorMapper: TuyaErrorMapper,
    private val activator: TuyaActivator,
) {

    suspend fun commission(
        device: CommissioningDevice,
        locationId: String,
    ): Result<Device, OneAppError> {
        // Both values are read from the activator, so calling commission before activation has
        // filled them returns UnknownError.
        val ipcDevice = activator.ipcDevice
            ?: return Err(UnknownError("IPC Device is null"))
        val credentials = activator.credentials
            ?: return Err(UnknownError("credentials are null"))

        // On success the returned Device always has the camera's Tuya id and the fixed model
        // GEIndoorCamera, whatever was chosen in the flow.
        val result = runCommission(device, locationId, ipcDevice, credentials)

        return when (result) {
            is Ok -> Ok(
                Device(
                    id = TuyaDeviceId(ipcDevice.tuyaDeviceId),
                    model = DeviceModel.GEIndoorCamera,
                )
            )
            is Err -> {
                // Failures from any step of runCommission, not only the subscribe step, reach this
                // mapping and log line.
                val error = errorMapper.map(result.error)
                Timber.e("Failed to subscribe Camera: $error")
                return Err(error)
            }
        }
    }

    /**
     * Each step returns the first Err it meets, and nothing here undoes earlier steps, so a failed
     * rename still leaves the camera subscribed and commissioned.
     */
    private suspend fun runCommission(
        device: CommissioningDevice,
        locationId: String,
        ipcDevice: IPCDevice,
        credentials: WifiCredentials,
    ): Result<Unit, Throwable> {

        // Subscribe to Xlink cloud
        val subscribeResult = ipcService.subscribeDevice(ipcDevice).getOrElse { return Err(it) }
        Timber.d("Camera successfully linked to Xlink cloud deviceId=${subscribeResult.xlinkId}")

        // Commission the device
        val commissionDevice =
            constructCameraCommissionBuilder(device, locationId, subscribeResult, ipcDevice, credentials)
                .getOrElse { return Err(it) }

        // The builder carries the location, its rooms and the camera's group placement built
        // below.
        commissionService.commissionStandaloneDevice(commissionDevice)
            .onFailure { return Err(it) }

        // Locations and then the new device are fetched before the rename, which picks its target
        // by matching the device id.
        tuyaLocationDataSource.fetchAll().onFailure { return Err(it) }
        tuyaDeviceDataSource.fetch(locationId, TuyaDeviceId(ipcDevice.tuyaDeviceId)).onFailure { return Err(it) }

        // A missing name already made constructCameraCommissionBuilder return Err, and error()
        // throws instead of returning Err.
        val deviceName = device[CommissioningComponent.Name.Key]?.name ?: error("CommissioningComponent.Name is null")

        // Rename the new device to the commissioned name.
        tuyaDeviceDataSource.sendCommand(locationId, Command.Rename(deviceName)) {
            // Only the device whose id equals the camera's Tuya id receives the Rename command.
            it.id == TuyaDeviceId(ipcDevice.tuyaDeviceId)
        }.onFailure { return Err(it) }

        return Ok(Unit)
    }

    private suspend fun constructCameraCommissionBuilder(
        device: CommissioningDevice,
        locationId: String,
        subscribeIPCDeviceResult: SubscribeIPCDeviceResult,
        ipcDevice: IPCDevice,
        wifiCredentials: WifiCredentials,
    ): Result<StandaloneDeviceCommissionBuilder, Throwable> {
        // The string id is converted to the location service's id type, and that location's rooms
        // are loaded so the builder can place the camera.
        val location = geLocationService.fetch(locationId.toGELocationId()).getOrElse { return Err(it) }
        val rooms = geRoomService.fetchAllGroups(location.id).getOrElse { return Err(it) }
        val builder = StandaloneDeviceCommissionBuilder(location, rooms)

        // A missing name or room returns MissingCommissioningComponent naming the absent key.
        val deviceName = device[CommissioningComponent.Name.Key]?.name
            ?: return Err(MissingCommissioningComponent(CommissioningComponent.Name.Key))
        val deviceRoom = device[CommissioningComponent.Room.Key]
            ?: return Err(MissingCommissioningComponent(CommissioningComponent.Room.Key))

        // The fields are joined from both sources: the Tuya id and uuid from the camera, the Xlink
        // id as switchId and the MAC from the subscribe result, and the SSID from the credentials.
        val gatewayDevice = StandaloneCommissionDevice(
            id = StandaloneDeviceId(id = ipcDevice.tuyaDeviceId),
            deviceType = DeviceType.CameraTuya,
            locationId = location.id,
            switchId = subscribeIPCDeviceResult.xlinkId,
            externalUuid = ipcDevice.uuid,
            firmwareVersion = FirmwareVersion.decode(ipcDevice.firmwareVersion),
            name = deviceName,
            wifiSsid = wifiCredentials.ssid,
            wifiMac = subscribeIPCDeviceResult.mac,
        )

        // A room with an id joins its existing group, for example id "12" gives
        // GroupId(location.id, 12); a room without an id is added by its name.
        if (deviceRoom.id != null) {
            builder.addDeviceToGroup(gatewayDevice, GroupId(location.id, deviceRoom.id!!.toInt()))
        } else {
            builder.addDeviceToGroup(gatewayDevice, deviceRoom.name)
        }

        return Ok(builder)
    }

    suspend fun startActivation(
        params: ActivationParameters
    ): Result<String, OneAppError> {
        // Only WifiCamera parameters carry credentials; any other kind returns
        // WrongDeviceActivationType.
        val credentials = (params as? ActivationParameters.WifiCamera)?.credentials
            ?: return Err(WrongDeviceActivationType())

        // Stopping the previous run first keeps a stale activator from resolving the code awaited
        // below.
        activator.cancel()

        val deviceToken = ipcService.addDevice()
            .getOrElse { return Err(errorMapper.map(it)) }

        tuyaUserDataSource.signIn()
            .getOrElse { return Err(errorMapper.map(it)) }

        // yield gives other coroutines a turn and throws CancellationException here if the caller
        // was cancelled, before the activator starts.
        yield()
        activator.start(deviceToken, credentials)

        // Suspends until the activator's qrCode completes; its value is the activation code that
        // observeStatus later expects.
        return activator.qrCode.await()
            .mapError(errorMapper::map)
    }

    fun observeStatus(
        activationCode: String
    ): Flow<ActivationStatus> =
        flow {
            // This local shadows the field; an Err result (get gives null) or a code that differs
            // both throw, and catch below turns that into an ActivationStatus.Error.
            val activator = activator.qrCode.await()
                .get()
                ?.takeIf { it == activationCode }
                ?.run { activator }
                ?: throw IllegalArgumentException("Could not find activator for code $activationCode did you call startActivation?")
            // transformLatest then relays the activator's status flow, and catch maps any failure
            // into one final Error status.
            emit(activator)
        }
            .transformLatest { emitAll(it.status) }
            .catch { emit(ActivationStatus.Error(errorMapper.map(it))) }
}
