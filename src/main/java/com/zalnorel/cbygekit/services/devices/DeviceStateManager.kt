/*
 * DeviceStateManager keeps the last known firmware version, power state, brightness and color of
 * one device in StateFlows and passes each incoming state part on to a shared flow. The internal
 * handlers take mesh states, status notifications and firmware versions, and route them through
 * updateDeviceState, which sets the matching flows and then emits. init must be called exactly
 * once before use. It wires availability changes to state resets, data point observation and RGB
 * color queries. requireFirmwareVersion picks a hub, data point or BLE/command path, and the
 * firmware version mutex serialises the hub and BLE/command paths.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.foundation.model.HasBrightness
import com.zalnorel.cbygekit.foundation.model.HasColorState
import com.zalnorel.cbygekit.foundation.model.HasPowerState
import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.product.Color
import com.zalnorel.cbygekit.product.ComboMeshState
import com.zalnorel.cbygekit.product.DeviceAvailabilityState
import com.zalnorel.cbygekit.product.DeviceFirmwareVersionState
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.FanMeshState
import com.zalnorel.cbygekit.product.MeshState
import com.zalnorel.cbygekit.product.OutletMeshState
import com.zalnorel.cbygekit.product.RGBColor
import com.zalnorel.cbygekit.product.UnknownMeshState
import com.zalnorel.cbygekit.product.supportsDataPoints
import com.zalnorel.cbygekit.services.devices.command.QueryFirmwareVersionCommand
import com.zalnorel.cbygekit.services.devices.command.QueryRGBCommand
import com.zalnorel.cbygekit.services.devices.controller.BleDeviceController
import com.zalnorel.cbygekit.services.devices.datapoint.FirmwareVersionDataPoint
import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandException
import com.zalnorel.cbygekit.services.devices.exception.DeviceDataPointResultTimeoutException
import com.zalnorel.cbygekit.services.devices.exception.DeviceOperationException
import com.zalnorel.cbygekit.services.devices.exception.UnsupportedDeviceOperationException
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.isMainDevice
import com.zalnorel.cbygekit.services.devices.model.notification.FirmwareVersionNotification
import com.zalnorel.cbygekit.services.devices.model.notification.MotionSensorScheduleNotification
import com.zalnorel.cbygekit.services.devices.model.notification.MotionSensorSettingsNotification
import com.zalnorel.cbygekit.services.devices.model.notification.RGBStatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.SolConfigNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.SwitchSettingsNotification
import com.zalnorel.cbygekit.services.devices.model.notification.WifiRssiAndIpNotification
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.isHub
import com.zalnorel.cbygekit.util.ok
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Contains the last known states of device properties including
 * power state, brightness etc.
 */
class DeviceStateManager internal constructor(
    val deviceId: DeviceId,
    private val deviceService: DeviceServiceDefault,
    private val sharedDeviceStateFlow: MutableSharedFlow<DeviceState>,
    private val coroutineScope: CoroutineScope
) {

    companion object {
        private val log = Logging.getLogger("DeviceStateManager")

        /**
         * Availability must stay unchanged for 2000 ms before appear or disappear handling runs,
         * so a brief connection drop does not reset the stored states.
         */
        private const val DEVICE_AVAILABLE_DEBOUNCE_TIMEOUT = 2 * 1000L

        /**
         * Upper bound in ms that awaitFirmwareVersionDataPoint waits for a firmware version to
         * appear in the flow.
         */
        private const val FIRMWARE_VERSION_DATA_POINT_AWAIT_TIMEOUT = 15 * 1000L

        /**
         * Maximum period in ms to wait for a real color
         * before falling back to the low resolution color.
         */
        private const val REAL_COLOR_MAX_WAITING_PERIOD = 2 * 1000L
    }

    /**
     * Real holds a full resolution color. LoRes also keeps the time it was stored, so observeColor
     * can hold it back until REAL_COLOR_MAX_WAITING_PERIOD after that moment, and
     * initRgbColorRequester keeps querying while the state is LoRes.
     */
    sealed class ColorState {
        data class Real(val color: Color) : ColorState()
        data class LoRes(val color: Color, val timestamp: Long) : ColorState()
    }

    /**
     * Cached by deviceType() after a lookup and volatile so coroutines on other threads read the
     * cached value; null means not looked up yet or the lookup found nothing.
     */
    @Volatile
    private var deviceType: DeviceType? = null

    /**
     * Internal mutable flow which emits the firmware version
     * of this device.
     */
    private val firmwareVersionFlow = MutableStateFlow<FirmwareVersion?>(null)

    /**
     * Internal mutable flow which emits
     * the current power state of this device.
     */
    private val powerStateFlow = MutableStateFlow<PowerState?>(null)

    /**
     * Null means the color is unknown, either never received or cleared by resetStates.
     */
    private val colorStateFlow = MutableStateFlow<ColorState?>(null)

    /**
     * Internal mutable flow which emits
     * the current brightness of this device.
     */
    private val brightnessStateFlow = MutableStateFlow<Int?>(null)

    /**
     * Mutex used to prevent to allow [requireFirmwareVersion]
     * to be called isolated from itself to prevent sending too
     * many requests in the parallel coroutines and at the same
     * time to give a chance to avoid requesting the firmware
     * if it was just retrieved from another coroutine.
     */
    private val firmwareVersionQueryMutex = Mutex()

    /**
     * Used to prevent multiple initialisations.
     */
    private val initialized = AtomicBoolean()

    /**
     * Initializes the subscriptions to the flows of [deviceManager]
     * and its data point manager.
     * Must be called once, if called twice an exception
     * will be thrown.
     */
    internal fun init(deviceManager: DeviceManager) {
        // Check if already initialized
        if (initialized.getAndSet(true)) {
            // getAndSet flips the flag atomically, so even two concurrent calls cannot both pass
            // this check.
            throw IllegalStateException("Already initialized")
        }

        // Listen to device available flows
        deviceManager
            .availableConnectionTypesFlow
            .distinctUntilChanged()
            .onEach { connectionTypes ->
                updateDeviceState(DeviceAvailabilityState(connectionTypes))
            }
            .map { connectionTypes -> connectionTypes.isNotEmpty() }
            .debounce(DEVICE_AVAILABLE_DEBOUNCE_TIMEOUT)
            .distinctUntilChanged()
            .onEach { available ->
                if (available) {
                    // The earlier onEach publishes every distinct set of connection types at once;
                    // only the settled boolean gets here. Example: the connection drops and
                    // returns within 1500 ms, debounce emits only the final true,
                    // distinctUntilChanged drops it, and nothing is reset.
                    onDeviceAppeared()
                } else {
                    // Any settled loss of all connection types clears every stored state.
                    onDeviceDisappeared()
                }
            }
            .launchIn(coroutineScope)



        // Try to init data point observers
        deviceManager.getDataPointManagerOrNull()?.let {
            // Data point observation is only set up when the manager provides a data point
            // manager; otherwise firmware versions arrive through notifications or explicit
            // queries.
            initDataPointObservers(it)
        }

        // Request color updates for RGB devices
        if (deviceManager.deviceType.capabilities.contains(Capability.RGBColor)) {
            // The requester is only started for devices whose type declares the RGBColor
            // capability.
            initRgbColorRequester(deviceManager)
        }
    }

    /**
     * Combines the color flow's subscriber count with availability. mapLatest cancels the running
     * inner collection whenever the combined boolean changes, so querying stops as soon as the
     * last subscriber leaves or the device becomes unavailable.
     */
    private fun initRgbColorRequester(deviceManager: DeviceManager) {
        // Request color updates only while anyone listens
        //  to updates and the device is available
        colorStateFlow.subscriptionCount
            .combine(deviceManager.availableConnectionTypesFlow) { subscriptionCount, connectionTypes ->
                subscriptionCount > 0 && connectionTypes.isNotEmpty()
            }
            .distinctUntilChanged()
            .mapLatest { shouldQuery ->
                if (shouldQuery) {
                    // This collect never completes on its own; it runs until mapLatest cancels it
                    // on the next upstream value.
                    colorStateFlow.collect { colorState ->
                        if (colorState is ColorState.LoRes) {
                            // Each LoRes value sends a QueryRGBCommand, and the command's result
                            // is not checked. A reply stored as Real stops further queries, while
                            // a new LoRes with a different timestamp counts as a distinct value
                            // and triggers another query.
                            deviceService.getDeviceController(deviceId)
                                .sendCommand(QueryRGBCommand())
                        }
                    }
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Tries to initialize the observers of data points
     * which sets received values into appropriate flows:
     * - firmware version
     */
    private fun initDataPointObservers(dataPointManager: DeviceDataPointManager) {
        // The observed flow may emit null, which is skipped; every non-null data point is stored
        // and forwarded through onFirmwareVersionReceived.
        dataPointManager.observe(FirmwareVersionDataPoint.Key)
            .onEach { dataPoint ->
                dataPoint?.run {
                    onFirmwareVersionReceived(firmwareVersion)
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * @return observes firmware version of the associated device
     */
    fun observeFirmwareVersion(): StateFlow<FirmwareVersion?> = firmwareVersionFlow

    /**
     * Queries the firmware version if it is not present in the store.
     */
    suspend fun requireFirmwareVersion(
        invalidate: Boolean = false
    ): Result<Unit, DeviceOperationException> {
        // Without a known location the method returns Err and sends no query.
        val deviceLocation =
            deviceService.getDeviceLocation(deviceId, false) ?: return Err(
                DeviceOperationException("Device location not found")
            )
        if (deviceLocation.isHub()) {
            // Hub-located devices are queried through the hub controller for this location.
            return requireHubFirmwareVersion(deviceLocation.id, invalidate)
        }
        // deviceType() throws IllegalStateException when the type cannot be resolved, so this
        // failure escapes rather than becoming an Err.
        val deviceType = deviceType()
        return if (deviceType.supportsDataPoints) {
            // Data point devices get no request here; the call just waits for the flow to hold a
            // version, and returns ok at once if one is already stored, whatever invalidate says.
            awaitFirmwareVersionDataPoint()
        } else {
            requireBleFirmwareVersion(invalidate)
        }
    }

    /**
     * Order inside the mutex: return early if a version is cached, try a BLE read, send the query
     * command, then fall back to a second BLE read if the command fails.
     */
    private suspend fun requireBleFirmwareVersion(
        invalidate: Boolean
    ): Result<Unit, DeviceOperationException> = firmwareVersionQueryMutex.withLock {
        // Because this check runs under the mutex, a caller that waited for another coroutine's
        // query sees any version stored meanwhile and sends no request.
        if (firmwareVersionFlow.value != null && !invalidate) {
            return ok
        }

        // Try to read the firmware version via BLE first, then send the query command
        var queryByBleIsUnsupported = false
        val bleDeviceController = deviceService
            .getDeviceControllerOrNull(deviceId, ConnectionType.BLE) as BleDeviceController?
        if (bleDeviceController != null && (invalidate || bleDeviceController.observeIsConnectionAvailable().first())) {
            // With invalidate set, the first BLE read is tried even when the connection is not
            // reported available. Ok returns success without checking that the flow now holds a
            // value.
            when (val bleQueryResult = bleDeviceController.readFirmwareVersion()) {
                is Ok -> return ok
                is Err -> {
                    // Remembered so the fallback read after a failed command is skipped for
                    // devices that cannot read the version over BLE.
                    if (bleQueryResult.error is UnsupportedDeviceOperationException) {
                        queryByBleIsUnsupported = true
                    }
                }
            }
        }

        // Falls back to the general controller and the query command whenever the BLE read was not
        // tried or failed.
        val deviceController = deviceService.getDeviceController(deviceId)
        val command = QueryFirmwareVersionCommand()
            .setTag("stateManager")
        val commandResult = deviceController.sendCommand(command)

        return when (commandResult) {
            is Ok -> ok
            is Err -> {
                val commandException = commandResult.error as DeviceCommandException
                log.w(commandException, "Can't query firmware version")
                // Second BLE attempt only if BLE was not found unsupported and the connection is
                // available now. Example: invalidate is set and BLE is disconnected, the first
                // read fails with another error, the command fails, and the availability check
                // blocks the retry.
                if (
                    !queryByBleIsUnsupported
                    && bleDeviceController != null
                    && bleDeviceController.observeIsConnectionAvailable().first()
                ) {
                    val bleResult = bleDeviceController.readFirmwareVersion()
                    when (bleResult) {
                        is Ok -> return ok
                        is Err -> {
                            val bleException = bleResult.error
                            if (bleException !is UnsupportedDeviceOperationException) {
                                // Unsupported errors are silent here; other BLE errors are logged
                                // but do not replace the returned error.
                                log.e(bleException, "Can't read firmware version")
                            }
                        }
                    }
                }
                // The caller always receives the command's error, even when a BLE retry also
                // failed.
                return Err(commandException)
            }
        }
    }

    /**
     * Same cache check and the same mutex as the BLE path, so hub and BLE queries for this device
     * never overlap; a missing hub controller throws instead of returning Err.
     */
    private suspend fun requireHubFirmwareVersion(
        locationId: LocationId,
        invalidate: Boolean
    ): Result<Unit, DeviceOperationException> =
        firmwareVersionQueryMutex.withLock {
            return if (firmwareVersionFlow.value != null && !invalidate) {
                ok
            } else {
                val hubDeviceController = deviceService.getHubDeviceController(locationId)
                    ?: throw IllegalStateException("hubDeviceController is null")
                val queryResult = hubDeviceController.queryFirmwareVersion(deviceId)
                if (queryResult is Ok) {
                    // Storing the value on success lets later calls without invalidate return from
                    // the cache.
                    onFirmwareVersionReceived(queryResult.value)
                }
                queryResult.mapToCompletion()
            }
        }

    private suspend fun awaitFirmwareVersionDataPoint(): Result<Unit, DeviceOperationException> {
        // Completes immediately if a version is already stored; a timeout yields null, which
        // becomes the Err below.
        val firmwareVersion = withTimeoutOrNull(FIRMWARE_VERSION_DATA_POINT_AWAIT_TIMEOUT) {
            observeFirmwareVersion()
                .filterNotNull()
                .first()
        }
        return if (firmwareVersion != null) {
            ok
        } else {
            Err(DeviceDataPointResultTimeoutException("Can't get FirmwareVersionDataPoint"))
        }
    }

    /**
     * After clearing, the hub and BLE paths query again on their next call, and the data point
     * path waits for the next received version.
     */
    fun invalidateFirmwareVersion() {
        firmwareVersionFlow.value = null
    }

    /**
     * @return observes power state of the associated device
     */
    fun observePowerState(): StateFlow<PowerState?> = powerStateFlow

    fun observeBrightness(): StateFlow<Int?> = brightnessStateFlow

    fun observeColorState(): StateFlow<ColorState?> = colorStateFlow

    /**
     * @return RGB color of this device or null if color is not supported or unknown
     */
    fun observeColor(): Flow<Color?> = colorStateFlow.mapLatest { colorState ->
        when (colorState) {
            is ColorState.LoRes -> {
                // Wait for a real color before falling back to the low resolution one
                delay(REAL_COLOR_MAX_WAITING_PERIOD - (System.currentTimeMillis() - colorState.timestamp))
                // Example: stored at t=1000 and collected at t=1500 gives a delay of 2000 - 500 =
                // 1500 ms, so the color emits at t=3000. A Real state arriving first cancels this
                // block through mapLatest, and a non-positive delay returns at once.
                colorState.color
            }

            is ColorState.Real -> colorState.color
            // Unknown or reset color yields null.
            null -> null
        }
    }

    /**
     * Called when a previously unavailable device becomes
     * available
     */
    private suspend fun onDeviceAppeared() {
        // Check if it is the real device and not another channel
        if (!deviceId.isMainDevice) return

        // deviceType() throws when the type cannot be resolved.
        val deviceType = deviceType()
        // Request firmware version for wire-free devices without data point support
        if (deviceType.productType.isWireFree &&
            !deviceType.capabilities.contains(Capability.DataPointProtocol)
        ) {
            // invalidate forces a fresh query after each reappearance; the result is ignored, and
            // hub-located devices take the hub path.
            requireFirmwareVersion(invalidate = true)
        }
    }

    private fun onDeviceDisappeared() {
        // Cleared values stay null until new notifications, mesh states or queries fill them.
        resetStates()
    }

    /**
     * Resets flows storing the device state to the default value.
     * Should be called if a device disconnects.
     */
    private fun resetStates() {
        firmwareVersionFlow.value = null
        powerStateFlow.value = null
        brightnessStateFlow.value = null
        colorStateFlow.value = null
    }

    internal suspend fun handleMeshState(meshState: MeshState) {
        // Only the three known mesh state kinds carry a state part; unknown mesh states are
        // ignored.
        when (meshState) {
            is ComboMeshState -> updateDeviceState(meshState.state)
            is OutletMeshState -> updateDeviceState(meshState.state)
            is FanMeshState -> updateDeviceState(meshState.state)
            is UnknownMeshState -> {}
        }
    }

    internal suspend fun handleDeviceNotification(notification: StatusNotification) {
        // Each branch casts to the subclass matching the notification's type tag; types without a
        // branch are ignored.
        when (notification.type) {
            StatusNotification.Type.FIRMWARE_VERSION -> {
                // Converting the payload needs the device type, so an unresolvable type throws
                // here.
                val firmwareVersion =
                    (notification as FirmwareVersionNotification).firmwareVersion(deviceType())
                onFirmwareVersionReceived(firmwareVersion)
            }

            StatusNotification.Type.RGB_STATUS -> {
                val state = (notification as RGBStatusNotification).state
                updateDeviceState(state)
            }

            StatusNotification.Type.WIFI_RSSI_AND_IP -> {
                val wifiRssiAndIp =
                    (notification as WifiRssiAndIpNotification).wifiRssiAndIp
                updateDeviceState(wifiRssiAndIp)
            }

            StatusNotification.Type.SWITCH_SETTINGS -> {
                (notification as SwitchSettingsNotification).let { switchSettingsNotification ->
                    updateDeviceState(switchSettingsNotification.settings)
                    // Settings and load type are forwarded as two parts, so the shared flow
                    // receives two emissions.
                    updateDeviceState(switchSettingsNotification.loadType)
                }
            }

            StatusNotification.Type.MOTION_SENSOR_SETTINGS -> {
                updateDeviceState((notification as MotionSensorSettingsNotification).settings)
            }

            StatusNotification.Type.MOTION_SENSOR_SCHEDULE_MULTIPART -> {
                updateDeviceState((notification as MotionSensorScheduleNotification).schedule)
            }

            StatusNotification.Type.SOL_CONFIG -> {
                updateDeviceState((notification as SolConfigNotification).config)
            }

            else -> {}
        }
    }

    /**
     * Updates the flows which contain individual device
     * properties and emits the state to [sharedDeviceStateFlow].
     */
    private suspend fun updateDeviceState(state: DeviceStatePart) {
        // A part can implement several of these interfaces and then updates each matching flow;
        // parts implementing none only reach the shared flow.
        if (state is HasPowerState) {
            powerStateFlow.value = state.powerState
        }
        if (state is HasBrightness) {
            brightnessStateFlow.value = state.brightness
        }
        if (state is HasColorState) {
            val color = state.color
            // A null color leaves the previous color state untouched, and a low resolution RGB
            // color is timestamped now for the wait in observeColor.
            if (color is RGBColor && color.isLowRes) {
                colorStateFlow.value = ColorState.LoRes(color, System.currentTimeMillis())
            } else if (color != null) {
                // A full resolution color replaces any LoRes state, which ends both the wait in
                // observeColor and the RGB queries.
                colorStateFlow.value = ColorState.Real(color)
            }
        }
        // Update shared flow instance
        sharedDeviceStateFlow.emit(DeviceState(deviceId, state))
    }

    internal suspend fun onFirmwareVersionReceived(firmwareVersion: FirmwareVersion) {
        // The flow is set before the shared emission, so collectors of the shared flow that read
        // observeFirmwareVersion already see the new value.
        firmwareVersionFlow.value = firmwareVersion
        updateDeviceState(DeviceFirmwareVersionState(firmwareVersion))
    }

    /**
     * Looks the type up on every call until a non-null result is cached; a null lookup throws via
     * error and is retried next time.
     */
    private suspend fun deviceType(): DeviceType {
        return deviceType
            ?: let {
                val deviceType = deviceService.lookupDeviceType(deviceId)
                this.deviceType = deviceType
                deviceType ?: error("Device type is unknown")
            }
    }

}
