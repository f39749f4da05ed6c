package com.zalnorel.cbygekit.services.firmware

import android.content.Context
import androidx.collection.ArrayMap
import androidx.collection.LruCache
import com.zalnorel.cbygekit.foundation.AppStateProvider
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

internal class FirmwareServiceDefault(
    private val context: Context,
    private val httpController: HttpController,
    internal val firmwareRepository: FirmwareRepository,
    private val appStateProvider: AppStateProvider,
    private val userLocationProvider: UserLocationProvider,
    private val xlinkEventManager: XlinkEventManager,
) : FirmwareService {

    /**
     * Resolved lazily so the devices component is not touched during construction. PUBLICATION
     * lets racing threads each run the initializer, but all of them see the first stored result.
     */
    private val deviceService: DeviceServiceDefault by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ServicesInternal.instance.devicesComponent().deviceServiceDefault()
    }
    private var backgroundFirmwareUpdatesCheckJob: Job? = null

    @Volatile
    private var latestFirmwareUpdateCheckTimestamp: Long = 0

    private val stateLock = Mutex()
    private val updateStateFlowByDeviceMac = ArrayMap<MacAddress, MutableStateFlow<FirmwareUpdateState>>()

    // Firmware updates run one at a time on their own thread
    private val firmwareUpdatesExecutor: ExecutorService =
        Executors.newSingleThreadExecutor { Thread(it, "FirmwareUpdates") }
    private val firmwareUpdateDispatcher: ExecutorCoroutineDispatcher = firmwareUpdatesExecutor.asCoroutineDispatcher()
    private val firmwareUpdateScope = CoroutineScope(firmwareUpdateDispatcher)

    private val bleDeviceUpdateInfoCacheMutex = Mutex()
    /**
     * Holds at most 128 update-info entries, evicting the least recently used.
     */
    private val bleDeviceUpdateInfoCache = LruCache<FirmwareUpdateCacheKey, FirmwareUpdateInfo>(128)
    /**
     * One permit, so only one BLE firmware upload runs at a time.
     */
    private val bleFirmwareUploadSemaphore = Semaphore(1)
    private val firmwareImageCacheMutex = Mutex()
    /**
     * LruCache counts entries by default, so this holds a single firmware image; a new key evicts
     * the previous one.
     */
    private val firmwareImageCache = LruCache<FirmwareImageKey, ByteArray>(1)

    /**
     * With a supervisor job, a failing child does not cancel the observers or other checks.
     */
    private val job: CompletableJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(job)
    private val bluetoothStateUseCase = BluetoothStateUseCase.getInstance(context)
    private val lastBackgroundFirmwareUpdatesCheckStartTimeByLocation = ArrayMap<LocationId, Long>()
    private val availableFirmwareUpdatesFlowByLocation = ArrayMap<LocationId, Flow<List<DeviceFirmwareUpdate>>>()


    fun init() {
        initDeviceStateObserver()

        initDeviceOtaUpdateStatusObserver()

        initBackgroundCheckRunner()
    }

    private fun initDeviceStateObserver() {
        deviceService.deviceStateFlow
            .onEach { (id, state) ->
                if (id.isElement()) {
                    // Element devices are ignored for both version and availability events.
                    return@onEach
                }

                when (state) {
                    is DeviceFirmwareVersionState -> {
                        // The version is stored only when the device type is known; otherwise the
                        // event is dropped.
                        val deviceType = deviceService.lookupDeviceType(id) ?: return@onEach
                        firmwareRepository.storeFirmwareVersion(
                            dmac = id,
                            dtype = deviceType,
                            version = state.currentVersion,
                            timestamp = System.currentTimeMillis(),
                            updateType = deviceType.firmwareUpdateType
                        )
                    }
                    is DeviceAvailabilityState -> {
                        val deviceType = deviceService.lookupDeviceType(id)
                        // do online check for proxy device
                        val hasProxyOfType =
                            state.availableConnectionTypes.any {
                                it == ConnectionType.BLE_PROXY || it == ConnectionType.WIFI_PROXY
                            }
                        // Only devices reachable through a BLE or Wi-Fi proxy get an online check.
                        if (!hasProxyOfType) {
                            return@onEach
                        }
                        val deviceFirmware = firmwareRepository.getDeviceFirmware(id)
                        deviceFirmware?.let {
                            // Devices with no stored firmware record are skipped. A check runs
                            // when the stored timestamp is -1, or on every availability event for
                            // a type that supports Wi-Fi. An unknown type counts as not supporting
                            // Wi-Fi.
                            if (it.currentVersionTimestamp == -1L || (deviceType?.supportsWifi == true)) {
                                coroutineScope.launch {
                                    checkDeviceFirmwareState(id, this@FirmwareServiceDefault)
                                }
                            }
                        }
                    }
                }
            }
            .launchIn(coroutineScope)
    }

    companion object {
        /**
         * TAG is a compile-time constant and is inlined, so it is available here even though it is
         * declared below.
         */
        private val log = Logging.getLogger(TAG)
        private const val TAG = "FirmwareServiceDefault"
        private const val VERSION_RESPONSE_TIMEOUT = 8001L
        private const val OTA_STATUS_RESPONSE_TIMEOUT = 30001L
        private const val BACKGROUND_CHECK_START_DELAY_MILLIS = 10000L

        /**
         * 24 hours = 86,400,000 ms; the retry delay is 8 hours = 28,800,000 ms.
         */
        private val FIRMWARE_CHECK_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(24)
        private val FIRMWARE_CHECK_RETRY_DELAY_MILLIS = TimeUnit.HOURS.toMillis(8)
    }

}
