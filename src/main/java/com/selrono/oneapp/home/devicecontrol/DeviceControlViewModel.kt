/*
 * Drives a device-control screen by watching devices that pass both the tile and control filters
 * and handing each update to a restorer, which overlays values sent from this screen on top of the
 * remote state. The restorer output, true-image sets and permissions are combined, mapped into
 * items and reduced into the view state. The brightness, fan-speed and power actions write local
 * components into the restorer first, then send through a throttler kept per filter. Camera
 * previews are started and stopped by diffing the set of visible camera monitors. True-image
 * requests are built from the user location and the device list, and their images can be deleted
 * per filter.
 */
package com.selrono.oneapp.home.devicecontrol

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.camera.VideoQuality
import com.selrono.oneapp.domain.devices.model.BulbType
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.FanSpeed
import com.selrono.oneapp.domain.devices.model.group
import com.selrono.oneapp.domain.devices.model.room
import com.selrono.oneapp.domain.images.DeleteDeviceTrueImageRequest
import com.selrono.oneapp.domain.images.DeleteGroupTrueImageRequest
import com.selrono.oneapp.domain.images.DeleteImageUseCase
import com.selrono.oneapp.domain.images.ImageRequest
import com.selrono.oneapp.domain.images.trueimage.DeviceTrueImageRequest
import com.selrono.oneapp.domain.images.trueimage.GroupTrueImageRequest
import com.selrono.oneapp.domain.images.trueimage.ObserveTrueImagesUseCase
import com.selrono.oneapp.domain.images.trueimage.TrueImageRequest
import com.selrono.oneapp.domain.images.trueimage.TrueImageSet
import com.selrono.oneapp.domain.locations.GetUserLocationUseCase
import com.selrono.oneapp.domain.locations.ObserveUserLocationUseCase
import com.selrono.oneapp.domain.locations.ObserveUserPermissionsUseCase
import com.selrono.oneapp.domain.locations.Permissions
import com.selrono.oneapp.home.adapter.DeviceControlItem
import com.selrono.oneapp.home.adapter.DeviceControlItemMapper
import com.selrono.oneapp.home.tile.DeviceTileFilter
import com.selrono.oneapp.util.CommandThrottler
import com.selrono.oneapp.util.DeviceComponentRestorer
import com.selrono.oneapp.util.DeviceListComponentRestorer
import com.selrono.tuyasdk.device.TuyaPreviewCameraData
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.plus
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import timber.log.Timber

class DeviceControlViewModel(
    initialState: DeviceControlViewState,
    private val controlFilter: DeviceControlFilter?,
    private val tileFilter: DeviceTileFilter?,
    private val observeDevicesUseCase: ObserveDevicesUseCase,
    private val deviceControlItemMapper: DeviceControlItemMapper,
    internal val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
    private val observeUserLocationUseCase: ObserveUserLocationUseCase,
    private val getUserLocationUseCase: GetUserLocationUseCase,
    internal val observeTrueImagesUseCase: ObserveTrueImagesUseCase,
    private val deleteImageUseCase: DeleteImageUseCase,
    private val observeUserPermissionsUseCase: ObserveUserPermissionsUseCase
) : BaseViewModel<DeviceControlViewState, Unit>(initialState) {

    /**
     * Device id to monitor object, replaced by updateDisplayedItemMonitors. It starts empty, so no
     * camera preview starts until the UI reports displayed monitors.
     */
    private val displayedItemMonitors = MutableStateFlow<Map<DeviceId, Any>>(emptyMap())

    /**
     * Elvis binds tighter than &&, so this reads (tile ?: true) && (control ?: true). A device
     * passes only when both filters accept it, and a missing filter or predicate counts as
     * accepting.
     */
    private val predicate = { it: Device ->
        tileFilter?.predicate?.invoke(it) ?: true && controlFilter?.predicate?.invoke(it) ?: true
    }

    /**
     * Throttlers are created lazily, one per filter key, so commands for one filter never delay
     * commands for another.
     */
    private val commandThrottlers = mutableMapOf<DeviceControlFilter, CommandThrottler>()

    private val restorer = DeviceListComponentRestorer(DeviceComponentRestorer.DEVICE_UPDATE_TIMEOUT, viewModelScope)

    /**
     * observeDevices feeds the restorer that the combine below reads. Combine emits nothing until
     * restorer, true images and permissions have each emitted at least once.
     */
    init {
        observeDevices()
        observeCameraPreview()
        observeCurrentUserPermissions()

        bind(
            combine(restorer.observe(), observeTrueImages(), observePermissions()) { devices, trueImages, permissions ->
                deviceControlItemMapper.mapItems(devices, controlFilter, tileFilter, trueImages, permissions)
            },
            SuccessItemsReducer
        )
    }

    /**
     * Power and level travel in one command. Brightness 40 gives SetCombo(true, 40), and 0 gives
     * SetCombo(false, 0), which switches the item off.
     */
    fun updateBrightness(item: DeviceControlItem.ControllableItem, brightness: Int) {
        sendCommand(
            command = Command.SetCombo(brightness != 0, brightness), filter = item.filter
        )
    }

    fun updateFanSpeed(item: DeviceControlItem.FanSpeedSwitchItem, speed: FanSpeed) {
        sendCommand(command = Command.SetFanSpeed(speed), filter = item.filter)
    }

    /**
     * When an off dimmable item is switched on, any local SetBrightness(0) override for its
     * devices is dropped first. Without this, the restored items could keep showing zero
     * brightness after power returns.
     */
    fun togglePower(item: DeviceControlItem.PowerItem) {
        if (!item.isOn && item is DeviceControlItem.DimmableItem) {
            restorer.clearLocalValues(Command.SetBrightness(0), item.filter.predicate)
        }

        // The command requests the opposite of the item's current isOn state.
        sendCommand(
            command = Command.SetPower(!item.isOn),
            filter = item.filter
        )
    }

    fun clearLocalValues() {
        restorer.clearLocalValues()
    }

    /**
     * Local components are set before throttling, so the mapped items show the new value before
     * the throttled send runs.
     */
    private fun sendCommand(command: Command, filter: DeviceControlFilter) {
        restorer.setLocalComponents(command, filter.predicate)

        commandThrottlers.getOrPut(filter) { CommandThrottler(CommandThrottler.DEFAULT_COMMAND_DELAY, viewModelScope) }
            .throttle(command) {
                viewModelScope.launch { sendDeviceCommandAndReport(command, filter) }
            }
    }

    /**
     * Only the listed component keys are requested. After an error, catch reduces it into state
     * and the flow ends, so no further device updates reach the restorer.
     */
    private fun observeDevices() {
        observeDevicesUseCase.observe(
            params = ObserveDevicesUseCase.Params(
                componentKeys = setOf(
                    Component.Color.Key,
                    Component.TemperatureUnit.Key,
                    Component.Temperature.Key,
                    Component.ThermostatMode.Key,
                    Component.ThermostatSetpointHeatMode.Key,
                    Component.ThermostatSetpointCoolMode.Key,
                    Component.ThermostatSetpointAutoMode.Key,
                    Component.ThermostatWorkStatus.Key,
                    Component.ThermostatSensors.Key,
                    Component.ThermostatSystemType.Key
                ),
                predicate = predicate
            )
        ).catch { error ->
            setState { DeviceControlViewModelObserveDevicesError(error)(it) }
        }.onEach { devices ->
            restorer.setRemoteValue(devices)
        }.launchIn(viewModelScope)
    }

    /**
     * The available camera ids and the displayed monitors are combined into a set of (id, monitor)
     * pairs. Scan keeps the previous set and diffs it against the next one.
     */
    private fun observeCameraPreview() {
        observeAvailableCameraItemIds().combine(displayedItemMonitors) { ids, monitors -> observeCameraPreview(ids, monitors) }
            .scan(emptySet<DeviceMonitor>()) { prev, next ->
                val stop = prev - next
                // Example: previous {A, B} and next {B, C} stop A and start C, while B is left
                // running.
                val start = next - prev

                // Stop commands use the non-cancellable launch so they are still sent after the
                // view model scope is cancelled.
                stop.forEach { (id, monitor) -> sendCommand(Command.StopCameraPreview(TuyaPreviewCameraData(monitor)), id, true) }
                // Each preview is started in Sd quality.
                start.forEach { (id, monitor) ->
                    sendCommand(Command.StartCameraPreview(TuyaPreviewCameraData(monitor), VideoQuality.Sd), id)
                }

                next
            }.launchIn(viewModelScope)
    }

    /**
     * Items are mapped to the set of connected camera device ids. Item updates that leave this set
     * unchanged are not passed on.
     */
    private fun observeAvailableCameraItemIds(): Flow<Set<DeviceId>> =
        CameraItemIdsFlow(AvailableItemsFlow(state)).distinctUntilChanged()

    /**
     * Sends one command to one device outside the throttler and restorer, and only logs the
     * outcome. Adding NonCancellable detaches the launched job from cancellation of
     * viewModelScope.
     */
    private fun sendCommand(command: Command, deviceId: DeviceId, nonCancellable: Boolean = false) {
        (if (nonCancellable) viewModelScope + NonCancellable else viewModelScope).launch {
            val result = sendDeviceCommandUseCase.invoke(
                params = SendDeviceCommandUseCase.Params(
                    deviceId = deviceId,
                    command = command
                )
            )

            result.onFailure { error ->
                Timber.e(error, "Failed to send command = $command for device with id: $deviceId")
            }.onSuccess {
                Timber.d("Successfully sent command = $command for device with id: $deviceId")
            }
        }
    }

    /**
     * Each distinct (location, devices) pair becomes a request set, and repeated sets are dropped.
     * flatMapLatest cancels the previous image observation whenever the set changes, and each
     * request is then rekeyed as the matching device or group filter.
     */
    private fun observeTrueImages(): Flow<Map<DeviceControlFilter, TrueImageSet?>> {
        return combine(
            DeviceControlViewModelTrueImagesMap(observeUserLocationUseCase.observe().filterNotNull())
                .distinctUntilChanged(),
            observeDevicesUseCase.observe(ObserveDevicesUseCase.Params(predicate = predicate))
        ) { locationId, devices ->
            getTrueImageRequests(locationId, devices)
        }.catch {
            observeTrueImagesError(it)
        }.distinctUntilChanged()
            .flatMapLatest { requests -> flow { observeTrueImagesFlatMapLatest(this@DeviceControlViewModel, requests) } }
            .map { images ->
                images.map { (request, set) ->
                    when (request) {
                        is DeviceTrueImageRequest -> DeviceControlFilter.DeviceFilter(request.deviceId)
                        is GroupTrueImageRequest -> DeviceControlFilter.GroupFilter(request.groupId, request.roomId)
                    } to set as TrueImageSet?
                }.toMap()
            }
    }

    /**
     * Example: three devices in room R, two in group G and one ungrouped, give one
     * GroupTrueImageRequest(R, G) and three device requests. If room devices span two rooms, none
     * of them gets a request. An empty list returns an empty set.
     */
    private fun getTrueImageRequests(locationId: String, devices: List<Device>): Set<TrueImageRequest> {
        // Only devices without children, not of bulb type DaldeMex, and supporting brightness or
        // power are kept. Roomless devices always get a device request.
        val (roomDevices, otherDevices) = devices.filter { device ->
            device.get(Component.Children.Key) == null &&
                device.get(Component.SwitchBulbType.Key)?.type != BulbType.DaldeMex &&
                (device.supportsAll(Component.Brightness.Key) || device.supportsAll(Component.Power.Key))
        }.partition { it.room != null }

        // A set, so a repeated request is kept only once.
        val trueImageRequests = mutableSetOf<TrueImageRequest>()
        otherDevices.forEach { device ->
            trueImageRequests += DeviceTrueImageRequest(deviceId = device.id, locationId = locationId)
        }

        // Group and device requests for room devices are only made when they all share one room.
        val devicesByRoom = roomDevices.groupBy { it.room!! }
        if (devicesByRoom.size == 1) {
            val room = devicesByRoom.keys.first()
            // Ungrouped devices fall under the null key. They get device requests but no group
            // request.
            roomDevices.groupBy { it.group }.forEach { (group, groupDevices) ->
                if (group != null) {
                    trueImageRequests += GroupTrueImageRequest(
                        roomId = room.id,
                        groupId = group.id,
                        locationId = locationId
                    )
                }
                groupDevices.forEach { device ->
                    trueImageRequests += DeviceTrueImageRequest(deviceId = device.id, locationId = locationId)
                }
            }
        }

        return trueImageRequests
    }

    /**
     * Feeds permissions into the view state only. Nulls are skipped, and an error is logged and
     * reduced into state, after which the flow ends.
     */
    private fun observeCurrentUserPermissions() {
        observeUserPermissionsUseCase.observe(ObserveUserPermissionsUseCase.Params()).catch { permissionsError ->
            Timber.e(permissionsError, "Failed to load current user permissions")
            updateState { DeviceControlViewModelObserveCurrentUserPermissionsError(permissionsError)(it) }
        }.filterNotNull().onEach { permissions ->
            updateState { DeviceControlViewModelObserveCurrentUserPermissionsSuccess(permissions)(it) }
        }.launchIn(viewModelScope)
    }

    /**
     * A separate stream for the item mapper. A null value becomes default Permissions, and an
     * error emits one default and then ends, so permission problems never fail the combine in
     * init.
     */
    private fun observePermissions(): Flow<Permissions> {
        return observeUserPermissionsUseCase.observe(ObserveUserPermissionsUseCase.Params())
        .map { it ?: Permissions() }
        .catch { emit(Permissions()) }
    }

    /**
     * The location is fetched first, and its id goes into the delete request. A RoomFilter throws
     * IllegalArgumentException inside andThen instead of returning a failure result. The outcome
     * is only logged, and the view state is unchanged.
     */
    fun deleteTrueImages(filter: DeviceControlFilter) {
        viewModelScope.launch {
            val response = getUserLocationUseCase.invoke().andThen { location ->
                val request: ImageRequest = when (filter) {
                    is DeviceControlFilter.DeviceFilter -> DeleteDeviceTrueImageRequest(filter.id, location.id)
                    is DeviceControlFilter.GroupFilter -> DeleteGroupTrueImageRequest(filter.roomId, filter.id, location.id)
                    is DeviceControlFilter.RoomFilter -> throw IllegalArgumentException("Room true image not allowed")
                }

                deleteImageUseCase.invoke(DeleteImageUseCase.Params(request))
            }

            response
                .onSuccess { Timber.d("Deleted true images for $filter") }
                .onFailure { Timber.e(it, "Failed to remove true images for $filter") }
        }
    }

    /**
     * Replaces the whole map, and the new value triggers the preview start/stop diff.
     */
    fun updateDisplayedItemMonitors(items: Map<DeviceId, Any>) {
        displayedItemMonitors.value = items
    }

    /**
     * Holds the injected use cases so that screens can create view models with their own filters.
     */
    class Factory @Inject constructor(
        private val observeDevicesUseCase: ObserveDevicesUseCase,
        private val deviceControlItemMapper: DeviceControlItemMapper,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
        private val observeUserLocationUseCase: ObserveUserLocationUseCase,
        private val getUserLocationUseCase: GetUserLocationUseCase,
        private val observeTrueImagesUseCase: ObserveTrueImagesUseCase,
        private val deleteImageUseCase: DeleteImageUseCase,
        private val observeUserPermissionsUseCase: ObserveUserPermissionsUseCase
    ) {

        /**
         * Both filters default to null, so the predicate then accepts every device.
         */
        fun create(
            controlFilter: DeviceControlFilter? = null,
            tileFilter: DeviceTileFilter? = null
        ): DeviceControlViewModel {
            // Each instance starts from a fresh DeviceControlViewState.
            return DeviceControlViewModel(
                initialState = DeviceControlViewState(),
                controlFilter = controlFilter,
                tileFilter = tileFilter,
                observeDevicesUseCase = observeDevicesUseCase,
                deviceControlItemMapper = deviceControlItemMapper,
                sendDeviceCommandUseCase = sendDeviceCommandUseCase,
                observeUserLocationUseCase = observeUserLocationUseCase,
                getUserLocationUseCase = getUserLocationUseCase,
                observeTrueImagesUseCase = observeTrueImagesUseCase,
                deleteImageUseCase = deleteImageUseCase,
                observeUserPermissionsUseCase = observeUserPermissionsUseCase
            )
        }
    }
}
