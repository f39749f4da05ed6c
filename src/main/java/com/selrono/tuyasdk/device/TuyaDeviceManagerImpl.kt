/*
 * Acts as the per-device hub: it holds the device's mutable state in three StateFlows, each
 * replaced only through a reducer run under its own Mutex, and it hands itself to the factories of
 * its sub-components. Most collaborators are created lazily on first access, but the connection
 * manager is built during construction. Construction also launches one background refresh of
 * timers and notification status. requestDpDelayed and cancelDpRequest share one pending job,
 * which debounces requests for data points that have not arrived yet.
 */
package com.selrono.tuyasdk.device

import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.tuyasdk.common.TuyaBeanBag
import com.selrono.tuyasdk.firmware.TuyaFirmwareManager
import com.selrono.tuyasdk.firmware.TuyaFirmwareManagerImpl
import com.selrono.tuyasdk.playback.TuyaPlaybackManager
import com.selrono.tuyasdk.playback.TuyaPlaybackManagerImpl

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

/**
 * The constructor is private, so the nested Factory is the only way to build an instance.
 */
class TuyaDeviceManagerImpl private constructor(
    override val id: TuyaDeviceId,
    override val model: DeviceModel,
    private val deviceApiFactory: TuyaDeviceApiImpl.Factory,
    private val deviceControllerFactory: TuyaDeviceControllerImpl.Factory,
    private val deviceCloudControllerFactory: TuyaDeviceCloudControllerImpl.Factory,
    private val timerControllerFactory: TuyaTimerControllerImpl.Factory,
    private val notificationControllerFactory: TuyaNotificationControllerImpl.Factory,
    private val deviceConnectionManagerFactory: TuyaDeviceConnectionManagerImpl.Factory,
    private val playbackManagerFactory: TuyaPlaybackManagerImpl.Factory,
    private val firmwareManagerFactory: TuyaFirmwareManagerImpl.Factory,
) : TuyaDeviceManager {

    /**
     * Holds the single pending debounced DP request. Each new call to requestDpDelayed replaces
     * it.
     */
    private var dpRequestJob: Job? = null

    private val _active = MutableStateFlow(false)
    override val active: StateFlow<Boolean> = _active

    private val stateLock = Mutex()
    private val _deviceState = MutableStateFlow(TuyaDeviceState(emptyMap()))
    override val deviceState: StateFlow<TuyaDeviceState> = _deviceState

    private val dpsLock = Mutex()
    private val _dpsState = MutableStateFlow(TuyaDpsState(emptyMap()))
    override val dpsState: StateFlow<TuyaDpsState> = _dpsState

    private val beanBagLock = Mutex()
    private val _beanBag = MutableStateFlow(TuyaBeanBag(emptyMap()))
    override val beanBag: StateFlow<TuyaBeanBag> = _beanBag

    /**
     * All background work of this manager, including the debounced DP request and the schedule
     * refresh, is launched in this scope on the Default dispatcher.
     */
    override val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Each delegate is created on first access, and every factory receives this manager. These
     * delegates are declared above the init block, so they are already initialized when
     * refreshScheduleData reads the timer and notification controllers.
     */
    private val apiDelegate = lazy { deviceApiFactory.create(this) }
    private val controllerDelegate = lazy { deviceControllerFactory.create(this) }
    private val cloudControllerDelegate = lazy { deviceCloudControllerFactory.create(this) }
    private val timerControllerDelegate = lazy { timerControllerFactory.create(this) }
    private val notificationControllerDelegate =
        lazy { notificationControllerFactory.create(this) }

    // Runs once the scope and the timer/notification controllers are available
    init {
        refreshScheduleData()
    }

    /**
     * This is created eagerly while the constructor is still running, after the init block has
     * launched its refresh. The playback and firmware delegates below are still unset at that
     * point, so nothing on the construction path may reach them.
     */
    override val connectionManager: TuyaDeviceConnectionManager = deviceConnectionManagerFactory.create(this)
    private val playbackManagerDelegate = lazy { playbackManagerFactory.create(this) }
    private val firmwareManagerDelegate = lazy { firmwareManagerFactory.create(this) }

    /**
     * Defers to the interface's default implementation.
     */
    override fun isInPrivateMode(): Boolean = super.isInPrivateMode()

    override val api: TuyaDeviceApi
        get() = apiDelegate.value
    override val controller: TuyaDeviceController
        get() = controllerDelegate.value
    override val cloudController: TuyaDeviceCloudController
        get() = cloudControllerDelegate.value
    override val timerController: TuyaTimerController
        get() = timerControllerDelegate.value
    override val notificationController: TuyaNotificationController
        get() = notificationControllerDelegate.value
    override val playbackManager: TuyaPlaybackManager
        get() = playbackManagerDelegate.value
    override val firmwareManager: TuyaFirmwareManager
        get() = firmwareManagerDelegate.value

    override suspend fun setActive(active: Boolean) {
        _active.value = active
    }

    /**
     * Read and write happen under the lock, so concurrent callers never lose each other's updates.
     * Mutex is not reentrant, so a reducer that calls modifyDeviceState again would suspend
     * forever. The same rule holds for the two methods below.
     */
    override suspend fun modifyDeviceState(reducer: (TuyaDeviceState) -> TuyaDeviceState) {
        stateLock.withLock {
            _deviceState.value = reducer(_deviceState.value)
        }
    }

    override suspend fun modifyDpsState(reducer: (TuyaDpsState) -> TuyaDpsState) {
        dpsLock.withLock {
            _dpsState.value = reducer(_dpsState.value)
        }
    }

    override suspend fun modifyBeanBag(reducer: (TuyaBeanBag) -> TuyaBeanBag) {
        beanBagLock.withLock {
            _beanBag.value = reducer(_beanBag.value)
        }
    }

    /**
     * Each call cancels any pending job and restarts the wait. For example, calls at 0 ms and 300
     * ms with delayMs 1000 produce only one request, at about 1300 ms.
     */
    override fun requestDpDelayed(delayMs: Long) {
        if (dpRequestJob?.isActive == true) dpRequestJob?.cancel()

        dpRequestJob = scope.launch {
            delay(delayMs)
            // The ids requested are every registered id except the non-request ids and the ids
            // already present among the dpsMap values. For example, all {1,2,3,4}, non-request {4}
            // and present {2} give {1,3}.
            val idvs = TuyaDpsRegistry.allDpIds.minus(TuyaDpsRegistry.nonRequestDpIds)
            val missingDpIds = idvs.minus(dpsState.value.dpsMap.values.map { it.key.id })

            // When every expected id has arrived, nothing is sent.
            if (missingDpIds.isNotEmpty()) {
                log.w("Requesting missing DP ids = $missingDpIds for device = $id")
                api.requestDpUpdate(*missingDpIds.toTypedArray())
            }
        }
    }

    /**
     * Cancels only the currently pending job. Earlier jobs have already been cancelled by
     * requestDpDelayed.
     */
    override fun cancelDpRequest() {
        if (dpRequestJob?.isActive == true) dpRequestJob?.cancel()
    }

    /**
     * Both fetches run one after the other in a single coroutine. A timer failure is only logged,
     * so the notification status is still fetched.
     */
    private fun refreshScheduleData() {
        scope.launch {
            timerController.getTimers()
                .onSuccess {
                    log.d("$id refreshed timers")
                }
                .onFailure {
                    log.e(it, "$id failed to refresh timers")
                }

            notificationController.fetchNotificationStatus()
                .onSuccess {
                    log.d("$id loaded notification status enabled=$it")
                }
                .onFailure {
                    log.e(it, "$id failed to load notification status")
                }
        }
    }

    companion object {
        /**
         * Each access returns a newly tagged tree, so the tag applies only to that log call.
         */
        val log: Timber.Tree get() = Timber.tag("TuyaDeviceManager")
    }

    class Factory @Inject constructor(
        private val deviceApiFactory: TuyaDeviceApiImpl.Factory,
        private val deviceControllerFactory: TuyaDeviceControllerImpl.Factory,
        private val deviceCloudControllerFactory: TuyaDeviceCloudControllerImpl.Factory,
        private val timerControllerFactory: TuyaTimerControllerImpl.Factory,
        private val notificationControllerFactory: TuyaNotificationControllerImpl.Factory,
        private val deviceConnectionManagerFactory: TuyaDeviceConnectionManagerImpl.Factory,
        private val playbackManagerFactory: TuyaPlaybackManagerImpl.Factory,
        private val firmwareManagerFactory: TuyaFirmwareManagerImpl.Factory,
    ) {
        /**
         * Supplies the injected sub-factories, so callers provide only the id and the model.
         */
        fun create(id: TuyaDeviceId, model: DeviceModel) =
            TuyaDeviceManagerImpl(
                id, model,
                deviceApiFactory,
                deviceControllerFactory,
                deviceCloudControllerFactory,
                timerControllerFactory,
                notificationControllerFactory,
                deviceConnectionManagerFactory,
                playbackManagerFactory,
                firmwareManagerFactory
            )
    }
}
