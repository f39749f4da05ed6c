/*
 * Joins Tuya device managers with the GE standalone-device and room services to build domain
 * Device objects, run commands on them and follow devices as they appear and disappear. The
 * managers live in a shared StateFlow owned by TuyaDeviceManagerDataSource: reads take a snapshot
 * through deviceManagers.value, and every change goes through modifyDeviceManagers. fetch is the
 * central path. When the user is logged in it gets or creates a manager for each device bean in
 * the Tuya homes; when logged out it uses the existing managers. Each manager is then turned into
 * a Device through its GE model and room. sendCommand and the observe variants build on fetch. At
 * construction, coroutines on a Main-dispatcher scope start watching home beans, which adds and
 * removes managers and Tuya listeners, and watching the user state, which clears managers on
 * logout.
 */
package com.selrono.oneapp.data.devices.tuya

import android.content.Context
import androidx.collection.ArraySet
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.fold
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getOrElse
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.common.extensions.ignoreResult
import com.selrono.oneapp.common.extensions.reduceCompletions
import com.selrono.oneapp.data.extensions.toGELocationId
import com.selrono.oneapp.data.locations.tuya.TuyaLocationDataSource
import com.selrono.oneapp.data.rooms.ge.GERoomDataSource
import com.selrono.oneapp.domain.CommandNotSupported
import com.selrono.oneapp.domain.DeviceNotFound
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.WrongDeviceDataSource
import com.selrono.oneapp.domain.devices.camera.SdCardRecordMode
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.ComponentKey
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.oneapp.domain.extensions.mapCompositeError
import com.selrono.oneapp.domain.file.shared.SharedFileType
import com.selrono.oneapp.domain.file.shared.SharedFilesRepository
import com.selrono.tuyasdk.FileError
import com.selrono.tuyasdk.TuyaError
import com.selrono.tuyasdk.TuyaErrorMapper
import com.selrono.tuyasdk.common.TuyaBean
import com.selrono.tuyasdk.common.TuyaBeanBag
import com.selrono.tuyasdk.device.TuyaClipCameraData
import com.selrono.tuyasdk.device.TuyaDeviceManager
import com.selrono.tuyasdk.device.TuyaDeviceManagerImpl
import com.selrono.tuyasdk.device.TuyaDeviceState
import com.selrono.tuyasdk.device.TuyaDps
import com.selrono.tuyasdk.device.TuyaDpsRegistry
import com.selrono.tuyasdk.device.TuyaDpsState
import com.selrono.tuyasdk.device.TuyaPreviewCameraData
import com.selrono.tuyasdk.device.mappers.ClipToTuyaPlaybackClipMapper
import com.selrono.tuyasdk.device.mappers.TuyaDeviceMapper
import com.selrono.tuyasdk.recording.RecordingsHolder
import com.selrono.tuyasdk.users.TuyaUserStateProvider
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IDevListener
import com.zalnorel.cbygekit.services.devices.DeviceFilter
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupModel
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.locations.LocationId
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A single instance owns the shared scope and the Tuya listeners, so the watchers started in init
 * run only once.
 */
@Singleton
class TuyaDeviceDataSource @Inject constructor(
    private val locationDataSource: TuyaLocationDataSource,
    private val deviceManagerDataSource: TuyaDeviceManagerDataSource,
    internal val componentsDataSource: TuyaDeviceComponentsDataSource,
    internal val deviceService: DeviceService,
    private val geRoomDataSource: GERoomDataSource,
    private val roomService: GroupService,
    private val mapper: TuyaDeviceMapper,
    internal val errorMapper: TuyaErrorMapper,
    private val clipToTuyaClipMapper: ClipToTuyaPlaybackClipMapper,
    private val deviceManagerFactory: TuyaDeviceManagerImpl.Factory,
    @ApplicationContext private val context: Context,
    private val sharedFilesRepository: SharedFilesRepository,
    private val recordingsHolder: RecordingsHolder,
    private val userStateProvider: TuyaUserStateProvider
) {

    /**
     * Delegates to the manager data source's StateFlow. Code here reads .value snapshots and never
     * assigns to it directly; changes are made through modifyDeviceManagers.
     */
    internal val deviceManagers: StateFlow<Map<TuyaDeviceId, TuyaDeviceManager>>
        get() = deviceManagerDataSource.deviceManagers

    /**
     * Every watcher launched in init and every Tuya listener callback runs in this Main-dispatcher
     * scope, so they all run on the main thread.
     */
    val scope = CoroutineScope(Dispatchers.Main)

    init {
        // Starts the home-bean watcher that creates and removes managers; it runs independently of
        // the logout watcher below.
        registerDeviceChangeListeners()

        // Drops every device manager once the user is logged out.
        userStateProvider.observeUserState().onEach {
            if (it.isLoggedIn.not()) {
                // The key set comes from a single snapshot of the map. Each removal publishes a
                // new filtered map, so the iteration here is not disturbed.
                deviceManagers.value.keys.forEach { id ->
                    removeDeviceManager(id)
                }
            }
        }.launchIn(scope)
    }

    companion object {
        /**
         * Builds a Tree tagged "TuyaDeviceDataSource" on each access; the helper classes in this
         * package also log through it.
         */
        val log: Timber.Tree get() = Timber.tag("TuyaDeviceDataSource")
    }

    /**
     * Runs one command on every device that matches the predicate. fetch supplies the matching
     * Devices, whose ids select managers from the current snapshot. Devices without a manager are
     * dropped. The when block makes one Result per manager, reduceCompletions combines them,
     * mapError runs each collected error through errorMapper, and mapCompositeError produces the
     * final OneAppError. Example: fetch matches A and B but only A has a manager, so the command
     * runs once, on A. If fetch fails, that error is returned unchanged.
     */
    suspend fun sendCommand(
        locationId: String,
        command: Command,
        predicate: (Device) -> Boolean
    ): Result<Unit, OneAppError> {
        return fetch(locationId, predicate)
            .map { devices ->
                val ids = devices.mapTo(HashSet(), Device::id)
                // This return leaves sendCommand itself, because the lambda is inlined, so
                // DeviceNotFound is returned before any command runs.
                deviceManagers.value.filterKeys { it in ids }.values.toList().ifEmpty { return Err(DeviceNotFound()) }
            }
            .getOrElse { return Err(it) }
            .let {
                when (command) {
                    is Command.StartCameraPreview -> {
                        // The cast is checked once, before any manager is touched. Preview data
                        // from another data source yields WrongDeviceDataSource instead of a
                        // partial start.
                        val previewCameraData = command.previewCameraData as? TuyaPreviewCameraData ?: return Err(WrongDeviceDataSource())
                        it.map { manager ->
                            manager.controller.startPreview(command.quality, previewCameraData)
                        }
                    }

                    is Command.StopCameraPreview -> {
                        val previewCameraData = command.previewCameraData as? TuyaPreviewCameraData ?: return Err(WrongDeviceDataSource())
                        it.map { manager ->
                            manager.controller.stopPreview(previewCameraData)
                        }
                    }

                    is Command.SetCameraPrivateMode -> {
                        // Each Dps-setting command publishes a one-element array to every selected
                        // manager; these results are combined like every other branch.
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.PrivateMode(command.enabled)
                                )
                            )
                        }
                    }

                    is Command.SetCameraMuteLive -> {
                        it.map { manager ->
                            manager.controller.mute(command.enabled)
                        }
                    }

                    is Command.SetCameraMuteRecording -> {
                        it.map { manager ->
                            manager.playbackManager.mute(command.enabled)
                        }
                    }

                    is Command.SetTalkToCamera -> {
                        // Muting is attempted only if talking succeeds, and it is set to the
                        // opposite of talk. Example: enabled = true starts talk, then sets mute to
                        // false.
                        it.map { manager ->
                            manager.controller.talkToCamera(command.enabled).andThen {
                                // Set the live mute opposite to the talk state
                                manager.controller.mute(!command.enabled)
                            }
                        }
                    }

                    is Command.TakeCameraSnapshot -> {
                        it.map { manager ->
                            takeSnapshot(manager)
                        }
                    }

                    is Command.SetCameraLocalRecording -> {
                        it.map { manager ->
                            if (command.enabled) {
                                // Starting registers the recording folder; stopping reads the
                                // folder back, exports its video and deletes it.
                                startRecording(manager)
                            } else {
                                stopRecording(manager)
                            }
                        }
                    }

                    is Command.SetCameraLiveVideoQuality -> {
                        it.map { manager ->
                            manager.controller.setQuality(command.quality)
                        }
                    }

                    is Command.PlayCameraClip -> {
                        // command.data is the same for every manager, so either every manager
                        // plays or the first one makes sendCommand return WrongDeviceDataSource
                        // before any clip starts.
                        it.map { manager ->
                            (command.data as? TuyaClipCameraData)?.let { tuyaClipData ->
                                manager.playbackManager.playClip(tuyaClipData.monitor, clipToTuyaClipMapper.map(command.clip), command.startTimeSec)
                            } ?: return Err(WrongDeviceDataSource())
                        }
                    }

                    is Command.PauseCameraPlayback -> {
                        it.map { manager ->
                            manager.playbackManager.pause(clipToTuyaClipMapper.map(command.clip), command.currentTimestamp)
                        }
                    }

                    is Command.PauseCameraPlaybackWithTimestamp -> {
                        // Same cast rule as PlayCameraClip: a non-Tuya data object ends the whole
                        // call with WrongDeviceDataSource.
                        it.map { manager ->
                            (command.data as? TuyaClipCameraData)?.let { tuyaClipData ->
                                manager.playbackManager.pauseWithTimestamp(tuyaClipData.monitor, clipToTuyaClipMapper.map(command.clip), command.currentTimestamp)
                            } ?: return Err(WrongDeviceDataSource())
                        }
                    }

                    is Command.ResumeCameraPlayback -> {
                        it.map { manager ->
                            manager.playbackManager.resume(clipToTuyaClipMapper.map(command.clip), command.currentTimestamp)
                        }
                    }

                    is Command.StopCameraClip -> {
                        it.map { manager ->
                            manager.playbackManager.stop(clipToTuyaClipMapper.map(command.clip))
                        }
                    }

                    is Command.DeleteCameraClip -> {
                        it.map { manager ->
                            manager.playbackManager.deleteClip(clipToTuyaClipMapper.map(command.clip))
                        }
                    }

                    is Command.Delete -> {
                        // Reads the user state once per manager. A logged-in user deletes through
                        // the Tuya API; otherwise removeDevice deletes the GE standalone device
                        // and drops the manager.
                        it.map { manager ->
                            val userState = userStateProvider.observeUserState().first()
                            if (userState.isLoggedIn) {
                                manager.api.deleteDevice()
                            } else {
                                removeDevice(manager.id.value)
                            }
                        }
                    }

                    is Command.Rename -> {
                        // The Tuya rename runs first. The GE name is updated only if it succeeds,
                        // so a Tuya failure leaves both names unchanged.
                        it.map { manager ->
                            manager.api.renameDevice(command.newName).andThen {
                                renameDevice(manager.id, command.newName)
                            }
                        }
                    }

                    is Command.SetRoom -> {
                        // Moves the GE standalone device into the room; setRoom parses roomId as
                        // an integer group number.
                        it.map { manager ->
                            setRoom(locationId, manager.id, command.roomId)
                        }
                    }

                    is Command.ResetCameraStream -> {
                        it.map { manager ->
                            manager.connectionManager.reset()
                            // reset returns no Result, so success is reported unconditionally.
                            Ok(Unit)
                        }
                    }

                    is Command.SetCameraStatusLED -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.StatusLed(command.enabled)
                                )
                            )
                        }
                    }

                    is Command.SetCameraFlipVideo -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.FlipVideo(command.enabled)
                                )
                            )
                        }
                    }

                    is Command.SetCameraTimeWatermark -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.TimestampWatermark(command.enabled)
                                )
                            )
                        }
                    }

                    is Command.SetCameraRecordAudio -> {
                        // The flag is inverted because the data point mutes audio: enabled = true
                        // publishes MuteAudioRecord(false).
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.MuteAudioRecord(!command.enabled)
                                )
                            )
                        }
                    }

                    is Command.SetCameraIrNightVision -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.IrNightVision(command.irNightVision)
                                )
                            )
                        }
                    }

                    is Command.SetExternalStorageEnabled -> {
                        // Both data points go out in one publish, so any change to storage also
                        // sets the recording mode to ByEvent.
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.RecordToSdCard(command.enabled),
                                    TuyaDps.RecordToSdCardMode(mode = SdCardRecordMode.ByEvent)
                                )
                            )
                        }
                    }

                    is Command.FormatExternalStorage -> {
                        // The local DPS state is changed only after the format publish succeeds,
                        // so a failed publish leaves the shown state untouched.
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.SdCardFormat(true)
                                )
                            ).onSuccess {
                                // Immediately mark card as formatting
                                manager.modifyDpsState(SdCardFormatStateUpdate)
                            }
                        }
                    }

                    is Command.RefreshExternalStorageInfo -> {
                        // Requests fresh values for every card-info data point id at once by
                        // spreading the registry set into the vararg.
                        it.map { manager ->
                            manager.api.requestDpUpdate(
                                *TuyaDpsRegistry.cardInfoDpIds.toTypedArray()
                            )
                        }
                    }

                    is Command.SetCameraPeopleDetectionEnabled -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.PeopleDetectionFilterEnabled(command.enabled)
                                )
                            )
                        }
                    }

                    is Command.SetCameraMotionDetectionEnabled -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.MotionDetectionEnabled(command.enabled)
                                )
                            )
                        }
                    }

                    is Command.SetCameraMotionDetectionSensitivity -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.MotionDetectionSensitivity(command.level)
                                )
                            )
                        }
                    }

                    is Command.SetCameraMotionZoneEnabled -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.MotionZoneEnabled(command.enabled)
                                )
                            )
                        }
                    }

                    is Command.SetCameraMotionZone -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.MotionZone(command.zone)
                                )
                            )
                        }
                    }

                    is Command.SetCameraNoiseDetectionEnabled -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.NoiseDetectionEnabled(command.enabled)
                                )
                            )
                        }
                    }

                    is Command.SetCameraNoiseDetectionSensitivity -> {
                        it.map { manager ->
                            manager.api.publishDps(
                                arrayOf(
                                    TuyaDps.NoiseDetectionSensitivity(command.level)
                                )
                            )
                        }
                    }

                    is Command.CheckCloudStorage -> {
                        // Only whether credentials could be fetched matters; the credentials are
                        // dropped and success becomes Unit.
                        it.map { manager ->
                            manager.api.fetchCloudPlaybackCredentials().ignoreResult()
                        }
                    }

                    is Command.CreateDetectionSchedule -> {
                        // Schedule commands go to the manager's timer controller;
                        // RefreshDetectionSchedule only triggers getTimers and reports its
                        // completion.
                        it.map { manager ->
                            manager.timerController.createTimer(
                                command.startTime,
                                command.endTime,
                                command.activeDays,
                                command.disabledEvents,
                                command.enabled,
                            )
                        }
                    }

                    is Command.RefreshDetectionSchedule -> {
                        it.map { manager ->
                            manager.timerController.getTimers()
                        }
                    }

                    is Command.UpdateDetectionSchedule -> {
                        it.map { manager ->
                            manager.timerController.updateTimer(
                                command.scheduleId,
                                command.startTime,
                                command.endTime,
                                command.activeDays,
                                command.disabledEvents,
                                command.enabled,
                            )
                        }
                    }

                    is Command.DeleteDetectionSchedule -> {
                        it.map { manager ->
                            manager.timerController.deleteTimer(command.scheduleId)
                        }
                    }

                    is Command.ToggleNotifications -> {
                        it.map { manager ->
                            manager.notificationController.toggleNotifications(command.enabled)
                        }
                    }

                    else -> return Err(CommandNotSupported())
                }.reduceCompletions()
            }.mapError { it.map(errorMapper::map) }.mapCompositeError()
    }

    /**
     * Watches one device but delays a first empty result by timeoutMillis so a device still
     * loading is not reported missing at once. transformLatest cancels the delay when a newer list
     * arrives. Example: with a timeout of 5000, an empty list at 0 ms followed by [D] at 1000 ms
     * emits only D; with no later list, null is emitted at 5000 ms. Any upstream exception is
     * caught and turned into one final null emission.
     */
    fun observe(locationId: String, deviceId: TuyaDeviceId, componentKeys: Set<ComponentKey<*>>, timeoutMillis: Long): Flow<Device?> {
        return observe(locationId, componentKeys) { device -> device.id == deviceId }
            .withIndex()
            .transformLatest { (index, devices) ->
                // Hold back an initial empty list so a device that is still loading is not reported missing
                if (index == 0 && devices.isEmpty()) {
                    delay(timeoutMillis)
                }
                // Only the first emission is delayed; later empty lists pass through at once as
                // null.
                emit(devices)
            }
            .map<List<Device>, Result<Device?, Throwable>> { devices -> Ok(devices.firstOrNull()) }
            .catch { emit(Err(it)) }
            .map { result -> result.get() }
    }

    fun observe(locationId: String, deviceId: TuyaDeviceId, componentKeys: Set<ComponentKey<*>>): Flow<Device?> {
        // Unlike the timeout variant, an empty first result is emitted at once as null.
        return observe(locationId, componentKeys) { device -> device.id == deviceId }
            .map { it.firstOrNull() }
    }

    fun observe(locationId: String, componentKeys: Set<ComponentKey<*>>, predicate: (Device) -> Boolean): Flow<List<Device>> {
        // The Unit seed puts the fetch off until collection and runs it once per collector. The
        // device list is fixed at that moment; only component values keep updating afterwards.
        return flow { emit(Unit) }
            .flatMapLatest {
                // A failed fetch is treated as no devices, so the flow keeps emitting an empty
                // list instead of failing.
                val devices = fetch(locationId, predicate).get().orEmpty()
                // Registers component tracking under the location id before subscribing, so
                // components for these devices can start arriving.
                devices.forEach { device -> trackComponents(locationId, device, componentKeys) }
                componentsDataSource.deviceComponents
                    .map { components -> combineDevicesWithComponents(devices, components) }
            }
    }

    internal suspend fun trackComponents(trackingId: String, device: Device, componentKeys: Set<ComponentKey<*>>) {
        // Only keys the device lists among its capabilities are tracked. A non-Tuya device id
        // throws WrongDeviceDataSource through requireTuya.
        componentsDataSource.trackComponents(
            trackingId, device.id.requireTuya(),
            componentKeys.filterTo(ArraySet()) { device.capabilities.contains(it) }
        )
    }

    /**
     * Keeps the device order. Devices with no entry in the component map get an empty component
     * list.
     */
    internal fun combineDevicesWithComponents(devices: List<Device>, deviceComponents: Map<DeviceId, Set<Component>>): List<Device> {
        return devices.map { device ->
            combineDeviceWithComponents(device, deviceComponents)
        }
    }

    private fun combineDeviceWithComponents(device: Device, deviceComponents: Map<DeviceId, Set<Component>>): Device {
        // Drops components whose key the device does not support, so stale or foreign components
        // never reach the Device.
        return deviceComponents.getOrDefault(device.id, emptySet()).filter { component -> device.supportsAll(component.key) }
            .let { components -> device.update(components.toMutableList()) }
    }

    suspend fun fetch(locationId: String, deviceId: TuyaDeviceId): Result<Device, OneAppError> {
        // Returns the first device with the given id, DeviceNotFound if none matches, or the fetch
        // error unchanged.
        return when (val result = fetch(locationId) { device -> device.id == deviceId }) {
            is Ok -> result.value.firstOrNull()?.let { Ok(it) } ?: Err(DeviceNotFound())
            is Err -> result
        }
    }

    suspend fun getLocationIdForDevice(deviceId: TuyaDeviceId): String? {
        // Null when the GE service has no standalone device for this id; otherwise the location id
        // of the device's path as a string.
        return deviceService.getStandaloneDevice(deviceId.toStandaloneDeviceId())?.path?.locationId?.value?.toString()
    }

    suspend fun fetch(
        locationId: String,
        predicate: (Device) -> Boolean,
    ): Result<List<Device>, OneAppError> {
        // Reads the current user state once. Logged out, only existing managers are used and no
        // homes are fetched; logged in, every device in every Tuya home gets a manager, created if
        // missing, with the GEIndoorCamera model.
        val userState = userStateProvider.observeUserState().first()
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

        // Each manager is combined with its GE model and room. Managers that GE does not know are
        // skipped, and the predicate is applied only after every Device is built.
        return deviceManagers.map { managers ->
            // Managers without a standalone device model are skipped.
            managers.mapNotNull { tuya ->
                val deviceState = tuya.deviceState.value
                val dpsState = tuya.dpsState.value
                val beanBag = tuya.beanBag.value
                // The room map is read again for every manager, as the first value of the
                // location's room flow.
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
        // A room is attached only when the device path is a Group whose id is in the room map;
        // otherwise it is null.
        val room = (deviceModel.path as? DevicePath.Group)?.groupId?.let(rooms::get)
        return mapper.map(deviceState, dpsState, beanBag, deviceModel, room)
    }

    internal suspend fun getDeviceManager(id: TuyaDeviceId): TuyaDeviceManager? {
        // Lookup only: unlike the private overload, this never creates a manager.
        return deviceManagers.value[id]
    }

    private suspend fun getDeviceManager(
        id: TuyaDeviceId,
        model: DeviceModel,
        initialBeans: Set<TuyaBean>,
    ): TuyaDeviceManager {
        // Get-or-create. An existing manager is returned as is and initialBeans are ignored. A new
        // one is seeded with the beans and, if the Tuya SDK has cached DPS for the id, with that
        // state. It is then added to the shared map, so later lookups find it.
        val manager = deviceManagers.value[id] ?: deviceManagerFactory.create(id, model).apply {
            modifyBeanBag(InitialBeansUpdate(initialBeans))

            TuyaHomeSdk.getDataInstance().getDps(id.value)?.let { dps ->
                modifyDpsState(DpsStateUpdate(dps))
            }

            modifyDeviceManagers { managers -> managers + (id to this) }
        }
        return manager
    }

    private suspend fun modifyDeviceManagers(
            reducer: (Map<TuyaDeviceId, TuyaDeviceManager>) -> Map<TuyaDeviceId, TuyaDeviceManager>
    ) {
        // Every change to the manager map goes through this reducer call, which is handed to
        // TuyaDeviceManagerDataSource.
        deviceManagerDataSource.modifyDeviceManagers(reducer)
    }

    // Observe

    internal fun observeAll(
            locationId: String
    ): Flow<List<Device>> = deviceManagers.flatMapLatest { managers ->
        observeAllGeData(locationId.toGELocationId()).transformLatest { geData ->
            CombineManagersTransform(managers, this@TuyaDeviceDataSource)(this, geData)
        }
    }

    /**
     * Emits the managers whose ids match a GE standalone device in the location, again whenever
     * either the manager map or the GE device list changes. Example: managers {a, b} with GE ids
     * {a} emit [a].
     */
    internal fun observeAllInternal(
            locationId: String
    ): Flow<List<TuyaDeviceManager>> = combine(
            deviceManagers,
            deviceService
                    .observeStandaloneDevices(DeviceFilter.Location(locationId.toGELocationId()))
                    .map { deviceModelList ->
                        deviceModelList.map { deviceModel -> deviceModel.id }.toSet()
                    }
    ) { deviceManagerMap, geDeviceIds ->
        // Keep only the managers whose devices are known to the location.
        deviceManagerMap
                .filterKeys { deviceId -> deviceId.toStandaloneDeviceId() in geDeviceIds }
                .values
                .toList()
    }

    internal fun observeAllGeData(
            geLocationId: LocationId
    ): Flow<Pair<Map<StandaloneDeviceId, StandaloneDeviceModel>, Map<GroupId, GroupModel>>> {
        // Emits the latest GE device map, keyed by id, together with the latest room map, once
        // both sources have emitted and again on each change.
        return combine(
            deviceService
                .observeStandaloneDevices(DeviceFilter.Location(geLocationId))
                .map { deviceModelList -> deviceModelList.associateBy { deviceModel -> deviceModel.id } },
            geRoomDataSource.observeRoomMap(geLocationId)
        ) { deviceModels, roomModels -> deviceModels to roomModels }
    }

    // Bookkeeping

    private fun registerDeviceChangeListeners() {
        // scan first emits its empty seed pair, which adds or removes nothing. Each later emission
        // pairs the previous homes with the current ones, so on the first real emission every
        // device counts as added. The catch sits before onEach, so an upstream error is logged and
        // the watching stops.
        locationDataSource.homeBeans
                .map { homeBeanMap -> homeBeanMap.values }
                // Pair the current homes with the previous ones to find appeared and disappeared devices.
                .scan(Pair<Collection<TuyaBean.Home>, Collection<TuyaBean.Home>>(emptyList(), emptyList())) { (_, prev), current -> prev to current }
                .catch { exception ->
                    log.e(exception, "Unable to map home beans")
                }
                .onEach { (prevHomeBeans, homeBeans) ->
                    val prevBeanMap = prevHomeBeans.map { home -> home.value.deviceList }.flatten().map { deviceBean -> deviceBean.devId to deviceBean }.toMap()
                    // Maps device id to bean across all homes. If an id appears in more than one
                    // home, toMap keeps the last bean.
                    val currentDeviceIds = homeBeans.map { home -> home.value.deviceList }.flatten().map { deviceBean -> deviceBean.devId to deviceBean }.toMap()

                    // Example: previous ids {a, b} and current ids {b, c} give added {c} and
                    // removed {a}.
                    val addedIds = currentDeviceIds.keys - prevBeanMap.keys
                    val removedIds = prevBeanMap.keys - currentDeviceIds.keys

                    addedIds.forEach { deviceId ->
                        log.d("Adding appeared device $deviceId")
                        // Reuses an existing manager if one exists, then registers the Tuya SDK
                        // listener for the device and asks for a delayed DP update.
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
                        // The manager leaves the shared map first; then the SDK listener for that
                        // id is unregistered.
                        removeDeviceManager(TuyaDeviceId(deviceId))
                        unregisterDeviceChangeListenerForHome(deviceId, getDeviceManager(TuyaDeviceId(deviceId)))
                    }
                }
                .launchIn(scope)
    }

    internal suspend fun removeDevice(
        devId: String
    ): Result<Unit, OneAppError> {
        // The GE standalone device is deleted first. The manager is dropped only on success; a
        // failure is returned through errorMapper and leaves the manager in place.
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
     * Publishes a new map without the id; an id that is not present leaves the content unchanged.
     */
    private suspend fun removeDeviceManager(deviceId: DeviceId) = modifyDeviceManagers { deviceManagerMap ->
        deviceManagerMap.filterKeys { key -> key != deviceId }
    }

    // Device management

    private suspend fun renameDevice(
            deviceId: TuyaDeviceId,
            name: String
    ): Result<Unit, Throwable> {
        // Renames the GE standalone device and turns the service result into Unit or the failure.
        return deviceService.renameStandaloneDevice(deviceId.toStandaloneDeviceId(), name).fold(
            success = { Ok(Unit) },
            failure = { exception -> Err(exception) }
        )
    }

    private suspend fun setRoom(
        locationId: String,
        deviceId: TuyaDeviceId,
        roomId: String
    ): Result<Unit, Throwable> {
        // roomId must be a decimal integer string: toInt throws NumberFormatException instead of
        // returning an Err.
        return roomService.moveStandaloneDeviceToGroup(GroupId(locationId.toGELocationId(), roomId.toInt()), deviceId.toStandaloneDeviceId())
    }

    // Observers

    private fun registerDeviceChangeListenerForHome(
            deviceManager: TuyaDeviceManager
    ) {
        // Registers a fresh listener on a new SDK device instance for this id, then asks the
        // manager for a delayed DP request.
        TuyaHomeSdk.newDeviceInstance(deviceManager.id.value)
                .registerDevListener(TuyaDeviceDataSourceDevListener())
        deviceManager.requestDpDelayed()
    }

    private fun unregisterDeviceChangeListenerForHome(devId: String, deviceManager: TuyaDeviceManager?) {
        // Removes the SDK listener for the id, and cancels the manager's DP request when a manager
        // is passed in.
        TuyaHomeSdk.newDeviceInstance(devId).unRegisterDevListener()
        deviceManager?.cancelDpRequest()
    }

    suspend fun fetchDeviceById(devId: String) {
        // Does nothing unless the SDK has a cached bean for the id and a manager exists; otherwise
        // the manager's bean bag is updated with that bean.
        TuyaHomeSdk.getDataInstance().getDeviceBean(devId)?.let { device ->
            val manager = getDeviceManager(TuyaDeviceId(devId)) ?: return
            manager.modifyBeanBag(DeviceBeanUpdate(bean = device))
        }
    }

    private suspend fun takeSnapshot(
        deviceManager: TuyaDeviceManager
    ): Result<Unit, Throwable> {
        // A failed capture is returned as its error with the value type changed to Unit.
        val path = when (val snapshot = deviceManager.controller.takeSnapshot(context)) {
            is Ok -> snapshot.value
            is Err -> return snapshot.ignoreResult()
        }

        val file = File(path)
        // Names the copy snapshot_<millis>.jpg, so repeated snapshots do not collide unless taken
        // in the same millisecond.
        val fileName = "snapshot_${System.currentTimeMillis()}.jpg"
        // The temporary file is deleted whether or not the save succeeded; a SecurityException
        // during deletion is swallowed.
        return sharedFilesRepository.saveLocally(file, fileName, "image/jpeg", SharedFileType.Image).also {
            try {
                file.delete()
            } catch (ex: SecurityException) {
                // Cleanup of the temporary snapshot is best effort
            }
        }.ignoreResult()
    }

    private suspend fun startRecording(deviceManager: TuyaDeviceManager): Result<Unit, TuyaError> {
        // The recording folder is registered with recordingsHolder under the manager id only if
        // starting succeeds; stopRecording later reads it back.
        return deviceManager.controller.startRecording(context)
            .flatMap { recordingFolder ->
                recordingsHolder.addRecordingFolder(deviceManager.id, recordingFolder)
            }
    }

    private suspend fun stopRecording(deviceManager: TuyaDeviceManager): Result<Unit, Throwable> {
        // Stops recording, then looks up the folder registered for this manager; a failure at
        // either step returns early with its error.
        val recordingFolder = when (
            val folderResult = deviceManager.controller.stopRecording()
                .flatMap { recordingsHolder.getRecordingFolder(deviceManager.id) }
        ) {
            is Ok -> folderResult.value
            is Err -> return folderResult.ignoreResult()
        }

        val folder = File(recordingFolder)
        // Takes the first file whose name contains "mp4". listFiles returns null when the folder
        // is not a readable directory, which is treated the same as finding no file.
        val mp4 = folder
            .listFiles { _, name -> name.contains("mp4") }
            ?.firstOrNull()

        if (mp4 == null) {
            val error = IllegalStateException("Local recording folder don't have mp4 recording")
            // An empty folder is reported as a FileError and the folder is not deleted.
            return Err(FileError(error)).ignoreResult()
        }

        val fileName = "recording_${System.currentTimeMillis()}.mp4"
        // The folder is deleted recursively whatever the save result; a SecurityException during
        // deletion is ignored.
        return sharedFilesRepository.saveLocally(mp4, fileName, "video/mp4", SharedFileType.Video).also {
            try {
                folder.deleteRecursively()
            } catch (ex: SecurityException) {
                // Cleanup of the local recording folder is best effort
            }
        }.ignoreResult()
    }

    /**
     * SDK callbacks: each one logs the event and launches work on the shared Main scope, passing
     * this data source to a helper action or task that takes the id and payload.
     */
    inner class TuyaDeviceDataSourceDevListener : IDevListener {
        override fun onDpUpdate(devId: String, dpStr: String) {
            log.i("Tuya device $devId dp update $dpStr")
            val dps = TuyaDps.fromString(dpStr)
            // A DP payload that parses to no data points is logged but starts no update.
            if (dps.isNotEmpty()) {
                scope.launch {
                    DpUpdateAction(devId, this@TuyaDeviceDataSource, dps)()
                }
            }
        }

        override fun onRemoved(devId: String) {
            log.i("Tuya device removed $devId")
            scope.launch {
                DeviceRemovalTask(this@TuyaDeviceDataSource, devId).run()
            }
        }

        override fun onStatusChanged(devId: String, online: Boolean) {
            log.i("Tuya device status changed $devId online $online")
            scope.launch {
                StatusChangedTask(this@TuyaDeviceDataSource, devId, online).run()
            }
        }

        override fun onNetworkStatusChanged(devId: String, status: Boolean) {
            log.i("Tuya device network status changed $devId status $status")
            scope.launch {
                NetworkStatusChangedTask(this@TuyaDeviceDataSource, devId, status).run()
            }
        }

        override fun onDevInfoUpdate(devId: String) {
            log.i("Tuya device info updated $devId")
            scope.launch {
                DevInfoUpdateAction(this@TuyaDeviceDataSource, devId)()
            }
        }
    }

}

/**
 * Keeps the same string value, so a Tuya id and its standalone id match one to one.
 */
internal fun TuyaDeviceId.toStandaloneDeviceId(): StandaloneDeviceId = StandaloneDeviceId(value)

/**
 * Any DeviceId that is not a TuyaDeviceId throws WrongDeviceDataSource.
 */
internal fun DeviceId.requireTuya(): TuyaDeviceId =
    this as? TuyaDeviceId ?: throw WrongDeviceDataSource()
