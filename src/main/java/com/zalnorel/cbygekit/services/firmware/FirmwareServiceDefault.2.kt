package com.zalnorel.cbygekit.services.firmware

import android.bluetooth.BluetoothAdapter
import androidx.collection.ArrayMap
import com.zalnorel.cbygekit.foundation.AppStateProvider
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.UserLocationProvider
import com.zalnorel.cbygekit.foundation.isUserActive
import com.zalnorel.cbygekit.services.devices.DeviceFilter
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatusNotification
import com.zalnorel.cbygekit.services.firmware.model.DeviceFirmwareUpdate
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.util.BluetoothAdapterState
import com.zalnorel.cbygekit.util.BluetoothStateUseCase
import com.zalnorel.cbygekit.util.asSet
import java.lang.System.currentTimeMillis
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class FirmwareServiceDefault internal constructor(component: FirmwareServiceComponent) : FirmwareService {

    private var backgroundFirmwareUpdatesCheckJob: Job? = null

    @Volatile
    internal var latestFirmwareUpdateCheckTimestamp: Long = 0L

    private val appStateProvider: AppStateProvider = component.appStateProvider
    private val userLocationProvider: UserLocationProvider = component.userLocationProvider
    private val job: CompletableJob = Job()

    internal val coroutineScope: CoroutineScope = CoroutineScope(component.mainDispatcher + job)

    private val bluetoothStateUseCase = BluetoothStateUseCase(
        appContext = component.appContext,
        scope = coroutineScope,
        adapter = BluetoothAdapter.getDefaultAdapter()
    )

    /** A map of last background firmware updates check start times, where key is location id. */
    private val lastBackgroundFirmwareUpdatesCheckStartTimeByLocation: ArrayMap<LocationId, Long> = ArrayMap()

    /** Shared available firmware updates flows, where key is location id. */
    private val availableFirmwareUpdatesFlowByLocation: ArrayMap<LocationId, Flow<List<DeviceFirmwareUpdate>>> = ArrayMap()

    init {
        initBackgroundCheckRunner()
        initDeviceOtaUpdateStatusObserver()
    }

    /** Initializes a runner which starts and stops background firmware updates checks for a current location. */
    private fun initBackgroundCheckRunner() {
        // distinctUntilChanged keeps repeated emissions of the same location from restarting the
        // 10 s wait and the interval timer below.
        combine(
            appStateProvider.observeAppState(),
            bluetoothStateUseCase.observeBluetoothAdapterState(),
            userLocationProvider.observeCurrentLocationId()
        ) { appState, btAdapterState, locationId ->
            if (locationId != null &&
                appState.isLoggedIn != false &&
                appState.isLocationPermissionGranted &&
                btAdapterState == BluetoothAdapterState.ON
            ) {
                // an inactive user pauses the runner without stopping a running check
                if (isUserActive(appState)) locationId else null
            } else {
                // Stops a running check as a side effect when logged out, lacking location
                // permission, with Bluetooth not on, or without a location; an inactive user only
                // yields null and leaves a running check alone.
                stopBackgroundFirmwareUpdatesCheck()
                null
            }
        }.distinctUntilChanged()
            .mapLatest { locationId ->
                locationId ?: return@mapLatest
                // Wait some time before running a job.
                delay(10000L)

                val lastBackgroundFirmwareUpdatesCheckStartTime: Long = synchronized(
                    lastBackgroundFirmwareUpdatesCheckStartTimeByLocation
                ) { lastBackgroundFirmwareUpdatesCheckStartTimeByLocation[locationId] ?: 0 }
                // 30 minutes is 1,800,000 ms.
                val interval: Long = TimeUnit.MINUTES.toMillis(30)

                // Zero means no check has started for this location since the service was created,
                // so the first check runs right after the 10 s wait.
                if (lastBackgroundFirmwareUpdatesCheckStartTime > 0) {
                    // With a last start 10 minutes ago, this waits the remaining 20 minutes; if 30
                    // minutes have already passed, the value is zero or negative and delay returns
                    // at once.
                    val firstDelay = lastBackgroundFirmwareUpdatesCheckStartTime + interval - currentTimeMillis()
                    delay(firstDelay)
                }

                // The loop ends when mapLatest cancels this block on the next distinct location or
                // state.
                while (coroutineContext.isActive) {
                    // update the last check time before start
                    synchronized(lastBackgroundFirmwareUpdatesCheckStartTimeByLocation) {
                        // Recorded before the check starts, so a restart of this runner waits out
                        // the interval even while that check is still running.
                        lastBackgroundFirmwareUpdatesCheckStartTimeByLocation[locationId] = currentTimeMillis()
                    }

                    // Returns false without launching when any earlier check is still active, even
                    // one started for another location.
                    startBackgroundFirmwareUpdatesCheck(locationId)
                    delay(interval)
                }
            }.launchIn(coroutineScope)
    }

    /**
     * Initializes observers of OTA update status notifications and of the OTA update state
     * of devices in a current location.
     */
    private fun initDeviceOtaUpdateStatusObserver() {
        userLocationProvider.observeCurrentLocationId()
            .flatMapLatest { locationId ->
                getDeviceService().onNotification(locationId)
            }
            .onEach { item ->
                val (notification, deviceId) = item
                if (notification is OtaUpdateStatusNotification) {
                    onOtaUpdateStatusNotification(deviceId, notification.status)
                }
            }.launchIn(coroutineScope)

        userLocationProvider.observeCurrentLocationId()
            .mapLatest { currentLocationId ->
                if (currentLocationId == null) {
                    // no devices without a location
                    emptyList()
                } else {
                    getDeviceService().getDevices(currentLocationId, ::deviceOtaFilter)
                }
            }
            .distinctUntilChangedBy { deviceModels ->
                deviceModels.otaUpdateKey()
            }
            .flatMapLatest { devices ->
                if (devices.isEmpty()) return@flatMapLatest flowOf(emptyList())
                getDeviceService().observeDevices(devices.map { it.deviceId })
                    .map { devices.otaUpdateKey() }
                    .distinctUntilChanged()
            }
            .launchIn(coroutineScope)
    }

    fun tearDown() {
        // Only children are cancelled, so the scope stays usable, but the observers started in
        // init are not restarted.
        job.cancelChildren()
    }

    /** Starts a background firmware updates check for provided location or does nothing if the check is already running. */
    @Synchronized
    private fun startBackgroundFirmwareUpdatesCheck(locationId: LocationId): Boolean {
        val job = backgroundFirmwareUpdatesCheckJob
        return if (job?.isActive == true) {
            false
        } else {
            backgroundFirmwareUpdatesCheckJob = coroutineScope.launch {
                backgroundFirmwareUpdatesCheck(locationId)
            }
            true
        }
    }

    /** Stops background firmware updates check or does nothing if the check isn't running. */
    @Synchronized
    internal fun stopBackgroundFirmwareUpdatesCheck() {
        backgroundFirmwareUpdatesCheckJob?.let {
            if (it.isActive) log.v("Stopping background firmware updates check...")
            it.cancel(CancellationException("Cancel background firmware updates check"))
        }
        backgroundFirmwareUpdatesCheckJob = null
    }

    override fun observeAvailableFirmwareUpdates(
        locationId: LocationId,
        deviceIds: Collection<DeviceId>
    ): Flow<List<@JvmSuppressWildcards DeviceFirmwareUpdate>> {
        // Throws IllegalArgumentException for an empty collection.
        require(deviceIds.isNotEmpty()) { "deviceIds is empty" }
        // Duplicate ids collapse; the set is only used for membership.
        val uniqueDeviceIds = deviceIds.asSet()

        // If the latest check was at T, collection starts no earlier than T + 1000 ms; a past
        // deadline gives a non-positive delay, which returns at once.
        return observeAvailableFirmwareUpdates(locationId)
            .onStart {
                // Wait until a second has passed since the latest firmware update check.
                delay(latestFirmwareUpdateCheckTimestamp + 1000L - currentTimeMillis())
            }
            .map { updates -> updates.filter { it.deviceId in uniqueDeviceIds } }
            .distinctUntilChanged()
    }

    override fun observeAvailableFirmwareUpdates(
        locationId: LocationId
    ): Flow<List<@JvmSuppressWildcards DeviceFirmwareUpdate>> {
        // WhileSubscribed(5000, 0) stops the upstream 5 s after the last subscriber leaves and
        // resets the value to null at once; filterNotNull hides that null so later subscribers
        // wait for a fresh list.
        return synchronized(availableFirmwareUpdatesFlowByLocation) {
            // One shared flow per location is cached under the lock, so all callers share one
            // upstream; entries are never removed.
            availableFirmwareUpdatesFlowByLocation[locationId] ?: createAvailableFirmwareUpdatesFlow(locationId)
                .onEach { log.v("Available firmware updates for $locationId: $it") }
                .stateIn(coroutineScope, SharingStarted.WhileSubscribed(5000L, 0L), null)
                .filterNotNull()
                .also { availableFirmwareUpdatesFlowByLocation[locationId] = it }
        }
    }

    /**
     * Only a change in the set of device ids restarts the inner flow; a location with no devices
     * emits an empty list directly.
     */
    private fun createAvailableFirmwareUpdatesFlow(locationId: LocationId): Flow<List<DeviceFirmwareUpdate>> =
        getDeviceService().observeDevices(DeviceFilter.Location(locationId))
            .map { devices -> devices.map { it.deviceId } }
            .distinctUntilChanged()
            .flatMapLatest { deviceIds ->
                if (deviceIds.isEmpty()) flowOf(emptyList()) else createAvailableFirmwareUpdatesFlow(deviceIds)
            }

    private companion object {

        val log = Logging.getLogger("FirmwareServiceDefault")
    }
}
