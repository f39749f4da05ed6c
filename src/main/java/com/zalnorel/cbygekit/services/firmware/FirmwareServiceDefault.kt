/*
 * Runs firmware updates for devices, tracks their progress and checks for available updates.
 * init() starts long-lived collectors in coroutineScope: device states feed the firmware
 * repository, OTA status notifications update stored Wi-Fi update versions, and a runner starts a
 * background check every 30 minutes while app, Bluetooth and location conditions hold.
 * updateDevice launches one job per device on the single-thread firmwareUpdateScope and picks the
 * hub, BLE upload, data-point or Telink Wi-Fi path. The paths report through
 * setFirmwareUpdateState into a per-MAC StateFlow, which the progress flows read. Update info and
 * firmware images are cached behind mutexes, and larger steps go to helper objects that receive
 * this service.
 */
package com.zalnorel.cbygekit.services.firmware

import android.content.Context
import androidx.collection.ArrayMap
import androidx.collection.LruCache
import com.zalnorel.cbygekit.foundation.AppStateProvider
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.UserLocationProvider
import com.zalnorel.cbygekit.foundation.http.HttpController
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.foundation.xlink.XlinkEventManager
import com.zalnorel.cbygekit.product.DeviceAvailabilityState
import com.zalnorel.cbygekit.product.DeviceFirmwareVersionState
import com.zalnorel.cbygekit.product.supportsWifi
import com.zalnorel.cbygekit.services.devices.DeviceServiceDefault
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.isElement
import com.zalnorel.cbygekit.services.firmware.model.DeviceFirmwareUpdate
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateInfo
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateState
import com.zalnorel.cbygekit.services.firmware.model.firmwareUpdateType
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.util.BluetoothStateUseCase
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import android.bluetooth.BluetoothAdapter
import com.zalnorel.cbygekit.foundation.isUserActive
import com.zalnorel.cbygekit.services.devices.DeviceFilter
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatusNotification
import com.zalnorel.cbygekit.util.BluetoothAdapterState
import com.zalnorel.cbygekit.util.asSet
import java.lang.System.currentTimeMillis
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.cancelChildren
import com.zalnorel.cbygekit.foundation.http.Cloud
import com.zalnorel.cbygekit.foundation.http.UploadTask
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.isHub
import com.zalnorel.cbygekit.services.firmware.entity.DeviceFirmwareUpdateEntity
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import io.ktor.http.HttpMethod
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.suspendCoroutine
import com.zalnorel.cbygekit.product.OTAType
import com.zalnorel.cbygekit.product.supportsDataPoints
import com.zalnorel.cbygekit.services.devices.exception.LocationNotFoundException
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateProgress
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.sync.withPermit
import android.util.Log
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.firmware.model.DownloadableFirmwareImageInfo
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import io.ktor.client.request.get
import com.zalnorel.cbygekit.services.devices.controller.BleDeviceController
import com.zalnorel.cbygekit.services.devices.controller.ConnectionPriority
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.collect
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.services.devices.availableConnectionTypes
import com.zalnorel.cbygekit.services.devices.command.QueryWifiOtaUpdateStatusCommand
import com.zalnorel.cbygekit.services.devices.command.StartWifiOtaUpdateCommand
import com.zalnorel.cbygekit.services.devices.command.sendQueryCommandWithRetry
import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandResultTimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import com.zalnorel.cbygekit.services.devices.controller.WifiDeviceControllerInternal
import com.zalnorel.cbygekit.services.devices.datapoint.OtaUpdateAction
import com.zalnorel.cbygekit.services.devices.datapoint.OtaUpdateControlDataPoint
import com.zalnorel.cbygekit.services.devices.exception.DeviceDataPointWriteException
import kotlinx.coroutines.withTimeout
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.command.StartHubFirmwareUpdatesCommand
import com.zalnorel.cbygekit.services.devices.controller.HubDeviceController
import com.zalnorel.cbygekit.services.devices.exception.FirmwareUpdateException
import com.zalnorel.cbygekit.services.devices.model.notification.HubFirmwareUpdateStatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.HubUpdateStatus
import com.zalnorel.cbygekit.services.firmware.model.toFirmwareVersion
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.StateFlow
import androidx.collection.ArraySet
import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.services.devices.model.isMainDevice
import com.zalnorel.cbygekit.services.firmware.model.FirmwareUpdateType
import com.zalnorel.cbygekit.services.firmware.FirmwareService.GetLatestFirmwareUpdateInfoError
import kotlinx.coroutines.coroutineScope
import com.zalnorel.cbygekit.services.devices.command.QueryHubDeviceListCommand
import com.zalnorel.cbygekit.services.devices.command.QueryHubFirmwareUpdatesCommand
import com.zalnorel.cbygekit.util.isCausedByCancellation
import com.zalnorel.cbygekit.services.devices.command.QueryFirmwareVersionCommand
import com.zalnorel.cbygekit.services.devices.command.ignoreResult
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import com.zalnorel.cbygekit.services.devices.datapoint.OtaUpdateStatusDataPoint
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatus
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.merge
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.GEError


/** Maximum duration allowed to complete the firmware update check. */
private const val FIRMWARE_UPDATE_CHECK_TIMEOUT_MS = 60_000L

/**
 * Every dependency is passed in except the device service, which comes from GEManager; context is
 * used only to obtain the Bluetooth state use case.
 */
internal class FirmwareServiceDefault(
    private val context: Context,
    private val httpController: HttpController,
    internal val firmwareRepository: FirmwareRepository,
    private val appStateProvider: AppStateProvider,
    private val userLocationProvider: UserLocationProvider,
    private val xlinkEventManager: XlinkEventManager,
) : FirmwareService {

    /**
     * Resolved lazily because GEManager builds the device service after this one. PUBLICATION
     * lets racing threads each run the initializer, but all of them see the first stored result.
     */
    internal val deviceService: DeviceServiceDefault by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // The first read happens in init(), through initDeviceStateObserver, so init must not run
        // before GEManager can supply the device service.
        GEManager.deviceServiceDefault
    }
    private var backgroundFirmwareUpdatesCheckJob: Job? = null

    @Volatile
    internal var latestFirmwareUpdateCheckTimestamp: Long = 0

    /**
     * Serves two roles. As a coroutine Mutex it serializes setFirmwareUpdateState across
     * suspensions. As a plain JVM monitor, through synchronized(stateLock), it guards the ArrayMap
     * below, which is not thread-safe, including in getFirmwareUpdateStateFlow, which cannot
     * suspend. The two locks are independent, so holding one does not hold the other.
     */
    private val stateLock = Mutex()
    /**
     * One state flow per device MAC, created on first request in the None state or on the first
     * state write. Nothing in this class removes entries, so updateDevice and every observer share
     * the same instance for a MAC.
     */
    private val updateStateFlowByDeviceMac = ArrayMap<MacAddress, MutableStateFlow<FirmwareUpdateState>>()

    // Firmware updates run one at a time on their own thread
    private val firmwareUpdatesExecutor: ExecutorService =
        Executors.newSingleThreadExecutor { Thread(it, "FirmwareUpdates") }
    /**
     * Coroutines on this single-thread dispatcher never run in parallel, but one can resume while
     * another is suspended, so BLE uploads are also limited by bleFirmwareUploadSemaphore.
     */
    private val firmwareUpdateDispatcher: ExecutorCoroutineDispatcher = firmwareUpdatesExecutor.asCoroutineDispatcher()
    /**
     * SupervisorJob keeps one failed update from cancelling the others or the scope, and the
     * handler logs any exception an update job does not catch. tearDown cancels only the children
     * of job, so jobs in this scope are not touched by it.
     */
    private val firmwareUpdateScope = CoroutineScope(
        SupervisorJob() + firmwareUpdateDispatcher + CoroutineExceptionHandler { _, e -> log.e(e, "Firmware update failed") }
    )

    /**
     * Guards bleDeviceUpdateInfoCache, because its callers suspend and may resume on different
     * threads.
     */
    private val bleDeviceUpdateInfoCacheMutex = Mutex()
    /**
     * Holds up to 128 update infos keyed by location and device type. Entries have no expiry time:
     * only LRU eviction or a newer successful fetch in fetchLatestFirmwareUpdateInfo replaces
     * them.
     */
    private val bleDeviceUpdateInfoCache = LruCache<FirmwareUpdateCacheKey, FirmwareUpdateInfo>(128)
    /**
     * A single permit: at most one MCU firmware upload runs at a time across all updateDevice
     * calls.
     */
    private val bleFirmwareUploadSemaphore = Semaphore(1)
    /**
     * Held for the whole lookup and download in getFirmwareImage, so concurrent requests for the
     * same image download it once.
     */
    private val firmwareImageCacheMutex = Mutex()
    /**
     * With the default entry-counting size, a capacity of 1 keeps only the most recently
     * downloaded image, and fetching a different one evicts it.
     */
    private val firmwareImageCache = LruCache<FirmwareImageKey, ByteArray>(1)

    /**
     * Parent of the long-lived observers, the background check, the per-location shared flows and
     * the Telink query jobs. tearDown cancels its children but leaves the job itself active.
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * No dispatcher is set, so coroutines launched here run on Dispatchers.Default.
     */
    internal val coroutineScope = CoroutineScope(job)
    private val bluetoothStateUseCase = BluetoothStateUseCase.getInstance(context)
    /**
     * Keyed by location and guarded by synchronizing on the map itself. It outlives each run of
     * the runner loop, so restarting the runner for the same location waits out the rest of the
     * 30-minute interval instead of checking at once.
     */
    private val lastBackgroundFirmwareUpdatesCheckStartTimeByLocation = ArrayMap<LocationId, Long>()
    /**
     * Caches one shared flow per location so every subscriber for that location uses one upstream.
     * Guarded by synchronizing on the map; entries are never removed here.
     */
    private val availableFirmwareUpdatesFlowByLocation = ArrayMap<LocationId, Flow<List<DeviceFirmwareUpdate>>>()


    /**
     * Call once after construction. Each call launches another set of collectors in
     * coroutineScope.
     */
    fun init() {
        initDeviceStateObserver()

        initDeviceOtaUpdateStatusObserver()

        initBackgroundCheckRunner()
    }

    /**
     * Mirrors device state into the repository. A reported firmware version is stored with the
     * current time, and a device that becomes reachable through a proxy connection may trigger a
     * version request.
     */
    private fun initDeviceStateObserver() {
        deviceService.deviceStateFlow
            .onEach { (id, state) ->
                if (id.isElement) {
                    // Element ids are skipped, so only non-element ids reach the repository from
                    // here.
                    return@onEach
                }

                when (state) {
                    is DeviceFirmwareVersionState -> {
                        // A version for a device whose type cannot be looked up is dropped rather
                        // than stored.
                        val deviceType = deviceService.lookupDeviceType(id) ?: return@onEach
                        firmwareRepository.storeFirmwareVersion(
                            deviceId = id,
                            deviceType = deviceType,
                            firmwareVersion = state.currentVersion,
                            timestamp = System.currentTimeMillis(),
                            updateType = deviceType.firmwareUpdateType
                        )
                    }
                    is DeviceAvailabilityState -> {
                        // May be null; in that case only the -1 timestamp test below can trigger a
                        // request.
                        val deviceType = deviceService.lookupDeviceType(id)
                        // do online check for proxy device
                        val hasProxyOfType =
                            state.availableConnectionTypes.any {
                                it == ConnectionType.BLE_PROXY || it == ConnectionType.WIFI_PROXY
                            }
                        // Availability changes without a BLE or Wi-Fi proxy connection type cause
                        // nothing.
                        if (!hasProxyOfType) {
                            return@onEach
                        }
                        // A device with no repository record gets no request.
                        val deviceFirmware = firmwareRepository.getDeviceFirmware(id)
                        deviceFirmware?.let {
                            // A request is sent when the stored version timestamp is -1, or
                            // whenever the device type supports Wi-Fi, whatever its timestamp.
                            if (it.currentVersionTimestamp == -1L || (deviceType?.supportsWifi == true)) {
                                // Launched as its own coroutine so a slow request does not hold up
                                // the state collector.
                                coroutineScope.launch {
                                    // The requester is a callable object that takes the launched
                                    // coroutine's scope as its argument.
                                    DeviceFirmwareVersionRequester(id, this@FirmwareServiceDefault)(this)
                                }
                            }
                        }
                    }
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * The timeouts and delays below are in milliseconds.
     */
    companion object {
        internal val log = Logging.getLogger(TAG)
        private const val TAG = "FirmwareServiceDefault"
        /**
         * Used as the wait after a firmware version broadcast in queryTelinkDeviceFirmwareInfo.
         */
        private const val VERSION_RESPONSE_TIMEOUT = 8001L
        /**
         * Response timeout for Wi-Fi OTA status queries, and the base of the wait after a status
         * broadcast.
         */
        private const val OTA_STATUS_RESPONSE_TIMEOUT = 30001L
        private const val BACKGROUND_CHECK_START_DELAY_MILLIS = 10000L

        /**
         * A firmware record is queried remotely again only when its last check time is more than
         * this long ago.
         */
        private val FIRMWARE_CHECK_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(24)
        /**
         * After a recorded check failure, no remote query is made for that device until this long
         * has passed.
         */
        private val FIRMWARE_CHECK_RETRY_DELAY_MILLIS = TimeUnit.HOURS.toMillis(8)
    }


    /** Initializes a runner which starts and stops background firmware updates checks for a current location. */
    private fun initBackgroundCheckRunner() {
        // Combines app state, Bluetooth adapter state and current location into one location id or
        // null. A null stops the runner loop through mapLatest; a new non-null id starts the loop
        // after a 10-second delay.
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
                if (appState.isUserActive()) locationId else null
            } else {
                // Runs on every emission that fails the checks, not only the first, and stopping
                // is idempotent. For example, turning Bluetooth off cancels a check in progress,
                // whereas an inactive user only pauses future runs.
                stopBackgroundFirmwareUpdatesCheck()
                null
            }
        }.distinctUntilChanged()
            .mapLatest { locationId ->
                locationId ?: return@mapLatest
                // Wait some time before running a job.
                delay(BACKGROUND_CHECK_START_DELAY_MILLIS)

                // A missing entry yields 0, which skips the first wait and checks right after the
                // start delay.
                val lastBackgroundFirmwareUpdatesCheckStartTime: Long = synchronized(
                    lastBackgroundFirmwareUpdatesCheckStartTimeByLocation
                ) { lastBackgroundFirmwareUpdatesCheckStartTimeByLocation[locationId] ?: 0 }
                // Fixed 30-minute period between check starts for the same location.
                val interval: Long = TimeUnit.MINUTES.toMillis(30)

                if (lastBackgroundFirmwareUpdatesCheckStartTime > 0) {
                    // Waits out the rest of the interval since the last start. Example: last start
                    // at 12:00 and now 12:10 give a firstDelay of 20 minutes. If the interval has
                    // already passed, the value is negative and delay returns at once.
                    val firstDelay = lastBackgroundFirmwareUpdatesCheckStartTime + interval - currentTimeMillis()
                    delay(firstDelay)
                }

                // The loop exits only by cancellation: mapLatest cancels this block when the
                // combined value changes, and delay throws at that point.
                while (coroutineContext.isActive) {
                    // update the last check time before start
                    synchronized(lastBackgroundFirmwareUpdatesCheckStartTimeByLocation) {
                        // Recorded before the start, so a restarted runner sees this run even if
                        // the check is still going.
                        lastBackgroundFirmwareUpdatesCheckStartTimeByLocation[locationId] = currentTimeMillis()
                    }

                    // Returns false and starts nothing if the previous check is still active; the
                    // next attempt still comes 30 minutes later.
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
        // Switches to the new location's notification stream on each location change; only OTA
        // status notifications are acted on.
        userLocationProvider.observeCurrentLocationId()
            .flatMapLatest { locationId ->
                deviceService.observeStatusNotifications(locationId)
            }
            .onEach { item ->
                val (notification, deviceId) = item
                if (notification is OtaUpdateStatusNotification) {
                    onOtaUpdateStatusNotification(deviceId, notification.status)
                }
            }.launchIn(coroutineScope)

        // Loads the current location's main devices with data points, and mapLatest drops an
        // in-flight load when the location changes. A list passes on only when its ids change, and
        // each change restarts OtaStatusDeviceFlatMapper for the new list, cancelling the previous
        // run.
        userLocationProvider.observeCurrentLocationId()
            .mapLatest { currentLocationId ->
                if (currentLocationId == null) {
                    // no devices without a location
                    emptyList()
                } else {
                    deviceService.getDevices(currentLocationId, MainDeviceWithDataPointsFilter)
                }
            }
            .distinctUntilChangedBy { deviceModels ->
                deviceModels.map { it.id }
            }
            .flatMapLatest { devices ->
                flow<Any?> { OtaStatusDeviceFlatMapper(this@FirmwareServiceDefault)(devices, this) }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Cancels the observers, the background check and the shared flows started in coroutineScope.
     * Update jobs in firmwareUpdateScope are not cancelled by it.
     */
    fun tearDown() {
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
            // The log line appears only for an active job; cancelling one that has already
            // finished has no effect.
            if (it.isActive) log.v("Stopping background firmware updates check...")
            it.cancel(CancellationException("Cancel background firmware updates check"))
        }
        // Cleared so the next start launches a new job without looking at the old one.
        backgroundFirmwareUpdatesCheckJob = null
    }

    /**
     * Narrows the shared per-location flow to the given devices.
     */
    override fun observeAvailableFirmwareUpdates(
        locationId: LocationId,
        deviceIds: Collection<DeviceId>
    ): Flow<List<@JvmSuppressWildcards DeviceFirmwareUpdate>> {
        // An empty collection throws IllegalArgumentException instead of returning an empty flow.
        require(deviceIds.isNotEmpty()) { "deviceIds is empty" }
        // Used for the membership test on each update list below.
        val uniqueDeviceIds = deviceIds.asSet()

        // Each collection waits before subscribing. Example: a check stamped 300 ms ago gives a
        // 700 ms wait. With the timestamp at 0, or more than a second old, the value is negative
        // and there is no wait.
        return observeAvailableFirmwareUpdates(locationId)
            .onStart {
                // Wait until a second has passed since the latest firmware update check.
                delay(latestFirmwareUpdateCheckTimestamp + 1000L - currentTimeMillis())
            }
            .map { updates -> updates.filter { it.deviceId in uniqueDeviceIds } }
            .distinctUntilChanged()
    }

    /**
     * Returns the cached flow for the location, or builds and caches one. Only a newly built flow
     * gets the log, stateIn and filterNotNull steps, because the whole chain belongs to the elvis
     * operand.
     */
    override fun observeAvailableFirmwareUpdates(
        locationId: LocationId
    ): Flow<List<@JvmSuppressWildcards DeviceFirmwareUpdate>> {
        // Locked so two callers for the same location cannot both build a flow.
        return synchronized(availableFirmwareUpdatesFlowByLocation) {
            // WhileSubscribed(5000, 0) keeps the upstream for 5 seconds after the last subscriber
            // leaves, then resets the replay value to the initial null at once. filterNotNull
            // hides that null, so a later subscriber waits for a fresh list instead of getting a
            // stale one.
            availableFirmwareUpdatesFlowByLocation[locationId] ?: createAvailableFirmwareUpdatesFlow(locationId)
                .onEach { log.v("Available firmware updates for $locationId: $it") }
                .stateIn(coroutineScope, SharingStarted.WhileSubscribed(5000L, 0L), null)
                .filterNotNull()
                .also { availableFirmwareUpdatesFlowByLocation[locationId] = it }
        }
    }

    /**
     * Rebuilds the per-device update flow whenever the list of device ids in the location changes,
     * and flatMapLatest drops the flow for the previous list. A location without devices emits a
     * single empty list.
     */
    private fun createAvailableFirmwareUpdatesFlow(locationId: LocationId): Flow<List<DeviceFirmwareUpdate>> =
        deviceService.observeDevices(DeviceFilter.Location(locationId))
            .map { devices -> devices.map { it.id } }
            .distinctUntilChanged()
            .flatMapLatest { deviceIds ->
                if (deviceIds.isEmpty()) flowOf(emptyList()) else createAvailableFirmwareUpdatesFlow(deviceIds)
            }

        /**
         * Feeds the repository's update records for these ids through
         * AvailableFirmwareUpdatesFlow, together with this service; equal consecutive lists are
         * dropped.
         */
        internal fun createAvailableFirmwareUpdatesFlow(deviceIds: Collection<DeviceId>): Flow<List<DeviceFirmwareUpdate>> =
            AvailableFirmwareUpdatesFlow(firmwareRepository.observeDeviceUpdates(deviceIds), this)
                .distinctUntilChanged()

        /**
         * Decides whether an update version counts as newer than the stored current version. With
         * the current version unknown the result is false; otherwise it is true only when
         * updateVersion compares greater, so an equal version is not an update.
         */
        internal fun DeviceFirmwareUpdateEntity.compareUpdateVersion(updateVersion: FirmwareVersion): Boolean {
            // Hubs may be offered the same version again when the SDK config allows loop updates
            if (this.deviceType.isHub() && GEManager.sdkConfig.allowHubLoopUpdates) {
                return true
            }
            return this.currentVersion?.let { updateVersion > it } ?: false
        }

        /**
         * Asks the cloud for the newest firmware info for a device type in a location, and caches
         * a success for getBleFirmwareUpdateInfo.
         */
        internal suspend fun fetchLatestFirmwareUpdateInfo(
            locationId: LocationId,
            deviceType: DeviceType
        ): Result<FirmwareUpdateInfo, FirmwareService.GetLatestFirmwareUpdateInfoError> {

            // Sends a POST to the location's upgrade-check endpoint with the device type in the
            // body; the response is decoded with FirmwareUpgradeTaskResponse's serializer.
            val call = UploadTask(
                url = Cloud.Firmware.upgradeFirmwareCheck(locationId.value),
                body = FirmwareUpgradeTaskRequest(deviceType = deviceType),
                method = HttpMethod.Post,
                serializer = FirmwareUpgradeTaskResponse.serializer()
            )

            // suspendCoroutine bridges the callback API. The callback must resume the continuation
            // exactly once, and the wait does not react to cancellation until it does.
            val result: Result<FirmwareUpdateInfo, FirmwareService.GetLatestFirmwareUpdateInfoError> = suspendCoroutine { continuation ->
                httpController.sendTask(call, completion = FetchLatestFirmwareUpdateInfoCallback(deviceType, continuation))
            }
            // Only successes are cached; an error leaves the cache unchanged.
            when (result) {
                is Ok<FirmwareUpdateInfo> -> {
                    val updateInfo = result.value
                    val key = FirmwareUpdateCacheKey(locationId = locationId, deviceType = deviceType)
                    bleDeviceUpdateInfoCacheMutex.withLock {
                        // Overwrites any older entry for the same location and type.
                        bleDeviceUpdateInfoCache.put(key, updateInfo)
                    }
                }
                is Err -> {
                }
            }
            return result
        }

        /**
         * Returns the cached update info for the device's type in this location and fetches it
         * only on a cache miss.
         */
        private suspend fun getBleFirmwareUpdateInfo(locationId: LocationId, deviceMac: MacAddress): Result<FirmwareUpdateInfo, Throwable> {
            val deviceId = DeviceId.main(deviceMac)

            val device = deviceService.getDevice(deviceId)
            if (device == null) {
                // An unknown device fails without a network call.
                return Err(FirmwareService.UpdateDeviceError.DeviceDoesNotExist())
            }

            val deviceType = device.type

            val key = FirmwareUpdateCacheKey(locationId = locationId, deviceType = deviceType)
            val maybeUpdateInfo = bleDeviceUpdateInfoCacheMutex.withLock {
                bleDeviceUpdateInfoCache[key]
            }

            if (maybeUpdateInfo != null) {
                return Ok(maybeUpdateInfo)
            }

            // A fetch error is wrapped so callers see UpdateDeviceError types; a success has
            // already been cached by the fetch.
            val getUpdateCallResult = fetchLatestFirmwareUpdateInfo(
                locationId = locationId,
                deviceType = deviceType
            ).mapError { error ->
                FirmwareService.UpdateDeviceError.ErrorGettingUpdateInfo(error)
            }

            return getUpdateCallResult
        }

    /**
     * Starts a firmware update for a main device and returns its progress. The flow first replays
     * the current state, since it comes from a StateFlow, and ends after emitting the first final
     * result.
     */
    override fun updateDevice(
        locationId: LocationId,
        deviceMac: MacAddress
    ): Flow<FirmwareUpdateProgress> {
        val firmwareUpdateStateFlow = getFirmwareUpdateStateFlow(deviceMac)
        val progressFlow = firmwareUpdateStateFlow
            .transformWhile { state ->
                val progress = FirmwareUpdateProgress(state)
                emit(progress)
                // Stops after the first UpdateResult, which is still emitted.
                progress !is FirmwareUpdateProgress.UpdateResult
            }

        // An update that is already running is only observed, not started again
        if (firmwareUpdateStateFlow.value is FirmwareUpdateState.UpdateInProgress) {
            // A second caller gets this flow without the cancellation hook, so its collector
            // stopping does not cancel the running update.
            return progressFlow
        }

        // Set before the job starts, so observers never see a final state left by an earlier update.
        (firmwareUpdateStateFlow as MutableStateFlow<FirmwareUpdateState>).value = FirmwareUpdateState.Starting
        // The cast above works because getFirmwareUpdateStateFlow hands out the MutableStateFlow
        // from the map; that write skipped stateLock and logging. The job runs on the single
        // update thread under a supervisor.
        val updateJob = firmwareUpdateScope.launch {
            // The flow already holds Starting, so this call logs and writes only if another state
            // got in between.
            setFirmwareUpdateState(deviceMac, FirmwareUpdateState.Starting)

            // A null controller means the location has no hub; a missing location ends the update
            // as failed.
            val hubController = try {
                deviceService.getHubDeviceController(locationId, true)
            } catch (e: LocationNotFoundException) {
                setFirmwareUpdateState(
                    deviceMac, FirmwareUpdateState.UpdateFailed(e)
                )
                return@launch
            }

            val deviceId = DeviceId.main(deviceMac)
            // Looked up by the main device id derived from the MAC.
            val device = deviceService.getDevice(deviceId)

            if (device == null) {
                setFirmwareUpdateState(
                    deviceMac, FirmwareUpdateState.UpdateFailed(
                        FirmwareException("Device not found")
                    )
                )
                return@launch
            }

            // A hub controller takes precedence over the device's own OTA type, so in a location
            // with a hub every device is updated through the hub.
            if (hubController != null) {
                updateHubDeviceFirmware(locationId, hubController, device)
            } else if (device.type.otaType == OTAType.MCU) {
                val proxy = deviceService.getBleProxyManager(locationId)

                // BLE firmware uploads are limited by the shared semaphore
                bleFirmwareUploadSemaphore.withPermit {
                    // Lowers the device's proxy priority for the upload; the release in finally
                    // runs on success, failure and cancellation alike.
                    val releasable =
                        proxy.suppressDevicePriority(deviceId, true)
                    try {
                        updateBleDeviceFirmware(locationId, device)
                    } catch (e: CancellationException) {
                        setFirmwareUpdateState(deviceMac, FirmwareUpdateState.UpdateCanceled(e))
                        throw e
                    } finally {
                        releasable.release()
                    }
                }
            } else if (device.type.otaType == OTAType.WIFI) {
                // Wi-Fi devices with data points are driven by publishing data points. The rest go
                // through Telink commands while their proxy priority is suppressed, without taking
                // the BLE upload semaphore.
                if (device.type.supportsDataPoints) {
                    updateWifiDeviceFirmwareViaDataPoint(device)
                } else {
                    val proxy = deviceService.getBleProxyManager(locationId)
                    val releasable =
                        proxy.suppressDevicePriority(deviceId, true)
                    try {
                        updateTelinkWifiDeviceFirmware(locationId, device)
                    } finally {
                        releasable.release()
                    }
                }
            } else {
                // Any other OTA type fails at once.
                setFirmwareUpdateState(
                    deviceMac, FirmwareUpdateState.UpdateFailed(
                        FirmwareException("Update type is not supported")
                    )
                )
            }
        }

        // If the caller's collection ends with a cause, such as cancellation, the update job is
        // cancelled too; finishing normally after the final result leaves the job alone.
        return progressFlow.onCompletion { cause ->
            if (cause != null) updateJob.cancel()
        }
    }

    /**
     * Merges the states of several devices into one map per change. Emission goes on while any
     * device has not reached a final result, and the map in which the last device finishes is
     * still emitted. Duplicate MACs collapse into one key.
     */
    override fun getFirmwareUpdateProgressFlow(
        deviceMacs: Collection<MacAddress>
    ): Flow<Map<MacAddress, FirmwareUpdateProgress>> = combine(deviceMacs.map { deviceMac ->
        val updateStateFlow = getFirmwareUpdateStateFlow(deviceMac)
        updateStateFlow.map { state -> deviceMac to FirmwareUpdateProgress(state) }
    }) { progresses ->
        progresses.toMap()
    }.transformWhile { progressMap ->
        emit(progressMap)
        deviceMacs.any { progressMap[it] !is FirmwareUpdateProgress.UpdateResult }
    }

    /**
     * Fetches the update info, then the image, then uploads it. uploadBleDeviceFirmware reports
     * the upload's own outcome, so only failures to get the info or the image reach the failure
     * branch below.
     */
    private suspend fun updateBleDeviceFirmware(locationId: LocationId, device: DeviceModel) {
        
        val deviceMac = device.mac
        
        setFirmwareUpdateState(
            deviceMac = deviceMac,
            state = FirmwareUpdateState.WaitingStatus,
        )
        
        val firmwareInfo = getBleFirmwareUpdateInfo(
            locationId = locationId,
            deviceMac = deviceMac,
        )
            .flatMap { firmwareInfo ->
                getFirmwareImage(
                    firmwareInfo = firmwareInfo,
                )
                    .onSuccess { firmwareData ->
                        uploadBleDeviceFirmware(
                            device = device,
                            data = firmwareData,
                            version = firmwareInfo.targetVersion,
                        )
                    }
                    .onFailure { error ->
                        Log.e(TAG, "Can't upload device firmware image", error)
                    }
            }
        
        // Marks the update failed when the update info or the image could not be obtained.
        firmwareInfo.onFailure { error ->
            Log.e(TAG, "Can't get device firmware image", error)
            setFirmwareUpdateState(
                deviceMac = deviceMac,
                state = FirmwareUpdateState.UpdateFailed(exception = error),
                device = device,
            )
        }
    }
    
    /**
     * A non-downloadable info throws IllegalArgumentException rather than returning Err. Lookup
     * and download run under one mutex, so a second caller for the same image waits and then gets
     * the cached bytes; callers for other images also wait.
     */
    override suspend fun getFirmwareImage(
        firmwareInfo: FirmwareUpdateInfo,
    ): Result<ByteArray, FirmwareService.GetFirmwareImageError> {
        
        require(firmwareInfo is DownloadableFirmwareImageInfo) {
            "Unsupported FirmwareUpdateInfo type: ${firmwareInfo.updateType}"
        }
        
        return firmwareImageCacheMutex.withLock {
            
            // The same URL and size are treated as the same image.
            val cacheKey = FirmwareImageKey(
                firmwareInfo.targetFirmwareUrl,
                firmwareInfo.targetFirmwareSize,
            )
            
            val cachedData = firmwareImageCache[cacheKey]
            
            if (cachedData == null) {
                
                val result = fetchFirmwareImage(
                    firmwareInfo = firmwareInfo,
                )
                
                // Only a size-checked success is cached; errors are returned, and the next call
                // downloads again.
                result
                    .onSuccess { firmwareData ->
                        firmwareImageCache.put(cacheKey, firmwareData)
                    }
                
                result
            } else {
                Ok(cachedData)
            }
        }
    }
    
    /**
     * Downloads the image over the shared HTTP client and checks its length.
     */
    private suspend fun fetchFirmwareImage(
        firmwareInfo: DownloadableFirmwareImageInfo,
    ): Result<ByteArray, FirmwareService.GetFirmwareImageError> {
        
        val firmwareData = try {
            
            httpController.client.get<ByteArray>(
                urlString = firmwareInfo.targetFirmwareUrl,
            )
        } catch (e: CancellationException) {
            // Rethrown before the generic catch, because CancellationException is an Exception and
            // would otherwise be reported as an HTTP error.
            throw e
        } catch (e: Exception) {
            return Err(
                FirmwareService.GetFirmwareImageError.HttpError(
                    cause = e,
                ),
            )
        }
        
        // Example: a declared size of 4096 bytes and a 4000-byte body yield WrongData; only an
        // exact match is Ok.
        return when (firmwareData.size) {
            
            firmwareInfo.targetFirmwareSize -> Ok(firmwareData)
            
            else -> Err(
                FirmwareService.GetFirmwareImageError.WrongData(
                    message = "Firmware data size doesn't match",
                ),
            )
        }
    }

    // Uploads a firmware image to a BLE device, reporting progress and failures through the update state.
    private suspend fun uploadBleDeviceFirmware(device: DeviceModel, data: ByteArray, version: FirmwareVersion) {
        // Each state emitted by the controller's write flow becomes the device's update state, so
        // progress reaches updateDevice collectors directly.
        setFirmwareUpdateState(device, FirmwareUpdateState.Connecting)

        // The cast throws ClassCastException if the controller is not a BleDeviceController. This
        // lookup and the lock acquisition sit outside the try, so an exception there propagates
        // into updateDevice's job.
        val connection = deviceService.getDeviceController(device.id, ConnectionType.BLE)
            as BleDeviceController

        // The lock holds the BLE connection at balanced priority for the whole upload and is
        // released in finally.
        val lock = connection.newConnectionLock(
            tag = "FirmwareUpdate",
            connectionPriority = ConnectionPriority.BALANCED
        ).acquire()
        try {
            try {
                connection.writeFirmwareImage(data, version).collect { state ->
                    setFirmwareUpdateState(device, state)
                }
            } catch (ex: CancellationException) {
                // A timeout counts as a failed update and is not propagated
                if (ex is TimeoutCancellationException) {
                    setFirmwareUpdateState(device, FirmwareUpdateState.UpdateFailed(ex))
                    return
                }

                // Any other cancellation is recorded and rethrown.
                setFirmwareUpdateState(device, FirmwareUpdateState.UpdateCanceled(ex))
                throw ex
            } catch (ex: Exception) {
                // Any other error ends the update as failed without being rethrown.
                setFirmwareUpdateState(device, FirmwareUpdateState.UpdateFailed(ex))
            }
        } finally {
            lock.release()
        }
    }

    /**
     * Telink Wi-Fi update: first waits for a current OTA status, then sends the start command and
     * follows its notifications. retryStart allows exactly one extra attempt after a start
     * timeout.
     */
    private suspend fun updateTelinkWifiDeviceFirmware(locationId: LocationId, device: DeviceModel, retryStart: Boolean = true) {
        val deviceController = deviceService.getDeviceController(device.id)

        try {
            // method level cancellation
            coroutineContext.ensureActive()

            // The stored current version is cleared before anything is sent to the device.
            firmwareRepository.invalidateCurrentVersion(device.mac)
            setFirmwareUpdateState(device, FirmwareUpdateState.WaitingStatus)

            // Queries the OTA status up to 3 times and waits for the first
            // OtaUpdateStatusNotification. A result timeout ends the flow quietly, so firstOrNull
            // returns null and the update still goes on; the status itself is not used.
            deviceController
                .sendQueryCommandWithRetry(
                    QueryWifiOtaUpdateStatusCommand(true, OTA_STATUS_RESPONSE_TIMEOUT).setTag("onDeviceUpdate"),
                    3
                ) { attempt, _, _ ->
                    log.d("retrying ota update status query for device ${device.id}, attempt $attempt")
                }
                .catch { cause ->
                    // ignore timeout
                    if (cause is DeviceCommandResultTimeoutException) {
                        return@catch
                    }

                    // Any other error is rethrown and recorded as a failed update by the outer
                    // handler.
                    throw cause
                }
                .firstOrNull { notification ->
                    notification is OtaUpdateStatusNotification
                }

            // FirmwareUpdateStatusCollector turns each start-command result into update states.
            // StartWifiOtaUpdateFailure is the per-retry callback, taking the place of the logging
            // lambda used above.
            try {
                // send command to start ota update
                deviceController
                    .sendQueryCommandWithRetry(StartWifiOtaUpdateCommand(), 3, StartWifiOtaUpdateFailure(device))
                    .collect(FirmwareUpdateStatusCollector(this, device, deviceController))
            } catch (cause: Throwable) {
                // A plain cancellation stops the OTA on the device; a timeout is handled as a
                // failure below.
                if (cause is CancellationException && cause !is TimeoutCancellationException) {
                    // NonCancellable lets the stop command run even though this coroutine is
                    // already cancelled.
                    withContext(NonCancellable) {
                        stopTelinkWifiOtaUpdate(deviceController)
                            .onFailure { cause ->
                                log.e(cause, "failed to cancel firmware update")
                            }
                            .onSuccess {
                                log.i("firmware update canceled")
                            }
                    }
                    setFirmwareUpdateState(
                        device,
                        FirmwareUpdateState.UpdateCanceled(cause)
                    )
                    // Once rethrown, the cancellation is caught by the outer catch, recorded again
                    // and rethrown.
                    throw cause
                }

                // Every other error, timeouts included, is recorded as failed before the retry
                // check.
                setFirmwareUpdateState(
                    device,
                    FirmwareUpdateState.UpdateFailed(cause)
                )

                // a start timeout without any result on a BLE proxy device clears the pending Wi-Fi update version
                if (cause is DeviceCommandResultTimeoutException) {
                    val deviceManager = deviceService.getDeviceManager(device.mac)
                    // isResultEmpty is compared with true, so a null value does not trigger the
                    // retry.
                    if (cause.isResultEmpty == true
                        && deviceManager.availableConnectionTypes().contains(ConnectionType.BLE_PROXY)
                    ) {
                        log.d("Clearing OTA update version due to Start OTA time out...")
                        firmwareRepository.clearWifiUpdateVersion(device.mac, false)
                        // The update is retried once, in the caller's coroutine, so it is
                        // cancelled with the caller; its outcome is reported only through the
                        // update state.
                        if (retryStart) {
                            // The nested call passes retryStart as false, so at most two start
                            // attempts are made; its own outcome overwrites the state set above.
                            updateTelinkWifiDeviceFirmware(locationId, device, retryStart = false)
                        }
                    }
                }
            }

        } catch (cause: CancellationException) {
            // Catches cancellation from every step, including the rethrow above.
            setFirmwareUpdateState(
                device,
                FirmwareUpdateState.UpdateCanceled(cause)
            )
            throw cause
        } catch (cause: Exception) {
            // Errors from the status query, apart from a result timeout, end up here as a failed
            // update.
            setFirmwareUpdateState(
                device,
                FirmwareUpdateState.UpdateFailed(cause)
            )
        }
    }

    /**
     * Runs a Wi-Fi firmware update through the OTA control data point and waits
     * up to one minute for the device to come back online.
     */
    private suspend fun updateWifiDeviceFirmwareViaDataPoint(device: DeviceModel) {
        val deviceDataPointManager = deviceService.getDeviceDataPointManager(device.id)

        try {
            coroutineContext.ensureActive()
            firmwareRepository.invalidateCurrentVersion(device.mac)
            // Progress is reported in two fixed steps: 0 before the UPGRADE write and 50 after it.
            setFirmwareUpdateState(device, FirmwareUpdateState.Installing(0))

            // Send an UPGRADE data point to the device
            val result =
                deviceDataPointManager.publish(
                    OtaUpdateControlDataPoint(OtaUpdateAction.UPGRADE)
                )
            if (result is Err) {
                val error = result.error
                // Searches the error and its whole cause chain for the first
                // DeviceDataPointWriteException. Example: an Err whose cause is a write exception
                // with code -100 passes. Any other code, or no write exception at all, is thrown
                // and ends as UpdateFailed.
                val writeError =
                    generateSequence<Throwable>(error) { it.cause }
                        .filterIsInstance<DeviceDataPointWriteException>()
                        .firstOrNull()

                // A write error with code -100 is tolerated and the update goes on
                if (writeError == null || writeError.code != -100) {
                    throw error
                }
            }

            setFirmwareUpdateState(device, FirmwareUpdateState.Installing(50))
            // Clears the pending Wi-Fi update version once the UPGRADE write has been accepted.
            firmwareRepository.clearWifiUpdateVersion(device.mac, true)

            // Throws ClassCastException inside the try if the controller is of another kind, which
            // ends the update as failed.
            val controller = (deviceService.getDeviceController(
                device.id,
                ConnectionType.WIFI
            ) as WifiDeviceControllerInternal)
            val onlineEventReceivedFlow =
                controller.observeDeviceChangeNotifications()
                    .transformWhile { notification ->
                        // Emits each online state, including the first online one, then stops, so
                        // collect() returns once the device reports online.
                        emitOnlineState(notification)
                    }

            // A timeout here throws TimeoutCancellationException, which the catch below records as
            // a failure without rethrowing.
            withTimeout(60_000L) {
                // Wait for the device to come back online
                onlineEventReceivedFlow.collect()
            }

            // Reached only when the device reports online within the minute.
            setFirmwareUpdateState(device, FirmwareUpdateState.UpdateSuccess)
        } catch (ex: Exception) {
            when (ex) {
                is CancellationException -> {
                    // Only a timeout counts as a failure; other cancellations are recorded and
                    // rethrown.
                    if (ex !is TimeoutCancellationException) {
                        setFirmwareUpdateState(device, FirmwareUpdateState.UpdateCanceled(ex))
                        throw ex
                    }

                    setFirmwareUpdateState(device, FirmwareUpdateState.UpdateFailed(ex))
                }

                else -> setFirmwareUpdateState(device, FirmwareUpdateState.UpdateFailed(ex))
            }
        }
    }

    // Starts the firmware update on the hub, follows its status notifications
    // and records the outcome as the hub's firmware update state.
    private suspend fun updateHubDeviceFirmware(
        locationId: LocationId,
        hubDeviceController: HubDeviceController,
        hub: DeviceModel,
    ) {
        // Cancellation before or during the start command is recorded and rethrown; any other
        // exception thrown here is not caught in this method.
        val result = try {
            coroutineContext.ensureActive()
            firmwareRepository.invalidateCurrentVersion(hub.mac)
            // The flag tells the hub whether the target device is the hub itself; the command goes
            // to the hub's own mesh address.
            hubDeviceController.sendMulticastCommand(
                command = StartHubFirmwareUpdatesCommand(hub.type.isHub()),
                MeshAddress.SELF,
            )
        } catch (error: CancellationException) {
            setFirmwareUpdateState(hub, FirmwareUpdateState.UpdateCanceled(error))
            throw error
        }
        // On success the returned notifications are collected until the flow ends, each handled by
        // HubFirmwareUpdateStatusCollector for this location; an Err ends the update as failed.
        result
            .onSuccess { notifications ->
                setFirmwareUpdateState(hub, FirmwareUpdateState.WaitingStatus)
                try {
                    notifications.collect(HubFirmwareUpdateStatusCollector(this, locationId))
                } catch (error: Exception) {
                    // A timeout counts as a failed update, any other cancellation as a canceled one.
                    if (error is CancellationException && error !is TimeoutCancellationException) {
                        setFirmwareUpdateState(hub, FirmwareUpdateState.UpdateCanceled(error))
                        throw error
                    }
                    setFirmwareUpdateState(hub, FirmwareUpdateState.UpdateFailed(error))
                }
            }
            .onFailure { error ->
                setFirmwareUpdateState(hub, FirmwareUpdateState.UpdateFailed(error))
            }
    }

    /**
     * Maps one hub status notification to an update state for the device it names.
     */
    internal suspend fun handleHubDeviceUpdateStatusNotification(
        locationId: LocationId,
        notification: HubFirmwareUpdateStatusNotification,
    ) {
        val deviceAddress = notification.deviceAddress
        // A notification about the hub itself is resolved through the hub controller
        val device = if (deviceAddress == MeshAddress.SELF) {
            val hubController = deviceService.getHubDeviceController(locationId = locationId)
            // checkNotNull throws IllegalStateException when the location has no hub controller.
            val hubDeviceId = checkNotNull(hubController?.deviceId) { "Can't found hub device id" }
            deviceService.getDevice(deviceId = hubDeviceId)
        } else {
            // Any other address is resolved to a device of this location by mesh address.
            deviceService.lookupDevice(locationId = locationId, address = deviceAddress)
        }

        if (device == null) {
            log.e("Can't handle hub update status notification - device $deviceAddress not found")
            return
        }

        // Example: Upgrading at 42 gives Installing(42), and Upgrading at 100 stores the reported
        // version and returns UpdateSuccess. Downloading without a version, or any other status,
        // leaves the state unchanged.
        val newState = when (val hubStatus = notification.status) {
            is HubUpdateStatus.Upgrading -> {
                if (hubStatus.progress < 100) {
                    FirmwareUpdateState.Installing(progress = hubStatus.progress)
                } else {
                    // At 100, the reported version is pushed to the state manager and
                    // HubUpdateStateClearer runs before success is returned.
                    val deviceStateManager = deviceService.getDeviceStateManager(deviceId = device.id)
                    val newFirmwareVersion = hubStatus.firmwareVersion.toFirmwareVersion(device.type)
                    deviceStateManager.onFirmwareVersionReceived(newFirmwareVersion)
                    HubUpdateStateClearer(this, device)()
                    FirmwareUpdateState.UpdateSuccess
                }
            }
            is HubUpdateStatus.Downloading -> {
                // A download status without a version is dropped rather than shown without one.
                val firmwareVersion = hubStatus.firmwareVersion ?: return
                FirmwareUpdateState.Downloading(progress = hubStatus.progress, firmwareVersion = firmwareVersion)
            }
            is HubUpdateStatus.Failed -> {
                // A Failed status carries the hub's error inside a FirmwareUpdateException.
                val error = FirmwareUpdateException(error = hubStatus.error)
                FirmwareUpdateState.UpdateFailed(exception = error)
            }
            else -> return
        }

        // The state goes to the device named in the notification, so one hub update can move
        // several devices' flows.
        setFirmwareUpdateState(device, newState)
    }

    /**
     * Locks the monitor rather than the Mutex, so it can be called from non-suspending code; it
     * always returns the same flow instance for a MAC.
     */
    override fun getFirmwareUpdateStateFlow(deviceMac: MacAddress): StateFlow<FirmwareUpdateState> = synchronized(stateLock) {
        updateStateFlowByDeviceMac.getOrPut(deviceMac) { MutableStateFlow(FirmwareUpdateState.None) }
    }

    /**
     * Passes the device only so the log line can name it.
     */
    internal suspend fun setFirmwareUpdateState(device: DeviceModel, state: FirmwareUpdateState) {
        setFirmwareUpdateState(deviceMac = device.mac, state = state, device = device)
    }

    /**
     * Holds the Mutex for the whole update, so state writes never interleave. The Mutex is not
     * reentrant: nothing run inside this block may call setFirmwareUpdateState again, or it will
     * wait forever.
     */
    private suspend fun setFirmwareUpdateState(
        deviceMac: MacAddress,
        state: FirmwareUpdateState,
        device: DeviceModel? = null,
    ): Unit = stateLock.withLock {
        val flow = synchronized(stateLock) { updateStateFlowByDeviceMac[deviceMac] }
        // Writing the state already held is a no-op: nothing is logged and the firmware version is
        // not invalidated.
        if (flow?.value == state) return
        Log.println(state.logLevel, TAG, "Firmware update state changed: $state @ ${device ?: deviceMac}")
        if (state is FirmwareUpdateState.UpdateSuccess) {
            // On success the main device's firmware version is invalidated before observers see
            // UpdateSuccess.
            deviceService.getDeviceStateManager(deviceId = DeviceId.main(deviceMac)).invalidateFirmwareVersion()
        }
        if (flow != null) {
            flow.value = state
        } else {
            // A state for a MAC that nobody has observed yet creates the flow with that state.
            synchronized(stateLock) {
                updateStateFlowByDeviceMac.getOrPut(deviceMac) { MutableStateFlow(state) }.value = state
            }
        }
    }

    /**
     * Runs on Dispatchers.Default. Only the location's main device ids are checked, and a location
     * without any returns Ok without running a check.
     */
    override suspend fun performFirmwareUpdatesCheck(
        locationId: LocationId,
        force: Boolean,
        timeoutMillis: Long
    ): Result<Unit, FirmwareException> = withContext(Dispatchers.Default) {

        val locationDevices = deviceService.getDevices(DeviceFilter.Location(locationId))
        val deviceIds = locationDevices
            .map { it.id }
            .filter { it.isMainDevice }

        if (deviceIds.isEmpty()) {
            return@withContext Ok(Unit)
        }

        performFirmwareUpdatesCheck(locationId, deviceIds, force, timeoutMillis)
    }


    override suspend fun performFirmwareUpdatesCheck(
        locationId: LocationId,
        deviceIds: List<DeviceId>,
        force: Boolean,
        timeoutMillis: Long
    ): Result<Unit, FirmwareException> = withContext(Dispatchers.Default) {

        // The block is a callable object given the withContext scope; its result becomes this
        // method's result.
        PerformFirmwareUpdatesCheckBlock(deviceIds, force, this@FirmwareServiceDefault, locationId, timeoutMillis)(this)
    }


    /**
     * Queries latest BLE firmware update information for given devices.
     */
    internal suspend fun queryLatestBleFirmwareUpdates(
        locationId: LocationId,
        devices: List<DeviceModel>
    ): Result<Unit, GetLatestFirmwareUpdateInfoError> {

        val deviceTypes = devices.map { it.type }
        // Types are collected into an ArraySet, so a type shared by many devices is queried once.
        val bleDeviceTypes = deviceTypes
            .filterTo(ArraySet()) { deviceType ->
                deviceType.firmwareUpdateType == FirmwareUpdateType.BLE
            }

        // coroutineScope returns only when every coroutine started in it has finished, and a
        // failing child cancels the rest. The call goes to the three-argument overload that takes
        // the type set.
        return coroutineScope {
            queryLatestBleFirmwareUpdates(bleDeviceTypes, this@FirmwareServiceDefault, locationId)
        }
    }


    /**
     * Queries latest standard firmware update information for given devices.
     */
    internal suspend fun queryStandardFirmwareUpdates(
        locationId: LocationId,
        deviceIds: List<DeviceId>,
        force: Boolean
    ): Result<Unit, GetLatestFirmwareUpdateInfoError> {

        // Ids with no known device are dropped silently.
        val deviceModels = deviceIds.mapNotNull { deviceId ->
            deviceService.getDevice(deviceId)
        }

        // StandardFirmwareUpdatesQuery is invoked inside coroutineScope, so this returns only
        // after any coroutines it starts there have finished.
        val bleDeviceErrors = coroutineScope {
            StandardFirmwareUpdatesQuery(this@FirmwareServiceDefault, deviceModels, force, locationId)()
        }
        return bleDeviceErrors
    }


    /**
     * Queries latest remote firmware update information for given devices.
     */
    internal suspend fun queryLatestRemoteFirmwareUpdates(
        existingDevices: List<DeviceModel>,
        force: Boolean,
        locationId: LocationId
    ) {
        // Starts with every device. The non-forced path below removes the devices that are not
        // due, and only the rest are queried.
        val deviceById = existingDevices
            .associateByTo(ArrayMap<DeviceId, DeviceModel>()) { device -> device.id }

        // With force, the due-time and connection checks are skipped and every device is queried.
        if (!force) {
            // Devices without a stored record are never removed below, so they are always queried.
            val deviceFirmwares = firmwareRepository.getDeviceFirmwares(existingDevices.map { it.id })

            val now = System.currentTimeMillis()
            deviceFirmwares.forEach { deviceFirmware ->
                val lastCheckTime = when (deviceFirmware.updateType) {
                    // With 0, now minus 0 always exceeds the interval, so hub records are due on
                    // every run.
                    FirmwareUpdateType.HUB ->
                        0L // TODO introduce long interval between checks
                    FirmwareUpdateType.BLE ->
                        deviceFirmware.currentVersionTimestamp
                    FirmwareUpdateType.WIFI ->
                        deviceFirmware.wifiUpdateTimestamp
                }

                // Example: a BLE version read 30 hours ago and a last failure 5 hours ago make the
                // check due (30 > 24) but not retryable (5 is not over 8), so the device is
                // skipped this run.
                val remoteCheckDue = now - lastCheckTime > FIRMWARE_CHECK_INTERVAL_MILLIS
                val canRetryAfterFailure = now - deviceFirmware.checkFailureTimestamp > FIRMWARE_CHECK_RETRY_DELAY_MILLIS

                val shouldQuery = remoteCheckDue && canRetryAfterFailure

                val deviceId = DeviceId.main(deviceFirmware.deviceMac)
                if (!shouldQuery) {
                    deviceById.remove(deviceId)
                    return@forEach
                }

                // If device is not HUB and its BLE/BLE proxy connection is not
                // available, we skip it in this execution, but keep it to
                // try checking this time in the next run.
                val deviceManager = deviceService.getDeviceManager(deviceFirmware.deviceMac)
                // Hubs skip the connection test; other devices need BLE or BLE proxy available
                // right now.
                val isHub = deviceManager.deviceType.isHub()
                val availableConnections = deviceManager.availableConnectionTypes()

                val connectionUnavailable = !isHub && availableConnections
                    .none { connectionType ->
                        connectionType == ConnectionType.BLE ||
                                connectionType == ConnectionType.BLE_PROXY
                    }
                if (connectionUnavailable) {
                    // The message is built only when verbose logging is enabled for this tag.
                    val level = LogLevel.VERBOSE
                    val tag = log.tag
                    if (log.isLoggable(tag, level)) {
                        val message = log.formatMessage(
                            "Skipping firmware update check of ${deviceFirmware.deviceMac} / ${deviceFirmware.deviceType} - connection is unavailable",
                            null
                        )
                        if (message != null) {
                            log.log(level, tag, message, null)
                        }
                    }
                    deviceById.remove(deviceId)
                    return@forEach
                }
            }
        }

        coroutineScope {
            // Calls the three-argument overload with the filtered map; coroutineScope waits for
            // every coroutine it starts.
            queryLatestRemoteFirmwareUpdates(deviceById, this@FirmwareServiceDefault, locationId)
        }
    }

  /**
   * Queries a hub for its device list and its pending firmware updates. A failed connect is only
   * logged, and the commands below are still tried.
   */
  internal suspend fun queryHubFirmwareUpdates(
    locationId: LocationId,
    hubController: HubDeviceController,
    deviceIds: List<DeviceId>,
  ) {
    val connectResult = hubController.connect(60007L)
    if (connectResult is Err && !connectResult.error.isCausedByCancellation()) {
      log.w(connectResult.error, "Hub firmware updates query failure - can't connect")
    }
    // Stops here if the caller was cancelled during connect.
    coroutineContext.ensureActive()

    // When the hub itself is the only device queried, its device list is not needed
    if (deviceIds.singleOrNull() != hubController.deviceId) {
      // Example: ids [hub] skip this list query, while ids [hub, lamp] fetch it.
      val hubDeviceListResult = hubController.sendCommand(QueryHubDeviceListCommand())
      if (hubDeviceListResult is Err && !hubDeviceListResult.error.isCausedByCancellation()) {
        log.i(hubDeviceListResult.error, "Can't get hub device list")
      }

      if (hubDeviceListResult is Ok) {
        val deviceListNotification = hubDeviceListResult.value
        // One timestamp is used for every entry of this list.
        val now = System.currentTimeMillis()
        // Entries whose device is unknown here are skipped. Each stored version is also pushed to
        // the device's state manager.
        deviceListNotification.devices.forEach { deviceListEntry ->
          val deviceModel = deviceService.getDevice(deviceListEntry.deviceId) ?: return@forEach
          run {
            val version = deviceListEntry.firmwareVersion.toFirmwareVersion(deviceModel.type)
            firmwareRepository.storeFirmwareVersion(
              deviceModel,
              version,
              now,
              FirmwareUpdateType.HUB,
            )

            deviceService.getDeviceStateManager(deviceModel.id)
              .onFirmwareVersionReceived(version)
          }
        }
      }
    }
    coroutineContext.ensureActive()
    // The response timeout is longer when the hub itself is among the ids.
    val firmwareUpdatesFlowResult = hubController.sendMulticastCommand(
      QueryHubFirmwareUpdatesCommand(
        true,
        if (deviceIds.contains(hubController.deviceId)) 70090L else QueryHubFirmwareUpdatesCommand.DEFAULT_RESPONSE_TIMEOUT_MILLIS
      ),
      MeshAddress.SELF,
    )

    if (firmwareUpdatesFlowResult is Err && !firmwareUpdatesFlowResult.error.isCausedByCancellation()) {
      log.w(firmwareUpdatesFlowResult.error, "Can't get hub firmware updates")
    }


    if (firmwareUpdatesFlowResult is Ok) {
      // launch polling job
      val notificationsFlow = firmwareUpdatesFlowResult.value
      // Polling runs in the service scope, not the caller's, so it is cancelled explicitly in
      // finally once collection ends.
      val pollingJob = coroutineScope.launch { pollHubFirmwareUpdates(hubController) }
      try {
        // catch {} ends the notification flow quietly on any upstream error, so the finally block
        // still runs and this method returns normally.
        notificationsFlow
          .catch { }
          .collect(
            collector = HubUpdatesCollector(
              deviceIds,
              this,
              hubController,
              locationId
            )
          )
      } finally {
        pollingJob.cancel()
      }
    }
  }

    /**
     * Collects firmware versions and OTA statuses for the given devices through broadcast,
     * multicast or direct queries and waits for the answers. Afterwards it records a check failure
     * for each device that stayed silent.
     */
    internal suspend fun queryTelinkDeviceFirmwareInfo(
        locationId: LocationId,
        devices: Map<DeviceId, DeviceModel>,
    ) {
        require(devices.isNotEmpty()) { "Empty device map" }
        log.d { "$devices" }

        // A child of job, so tearDown also stops these observers.
        val queryJob = SupervisorJob(job)
        val scope = CoroutineScope(Dispatchers.Default + queryJob)
        try {
        // Devices that reported a firmware version
        val versionReceived: MutableSet<DeviceId> = Collections.newSetFromMap(ConcurrentHashMap<DeviceId, Boolean>())
        // Devices that reported an OTA update status
        val otaStatusReceived: MutableSet<DeviceId> = Collections.newSetFromMap(ConcurrentHashMap<DeviceId, Boolean>())
        // Stored with each check failure and passed to WifiVersionStore.
        val requestIssuedTime = System.currentTimeMillis()

        // Observers start before any query is sent, so no response is missed.
        devices.forEach { (id, model) ->
            val stateManager = deviceService.getDeviceStateManager(id)
            // The state flow emits its current value first, so a version that is already known
            // counts as received.
            stateManager.observeFirmwareVersion()
                .filterNotNull()
                .onEach { versionReceived.add(id) }
                .launchIn(scope)

            // Each OTA status marks the device and then passes through OtaStatusFlow and
            // FirmwareVersionFlow; repeats are dropped before WifiVersionStore is invoked.
            deviceService.observeStatusNotifications(id)
                .filterIsInstance<OtaUpdateStatusNotification>()
                .onEach { otaStatusReceived.add(id) }
                .let { FirmwareVersionFlow(OtaStatusFlow(it)) }
                .distinctUntilChanged()
                .onEach(WifiVersionStore(this, model, requestIssuedTime)::invoke)
                .launchIn(scope)
        }

        // Milliseconds to wait for broadcast answers; it stays 0 when no broadcast was sent.
        var waitTime = 0L

        // WiFi devices
        val wifiDevices = devices.values.filter { it.type.firmwareUpdateType == FirmwareUpdateType.WIFI }
        // With a single Wi-Fi device the query is multicast, and this waits until the first Ok
        // response arrives or the response flow ends; the response itself is not used.
        if (wifiDevices.size == 1) {
            val id = wifiDevices.single().id
            val deviceController = deviceService.getDeviceController(id)
            val result = deviceController.sendMulticastCommand(
                QueryWifiOtaUpdateStatusCommand(true, OTA_STATUS_RESPONSE_TIMEOUT),
                MeshAddress.SELF,
            )
            if (result is Err) {
                log.w(result.error, "Can't query OTA firmware status")
            }
            if (result is Ok) {
                result.value.firstOrNull { it is Ok<*> }
            }
        } else if (wifiDevices.size > 1) {
            // More than one wifi devices
            val result = deviceService.sendBroadcastCommand(
                QueryWifiOtaUpdateStatusCommand(true).ignoreResult(),
                locationId,
            )
            if (result is Err) {
                log.w(result.error, "Can't query OTA firmware statuses")
            }
            if (result is Ok) {
                // Example: 0 coerced to at least 30001, minus the 1000 delayed just below, gives
                // 29001.
                waitTime = waitTime.coerceAtLeast(OTA_STATUS_RESPONSE_TIMEOUT) - 1000L
                delay(1000L)
            }
        }

        // With one device the version is requested through its state manager; with several, one
        // broadcast asks them all.
        if (devices.size == 1) {
            val stateManager = deviceService.getDeviceStateManager(devices.keys.single())
            val result = stateManager.requireFirmwareVersion()
            if (result is Err) {
                log.w(result.error, "Can't get device firmware version")
            }
        } else {
            val result = deviceService.sendBroadcastCommand(
                QueryFirmwareVersionCommand().ignoreResult(),
                locationId,
            )
            if (result is Err) {
                log.w(result.error, "Can't query device firmware versions")
            }
            if (result is Ok) {
                // Example: after a Wi-Fi status broadcast waitTime is 29001 and stays so; without
                // that broadcast it becomes 8001.
                waitTime = waitTime.coerceAtLeast(VERSION_RESPONSE_TIMEOUT)
            }
        }

        // A single wait covers both broadcasts.
        delay(waitTime)

        // Outdoor plugs reachable over BLE are queried directly
        val blePlugIds = devices
            .filter { it.value.type == DeviceType.PlugOutdoorGenI }
            .keys
            .filter { id ->
                val connectionTypes = deviceService.getDeviceManager(id.mac).availableConnectionTypes()
                connectionTypes.isNotEmpty() &&
                    arrayOf(ConnectionType.BLE, ConnectionType.BLE_PROXY).any { connectionTypes.contains(it) }
            }

        // Outdoor plugs with BLE or BLE proxy available are asked directly for whatever they did
        // not answer after the broadcasts, and each response flow is collected to its end.
        if (blePlugIds.isNotEmpty()) {
            // List minus set leaves only the plug ids with no status seen yet.
            val missingOtaStatus = blePlugIds - otaStatusReceived
            if (missingOtaStatus.isNotEmpty()) {
                val result = deviceService.sendMulticastCommand(
                    QueryWifiOtaUpdateStatusCommand(true, OTA_STATUS_RESPONSE_TIMEOUT),
                    missingOtaStatus,
                )
                if (result is Err) {
                    log.w(result.error, "Can't query OTA firmware status of $blePlugIds")
                }
                if (result is Ok) {
                    result.value.collect()
                }
            }

            val missingVersion = blePlugIds - versionReceived
            if (missingVersion.isNotEmpty()) {
                val result = deviceService.sendMulticastCommand(
                    QueryFirmwareVersionCommand(),
                    missingVersion,
                )
                if (result is Err) {
                    log.w(result.error, "Can't query device firmware versions of $blePlugIds")
                }
                if (result is Ok) {
                    result.value.collect()
                }
            }
        }

        (devices - versionReceived).forEach { (deviceId, model) ->
            when (model.type.firmwareUpdateType) {
                // Devices still without a version after the waits are handled by update type;
                // hub-type devices are left alone.
                FirmwareUpdateType.BLE -> {
                    val stateManager = deviceService.getDeviceStateManager(deviceId)
                    // A version may already be known from earlier, in which case no read is
                    // needed.
                    if (stateManager.observeFirmwareVersion().value != null) {
                        return@forEach
                    }

                    val deviceController =
                        deviceService.getDeviceController(deviceId, ConnectionType.BLE) as BleDeviceController
                    // Only the current availability is read; with no direct connection the device
                    // is recorded as failed right away.
                    if (deviceController.observeIsConnectionAvailable().first()) {
                        val result = deviceController.readFirmwareVersion()
                        if (result is Err) {
                            firmwareRepository.storeFirmwareCheckFailure(model, requestIssuedTime)
                            log.i(result.error, "Can't get firmware version")
                        }
                    } else {
                        log.v("Firmware check skipped - direct BLE connection is not available @ ${model.mac} / ${model.type}")
                        firmwareRepository.storeFirmwareCheckFailure(model, requestIssuedTime)
                    }
                }
                FirmwareUpdateType.WIFI -> {
                    // Wi-Fi devices without a version are recorded as failed, with no further
                    // query.
                    firmwareRepository.storeFirmwareCheckFailure(model, requestIssuedTime)
                }
                else -> Unit
            }
        }

        (devices - otaStatusReceived).forEach { (_, model) ->
            if (model.type.firmwareUpdateType != FirmwareUpdateType.WIFI) {
                return@forEach
            }

            // Wi-Fi devices that sent no OTA status also get a failure record, which can be a
            // second one after the version pass above.
            firmwareRepository.storeFirmwareCheckFailure(model, requestIssuedTime)
        }
        // Stops every observer and waits for them to finish before returning.
        queryJob.cancelAndJoin()
        } finally {
            // Also runs when an exception skips the line above, so the observers are cancelled on
            // every exit path.
            queryJob.cancel()
        }
    }

    /** Internal cache key is the device type and the location. */
    private data class FirmwareUpdateCacheKey(
        val locationId: LocationId,
        val deviceType: DeviceType,
    )

    /**
     * The image URL and size are used as a unique key for caching purposes.
     */
    private data class FirmwareImageKey(
        val url: String,
        val size: Int,
    )

    /** Device info ensuring that the version is present. */
    private data class DeviceVersionInfo(
        val device: DeviceModel,
        val currentVersion: FirmwareVersion,
    )

    /**
     * Handles OTA status notifications of a device.
     * A Downloading status that carries a firmware version is cached; the rest of the statuses
     * are ignored due to their temporary nature.
     * An Upgrading status at 100% progress clears the cached version.
     */
    private suspend fun onOtaUpdateStatusNotification(deviceId: DeviceId, status: OtaUpdateStatus) {
        /**
         * A Downloading status without a version is ignored.
         */
        if (status is OtaUpdateStatus.Downloading) {
            status.firmwareVersion?.let { fw ->
                val device = deviceService.getDevice(deviceId) ?: return@onOtaUpdateStatusNotification
                val version = fw.toFirmwareVersion(device.type)
                // Stored as a Wi-Fi update with the current time.
                firmwareRepository.storeWifiUpdateVersion(device, version, System.currentTimeMillis(), FirmwareUpdateType.WIFI)
            }
        } else if (status is OtaUpdateStatus.Upgrading && status.progress == 100) {
            // Only progress of exactly 100 clears the version; for example, 99 does nothing.
            deviceService.getDevice(deviceId)?.let { device ->
                firmwareRepository.clearWifiUpdateVersion(device.mac, true)
            }
        }
    }

    override fun observeSuitableConnectionIsAvailable(deviceId: DeviceId): Flow<Boolean> {
        // With commissionedOnly false, devices that are not commissioned are followed too.
        val deviceLocationFlow = deviceService.observeDeviceLocation(deviceId = deviceId, commissionedOnly = false)

        // Filtering repeats here restarts the connection observer only when the location's hub
        // flag actually flips.
        return SuitableConnectionFlow(deviceLocationFlow)
            .distinctUntilChanged()
            .flatMapLatest { locationIsHub ->
                val deviceManager = deviceService.getDeviceManager(deviceId.mac)
                // Each hub-flag change brings a new device manager lookup and connection flow, and
                // flatMapLatest drops the previous connection flow.
                ConnectionAvailableFlow(deviceManager.observeAvailableConnectionTypes(), deviceManager.deviceType, locationIsHub)
            }
            .distinctUntilChanged()
    }

    /**
     * Requests a firmware check on every device by publishing a CHECK data point and waits for
     * the OTA status data points reported afterwards.
     * A timeout is used as a safety precaution for devices that never report back.
     */
    internal suspend fun queryDeviceFirmwareInfoDataPoint(locationId: LocationId, devices: Map<DeviceId, DeviceModel>) {
        // An empty map throws IllegalArgumentException.
        require(devices.isNotEmpty()) { "Empty device map" }
        log.d(DataPointCollectionMessage(devices))

        // Publishing happens while the list is built, one device after another, before any waiting
        // starts; the publish result is ignored.
        val flows: List<Flow<*>> = devices.map { (_, device) ->
            val deviceDataPointManager = deviceService.getDeviceDataPointManager(device.id)
            // Taken before the publish, so the check below waits for a status stamped after this
            // moment.
            val timestamp = System.currentTimeMillis()
            deviceDataPointManager.publish(OtaUpdateControlDataPoint(OtaUpdateAction.CHECK))

            // Example: with CHECK sent at 1000, an entry stamped 900 keeps the flow waiting, while
            // one stamped 1200 is emitted and ends that device's flow.
            FirstEntryFlow(deviceDataPointManager.observeEntries(listOf(OtaUpdateStatusDataPoint.Key)))
                .transformWhile { entry ->
                    emit(entry)
                    // Keep waiting until a status newer than the CHECK request is reported
                    entry == null || entry.timestamp < timestamp
                }
        }
        try {
            // merge collects all device flows at once. The wait ends when each has seen a fresh
            // status, or after 60 seconds.
            withTimeout(FIRMWARE_UPDATE_CHECK_TIMEOUT_MS) {
                flows
                    .merge()
                    .collect()
            }
        } catch (e: TimeoutCancellationException) {
            // A timeout is only logged; devices that never answered get no failure record here.
            log.w(e, "Firmware update check via data points timed out")
        }
    }
}

/**
 * Maps a fetch error to the public error types. Known GEError codes get their own types and HTTP
 * errors keep the description. Anything else becomes Unknown, with an empty message when none is
 * set.
 */
internal fun Throwable.toQueryFirmwareUpgradeInfoError(): FirmwareService.GetLatestFirmwareUpdateInfoError {
    return when (this) {
        is GEError -> when (code) {
            GEErrorCode.DeviceDoesNotExist -> FirmwareService.GetLatestFirmwareUpdateInfoError.DeviceDoesNotExist()
            GEErrorCode.UpgradingTaskDoesNotExist -> FirmwareService.GetLatestFirmwareUpdateInfoError.UpgradingTaskDoesNotExist()
            is GEErrorCode.HTTPError -> FirmwareService.GetLatestFirmwareUpdateInfoError.HttpError(description)
            else -> FirmwareService.GetLatestFirmwareUpdateInfoError.Unknown(description)
        }
        else -> FirmwareService.GetLatestFirmwareUpdateInfoError.Unknown(message ?: "")
    }
}

/**
 * The when over the enum is exhaustive, so adding a FirmwareUpdateType stops this from compiling
 * until the new type is handled. HUB updates share the Wi-Fi update version field.
 */
internal fun DeviceFirmwareUpdateEntity.getUpdateVersion(): FirmwareVersion? {
    return when (updateType) {
        FirmwareUpdateType.BLE -> bleUpdateVersion
        FirmwareUpdateType.WIFI -> wifiUpdateVersion
        FirmwareUpdateType.HUB -> wifiUpdateVersion
    }
}
