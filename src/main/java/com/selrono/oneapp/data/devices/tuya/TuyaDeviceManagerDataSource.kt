/*
 * Keeps a shared map of Tuya device managers keyed by device ID and turns each manager on or off
 * to match the app's state. Callers replace the map through modifyDeviceManagers and read it
 * through getDeviceManager or observeDeviceManager. On construction, a collector combines the
 * process lifecycle with the current location's standalone devices into a set of active IDs. It
 * then calls setActive on every manager under the mutex that also guards map updates.
 */
package com.selrono.oneapp.data.devices.tuya

import androidx.lifecycle.Lifecycle
import com.zalnorel.cbygekit.foundation.UserLocationProvider
import com.zalnorel.cbygekit.services.devices.DeviceFilter
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.data.util.ProcessLifecycleProvider
import com.selrono.oneapp.domain.devices.model.TuyaDeviceId
import com.selrono.tuyasdk.TuyaError
import com.selrono.tuyasdk.DeviceManagerNotFound
import com.selrono.tuyasdk.device.TuyaDeviceManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class TuyaDeviceManagerDataSource @Inject constructor(
    private val deviceService: DeviceService,
    private val processLifecycleProvider: ProcessLifecycleProvider,
    private val userLocationProvider: UserLocationProvider
) {
    /**
     * Nothing here cancels this scope, so the collector started in init runs as long as this
     * singleton exists.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    private val deviceManagerLock: Mutex = Mutex()
    private val _deviceManagers = MutableStateFlow<Map<TuyaDeviceId, TuyaDeviceManager>>(emptyMap())

    val deviceManagers: StateFlow<Map<TuyaDeviceId, TuyaDeviceManager>> = _deviceManagers

    init {
        observeActiveManagers()
    }

    /**
     * The reducer runs under the lock, so concurrent updates can't overwrite each other and an
     * activation pass can't run partway through an update. The reducer must not call this method,
     * because Mutex is not reentrant.
     */
    suspend fun modifyDeviceManagers(reducer: Map<TuyaDeviceId, TuyaDeviceManager>.() -> Map<TuyaDeviceId, TuyaDeviceManager>) {
        deviceManagerLock.withLock {
            _deviceManagers.value = _deviceManagers.value.reducer()
        }
    }

    suspend fun getDeviceManager(id: TuyaDeviceId): Result<TuyaDeviceManager, TuyaError> {
        // Reads the latest snapshot without the lock. An absent ID gives
        // Err(DeviceManagerNotFound).
        return deviceManagers.value[id]?.let(::Ok)
            ?: Err(DeviceManagerNotFound())
    }

    fun observeDeviceManager(id: TuyaDeviceId): Flow<TuyaDeviceManager?> {
        // Emits null while the ID is absent. It re-emits on every map change, even when this entry
        // is unchanged.
        return deviceManagers.map { it[id] }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeActiveManagers() {
        // deviceManagers is a StateFlow, so each new active set applies at once to the current
        // managers and again whenever the map changes. A newer set cancels the previous pass.
        observeActiveDeviceIds()
            .transformLatest { activeDeviceIds ->
                emitAll(
                    deviceManagers.onEach { deviceManagers ->
                        deviceManagerLock.withLock {
                            deviceManagers.forEach { (deviceId, tuyaManager) ->
                                tuyaManager.setActive(deviceId in activeDeviceIds)
                            }
                        }
                    }
                )
            }
            .launchIn(scope)
    }

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    private fun observeActiveDeviceIds(): Flow<Set<TuyaDeviceId>> {
        // Example: backgrounding emits false, which is held for 30 s. Returning after 10 s emits
        // true at once and drops the pending false, so the managers stay active.
        val isActive = processLifecycleProvider.observeLifecycleState()
            .map { state -> state.isAtLeast(Lifecycle.State.STARTED) }
            // Delay the app state to keep the device process alive for a few seconds after
            // the app is backgrounded.
            .debounce { state -> if (state) 0 else DEVICE_PROCESS_STOP_DELAY }

        // With no current location, the ID set is empty.
        val deviceIds = userLocationProvider.observeCurrentLocationId()
            .transformLatest { id ->
                emitAll(
                    id?.let { deviceService.observeStandaloneDevices(DeviceFilter.Location(it)) }
                        ?: flowOf(listOf())
                )
            }
            .map { devices -> devices.map { it.id.id.let(::TuyaDeviceId) }.toSet() }

        // Emits nothing until both flows have produced a value.
        return combine(isActive, deviceIds) { isActive, deviceIds ->
            // Report no active device IDs if the app is in the background
            if (isActive) deviceIds
            else emptySet()
        }
            // Only dispatch events if the set of active device IDs changes.
            .distinctUntilChanged()
    }

    companion object {
        private const val DEVICE_PROCESS_STOP_DELAY = 30_000L
    }
}
