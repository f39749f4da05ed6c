/*
 * Tracks and applies over-the-air firmware updates for one device held by a TuyaDeviceManager,
 * through an OTA instance from the Tuya SDK. While the manager reports active, an interval calls
 * fetchUpdates, whose callback publishes the first pending version to a state flow that observers
 * read. performUpdate fetches the pending update types, starts the OTA and turns SDK listener
 * callbacks into a flow of progress states, with timeouts enforced downstream. On success the
 * device bean's software version is set from the published version, and the published version is
 * then cleared.
 */
package com.selrono.tuyasdk.firmware

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.selrono.oneapp.common.extensions.interval
import com.selrono.oneapp.domain.firmware.FirmwareUpdate
import com.selrono.tuyasdk.FetchFirmwareTuyaError
import com.selrono.tuyasdk.TuyaError
import com.selrono.tuyasdk.UpdateFirmwareTuyaError
import com.selrono.tuyasdk.common.TuyaBean
import com.selrono.tuyasdk.common.device
import com.selrono.tuyasdk.device.TuyaDeviceManager
import com.selrono.tuyasdk.extensions.awaitCompletion
import com.tuya.smart.android.device.bean.UpgradeInfoBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IGetOtaInfoCallback
import com.tuya.smart.sdk.api.IOtaListener
import com.tuya.smart.sdk.bean.OTAErrorMessageBean
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class TuyaFirmwareManagerImpl(private val manager: TuyaDeviceManager) : TuyaFirmwareManager {
    private val scope = manager.scope

    /**
     * Lazy, so the OTA instance is created on first use with the device id at that moment.
     */
    private val ota by lazy { TuyaHomeSdk.newOTAInstance(manager.id.value) }

    /**
     * Serialises writes to _firmware from the coroutines launched in scope by fetchUpdates and
     * updateSuccess.
     */
    private val firmwareLock = Mutex()
    /**
     * Version of the first pending update, or null when none is known or after a successful
     * update.
     */
    private val _firmware = MutableStateFlow<String?>(null)

    companion object {
        // Six hours in milliseconds, 21,600,000.
        internal val FIRMWARE_UPDATE_POLL_INTERVAL = TimeUnit.MILLISECONDS.convert(6, TimeUnit.HOURS)

        private val START_TIMEOUT_DELAY = TimeUnit.MILLISECONDS.convert(2, TimeUnit.MINUTES)
        private val PROGRESS_TIMEOUT_DELAY = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES)

        val log: Timber.Tree get() = Timber.tag("TuyaFirmwareManager")
    }

    init {
        // flatMapLatest drops the running interval when active turns false, so polling only runs
        // while active. Each tick's result is discarded; fetchUpdates refreshes _firmware as a
        // side effect.
        manager.active.flatMapLatest { active ->
            when (active) {
                true -> interval(FIRMWARE_UPDATE_POLL_INTERVAL)
                else -> emptyFlow()
            }
        }.onEach {
            fetchUpdates()
        }.launchIn(scope)
    }

    override fun observeFirmwareUpdates(): Flow<String?> = _firmware

    // --------------------------------------------------------------------------------------------
    // Firmware versions
    // --------------------------------------------------------------------------------------------

    override suspend fun fetchFirmwareUpdates() = fetchUpdates().map {
        extractVersion(it)
    }

    /**
     * Waiting is sent before the fetch so the start timeout in transformLatest covers the fetch as
     * well.
     */
    override suspend fun performUpdate() = callbackFlow<FirmwareUpdate.ProgressState> {
        send(FirmwareUpdate.ProgressState.Waiting)

        log.d("Start performing firmware update for ${manager.id}")

        val lock = Any()

        // Update types to update
        val upgrades = when (val result = fetchUpdates()) {
            is Ok -> result.value
            is Err -> throw UpdateFirmwareTuyaError(0, null, null, "Couldn't fetch upgrades list")
        }
        // Only entries with a positive upgradeStatus count. For example, types [0, 1, 9] with
        // statuses [0, 1, 2] give upgradeTypes [1, 9].
        val upgradeTypes = upgrades
            .filter { it.upgradeStatus > 0 }
            .map { it.type }
        // Update types with progress to calculate common progress
        val typeProgress: MutableMap<Int, Int> = mutableMapOf()

        ota.startOta()
        ota.setOtaListener(object : IOtaListener {
            override fun onSuccess(otaType: Int) {
                try {
                    // Listener methods are not suspending, so trySendBlocking blocks the SDK
                    // callback thread until the channel takes the state.
                    trySendBlocking(FirmwareUpdate.ProgressState.Updated)
                    updateSuccess()
                    log.i("Finish performing firmware update for ${manager.id}")
                } catch (e: CancellationException) {
                    log.w("Performing firmware update was cancelled")
                }
            }

            override fun onFailure(otaType: Int, code: String?, error: String?): Unit =
                UpdateFirmwareTuyaError(otaType, code, error).let {
                    log.w(it, "Failed to make firmware update")
                    // Closing with the error ends the flow with that exception and runs the
                    // awaitClose block.
                    close(it)
                }

            // The message is "title: text" from the bean, or empty when the bean is null.
            override fun onFailureWithText(
                otaType: Int,
                code: String?,
                messageBean: OTAErrorMessageBean?
            ): Unit = UpdateFirmwareTuyaError(
                otaType,
                code,
                null,
                messageBean?.run { "$title: $text" } ?: "",
            ).let {
                log.w(it, "Failed to make firmware update")
                close(it)
            }

            override fun onProgress(otaType: Int, progress: Int) {
                try {
                    // The lock guards typeProgress, which the awaitClose block also reads from a
                    // coroutine in scope.
                    synchronized(lock) {
                        if (otaType in upgradeTypes) {
                            typeProgress[otaType] = progress

                            // The sum covers only the types reported so far but is divided by all
                            // upgrade types, so unreported types count as 0. With types [1, 9],
                            // type 1 at 80 and type 9 unreported, the result is 80 / 2 = 40 in
                            // integer division.
                            val mean = typeProgress.values.sum() / upgradeTypes.size
                            log.i("Performing firmware update for ${manager.id} progress changed $mean")
                            trySendBlocking(FirmwareUpdate.ProgressState.Updating(mean))
                        } else {
                            log.w("Unknown firmware update type on progress change $otaType, $upgradeTypes")
                        }
                    }
                } catch (e: CancellationException) {
                    log.w("Performing firmware update was cancelled")
                }
            }

            override fun onTimeout(otaType: Int): Unit = UpdateFirmwareTuyaError(otaType, null, null, "Timeout error").let {
                log.w(it, "Failed to make firmware update")
                close(it)
            }

            override fun onStatusChanged(otaStatus: Int, otaType: Int) {
                log.i("Performing firmware update for ${manager.id} status changed $otaStatus")
            }
        })

        // Runs whenever the flow closes, whether through success, failure, timeout or collector
        // cancellation. The block is not suspending, so the cancel calls are launched in scope.
        awaitClose {
            scope.launch {
                val unfinishedTypes = synchronized(lock) {
                    // Types that never reached 100 are cancelled. For example, [1, 9] with type 1
                    // at 100 leaves [9].
                    upgradeTypes - typeProgress.filterValues { it == 100 }.keys
                }
                // NonCancellable lets the cancel requests finish even if scope is cancelled during
                // the loop.
                withContext(NonCancellable) {
                    unfinishedTypes.forEach { type ->
                        val result = awaitCompletion { ota.cancelUpgradeFirmware(type, it) }
                        if (result is Err) {
                            log.w(result.error, "Failed to cancel firmware update for ${manager.id} type $type")
                        }
                        if (result is Ok) {
                            log.i("Successfully cancel firmware update for ${manager.id} type $type")
                        }
                    }
                }
            }
        }
    }.transformLatest { state ->
        emit(state)
        // transformLatest restarts this block on every new state, so each delay acts as a watchdog
        // that the next state resets. Waiting must be followed within 2 minutes, and each Updating
        // must be followed within 5 minutes. Updated starts no timer.
        when (state) {
            FirmwareUpdate.ProgressState.Waiting -> {
                delay(START_TIMEOUT_DELAY)
                throwTimeout(-1)
            }
            is FirmwareUpdate.ProgressState.Updating -> {
                delay(PROGRESS_TIMEOUT_DELAY)
                throwTimeout(-1)
            }
            FirmwareUpdate.ProgressState.Updated -> { }
        }
    }

    /**
     * Throwing inside transformLatest fails the resulting flow and cancels the upstream
     * callbackFlow, which triggers its awaitClose cancellation of unfinished types.
     */
    private fun throwTimeout(otaType: Int) {
        UpdateFirmwareTuyaError(otaType, null, null, "Timeout error").let {
            log.w(it, "Failed to make firmware update")
            throw it
        }
    }

    /**
     * Launched in scope so it outlives the listener callback. It copies the current _firmware
     * version into the device bean's verSw, then publishes null.
     */
    private fun updateSuccess() {
        scope.launch {
            val device = manager.beanBag.value.device
            if (device != null) {
                manager.modifyBeanBag {
                    device.verSw = _firmware.value
                    it.update(TuyaBean.Device(device))
                }
            } else {
                log.d("Trying to update firmware version for ${manager.id.value} while device bean is null")
            }
            updateFirmwareUpdates(null)
        }
    }

    /**
     * Bridges the callback-based getOtaInfo into a suspending call. The version is published
     * through scope.launch, so _firmware may change after the caller has already resumed.
     */
    private suspend fun fetchUpdates() = suspendCoroutine<Result<List<UpgradeInfoBean>, TuyaError>> {
        ota.getOtaInfo(object : IGetOtaInfoCallback {
            override fun onSuccess(infoList: List<UpgradeInfoBean>) {
                val version = extractVersion(infoList)
                log.i("Successfully fetch firmware update info for ${manager.id} updates size = ${infoList.size} main version = $version")
                scope.launch {
                    updateFirmwareUpdates(version)
                }
                it.resume(Ok(infoList))
            }

            override fun onFailure(code: String?, error: String?) =
                FetchFirmwareTuyaError(code, error).let { e ->
                    log.e(e, "Failed to fetch firmware update info for ${manager.id}")
                    it.resume(Err(e))
                }
        })
    }

    /**
     * Returns null when the list is empty or when no entry has a positive upgradeStatus.
     */
    private fun extractVersion(upgrades: List<UpgradeInfoBean>) = upgrades.firstOrNull { it.upgradeStatus > 0 }?.version

    internal suspend fun updateFirmwareUpdates(version: String?) {
        firmwareLock.withLock {
            _firmware.value = version
        }
    }

    /**
     * Constructor-injected factory that binds a new manager instance to the given device manager.
     */
    class Factory @Inject constructor() {
        fun create(manager: TuyaDeviceManager) = TuyaFirmwareManagerImpl(manager)
    }
}
