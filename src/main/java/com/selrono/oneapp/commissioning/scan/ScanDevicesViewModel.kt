/*
 * Runs a device scan for one classification, merges the results with devices already set up, and
 * drives indication for the card the user focuses. Scan emissions and commissioned-device updates
 * go into two state flows, discovered and commissioned, and buildScanResults combines these into
 * the sorted results of the view state. observeFocusedDevice watches the focused id and starts or
 * cancels indication. A loading timeout turns a scan that has found no device into an error. The
 * init block starts the combining, then the scan, then focus tracking.
 */
package com.selrono.oneapp.commissioning.scan

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Loading
import com.selrono.oneapp.Success
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.RequestTimeout
import com.selrono.oneapp.domain.commissioning.ScanDevicesUseCase
import com.selrono.oneapp.domain.commissioning.SendCommissioningDeviceCommandUseCase
import com.selrono.oneapp.domain.commissioning.model.CommissioningCommand
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.ConnectionState
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.isHub
import com.selrono.oneapp.domain.devices.model.reachable
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A set-up device can be indicated only if it supports the Indicate component and is reachable;
 * scanned devices always count as supporting it.
 */
internal val ScanDeviceItem.indicateSupported: Boolean
    get() = when (this) {
        is ScanDeviceItem.CommissionedScanDeviceItem -> device.supportsAll(Component.Indicate) && device.reachable
        is ScanDeviceItem.CommissioningScanDeviceItem -> true
    }

class ScanDevicesViewModel(
    initialState: ScanDevicesViewState,
    private val classification: DeviceClassification,
    private val scanDevicesUseCase: ScanDevicesUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
    private val sendCommissioningDeviceCommandUseCase: SendCommissioningDeviceCommandUseCase,
    private val observeDevicesUseCase: ObserveDevicesUseCase
) : BaseViewModel<ScanDevicesViewState, Unit>(initialState) {

    /**
     * Latest scan outcome: Uninitialized, Loading, a success list or an error.
     */
    private val discovered = MutableStateFlow<Async<List<CommissioningDevice>, Throwable>>(Uninitialized)
    /**
     * Devices already set up, kept current by updateCommissionedDevices.
     */
    private val commissioned = MutableStateFlow<List<Device>>(emptyList())

    private var scanJob: Job? = null
    private var indicateJob: Job? = null
    private var observeCommissionedJob: Job? = null
    private var loadingTimeout: Job? = null

    /**
     * The time, in nanoseconds, at which each device id was first seen in the current scan.
     * Results are sorted by it so cards keep their order as later emissions arrive. It is cleared
     * whenever a scan starts.
     */
    private val scanSortMap = mutableMapOf<DeviceId, Long>()

    init {
        buildScanResults()
        startScan()

        observeFocusedDevice()
    }

    /**
     * While the scan is loading, any set-up devices are shown at once as a success, so the pager
     * is not left empty. Once the scan succeeds, scanned devices are keyed by id. A set-up device
     * with the same id replaces its scanned entry, and set-up devices the scan did not find are
     * added.
     */
    private fun buildScanResults() {
        // Combine discovered and commissioned devices
        combine(discovered, commissioned) { discoveredResult, commissionedDevices ->
            when (discoveredResult) {
                is Loading -> when {
                    commissionedDevices.isNotEmpty() ->
                        Complete.withSuccess(commissionedDevices.map(ScanDeviceItem::CommissionedScanDeviceItem))
                    else -> discoveredResult
                }
                is Success -> {
                    // Convert discovered devices into ScanDeviceItems
                    val discoveredResults = discoveredResult.value
                        .map(ScanDeviceItem::CommissioningScanDeviceItem)
                        .associateBy(ScanDeviceItem::id).toMutableMap<DeviceId, ScanDeviceItem>()
                    // Add or replace discovered and commissioned devices
                    commissionedDevices.forEach { commissionedDevice ->
                        discoveredResults[commissionedDevice.id] = ScanDeviceItem.CommissionedScanDeviceItem(commissionedDevice)
                    }
                    Complete.withSuccess(discoveredResults.values.toList())
                }
                // Only Fail and Uninitialized reach here; neither carries a value.
                else -> @Suppress("UNCHECKED_CAST") (discoveredResult as Async<List<ScanDeviceItem>, Throwable>)
            }
        }.onEach { complete: Async<List<ScanDeviceItem>, Throwable> ->
            val sorted = when (complete) {
                is Success -> {
                    // A new id gets the current time and a known id keeps its stored time, so
                    // devices seen earlier sort first. For example, if A was seen before B, A
                    // stays ahead of B even when a later emission lists B first.
                    complete.value.forEach { result ->
                        if (!scanSortMap.keys.contains(result.id)) {
                            scanSortMap[result.id] = System.nanoTime()
                        }
                    }
                    Success(complete.value.sortedWith(compareBy { scanSortMap[it.id] }))
                }
                else -> complete
            }
            setState { copy(results = sorted) }
        }.launchIn(viewModelScope)
    }

    private fun observeFocusedDevice() {
        // Only a change in the focused id reaches this block, not other state updates. The running
        // indication is cancelled first so that indicate can launch a new job for the newly
        // focused device.
        state.distinctUntilChangedBy(ScanDevicesViewState::focusedDeviceId).onEach { viewState ->
            indicateJob?.cancel(CancellationException("Cancelling indicate on scan focus device changed"))
            if (viewState.indicateSupported && viewState.focusedItem != null) {
                indicate(viewState.focusedItem)
            }
        }.launchIn(viewModelScope)
    }

    fun updateFocusedDevice(id: DeviceId?) = updateState { copy(focusedDeviceId = id) }

    /**
     * Does nothing while an indication job is still active, because indicate only launches a job
     * when none is running.
     */
    fun restartIndication() {
        state.value.also { state ->
            if (state.indicateSupported && state.focusedItem != null) {
                indicate(state.focusedItem)
            }
        }
    }

    fun stopIndication() {
        if (indicateJob?.isActive == true) {
            indicateJob?.cancel(CancellationException("Cancelling indicate job on stop indication"))
        }
    }

    /**
     * indicatedId is set while the command runs. The finally block clears it only if it still
     * names this item, so when this job ends or is cancelled it leaves a newer indication's id in
     * place.
     */
    private fun indicate(item: ScanDeviceItem) {
        if (indicateJob?.isActive != true) {
            indicateJob = viewModelScope.launch {
                try {
                    log.d("Start indication for device=${item.id}")
                    setState { copy(indicatedId = item.id) }
                    when (item) {
                        is ScanDeviceItem.CommissioningScanDeviceItem -> {
                            sendCommissioningDeviceCommandUseCase(SendCommissioningDeviceCommandUseCase.Params(item.device.id, CommissioningCommand.Indicate))
                        }
                        is ScanDeviceItem.CommissionedScanDeviceItem -> {
                            sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(command = Command.Indicate) { it.id == item.id })
                        }
                    }
                } finally {
                    log.d("Stop indication for device=${item.id}")
                    updateState { copy(indicatedId = if (indicatedId == item.id) null else indicatedId) }
                }
            }
        }
    }

    /**
     * A scan that is already active is left running. Each emission marks its devices Connected,
     * and runningReduce then keeps every device seen so far. For example, with [A, B] before and
     * [B, C] now, the result is B and C connected plus A disconnected, because new devices come
     * first and distinctBy keeps the first entry for each id.
     */
    fun startScan() {
        if (scanJob?.isActive != true) {
            scanJob = scanDevicesUseCase.observe(ScanDevicesUseCase.Params(classification)).catch { error ->
                log.d(error, "Received scan error")
                // The catch sits before map and runningReduce, so it only turns errors from the
                // scan flow into an error result, after cancelling the timeout.
                loadingTimeout?.cancel()
                discovered.value = Complete.withError(error)
            }.map { devices ->
                devices.map { device ->
                    device.update(CommissioningComponent.ConnectionState(ConnectionState.Connected))
                }
            }.runningReduce { previousValue, newValue ->
                // Contains complete list of all devices discovered
                (newValue + previousValue.map { device ->
                    // Set items not in the newValue set to Disconnected
                    device.update(CommissioningComponent.ConnectionState(ConnectionState.Disconnected))
                }).distinctBy(CommissioningDevice::id)
            }.dropWhile(List<CommissioningDevice>::isEmpty).onStart {
                // Runs before the first value is collected: it starts the timeout, sets Loading
                // and clears the sort times. Empty lists arriving before the first device are
                // dropped, so Loading holds until a device appears or the timeout fires.
                log.d("Starting device scan")
                startLoadingTimeout()
                discovered.value = Loading
                scanSortMap.clear()
            }.onEach { devices ->
                log.d("Received scan results with ${devices.size} devices")
                // Any result that gets this far is non-empty and cancels the timeout, so the
                // timeout only fires when no device has been seen.
                loadingTimeout?.cancel()
                discovered.value = Complete.withSuccess(devices)
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Each call replaces the previous observation with one that follows only the given ids,
     * passing the WiFiRssi key. If the observation fails, commissioned becomes empty.
     */
    fun updateCommissionedDevices(devices: List<Device>) {
        if (observeCommissionedJob?.isActive == true) {
            observeCommissionedJob?.cancel(CancellationException("Cancelling observe commissioned on update commissioned device"))
        }

        val deviceIds = devices.map(Device::id).toSet()
        observeCommissionedJob = observeDevicesUseCase.observe(
            ObserveDevicesUseCase.Params(setOf(Component.WiFiRssi.Key)) {
                deviceIds.contains(it.id)
            }).catch {
            commissioned.value = emptyList()
        }.onEach { devices ->
            commissioned.value = devices
        }.launchIn(viewModelScope)
    }

    /**
     * The timeout is 75 s when a hub device exists and 10 s otherwise, and the delay starts only
     * after the isHubLocation check returns. When it expires, it sets a RequestTimeout error and
     * cancels the scan job.
     */
    private fun startLoadingTimeout() {
        loadingTimeout = viewModelScope.launch {
            val timeout = if (isHubLocation()) HUB_SCAN_TIMEOUT else BLE_SCAN_TIMEOUT
            log.d("Start loading timeout for $timeout ms")
            delay(timeout)
            log.d("Scan devices timed out after $timeout ms")
            discovered.value = Complete.withError(RequestTimeout())
            scanJob?.cancel(CancellationException("Cancelling scan job on timeout"))
        }
    }

    /**
     * Takes the first emission of devices whose classification is a hub. An error, or a flow that
     * ends without emitting, gives false.
     */
    private suspend fun isHubLocation() = observeDevicesUseCase.observe(ObserveDevicesUseCase.Params { device -> device.classification.isHub() }).catch { error ->
        log.e(error, "Failed to load devices")
    }.map { devices -> devices.isNotEmpty() }.firstOrNull() ?: false

    class Factory @Inject constructor(
        private val scanDevicesUseCase: ScanDevicesUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
        private val sendCommissioningDeviceCommandUseCase: SendCommissioningDeviceCommandUseCase,
        private val observeDevicesUseCase: ObserveDevicesUseCase
    ) {
        /**
         * Every view model starts from a default ScanDevicesViewState.
         */
        fun create(classification: DeviceClassification) = ScanDevicesViewModel(
            ScanDevicesViewState(), classification, scanDevicesUseCase, sendDeviceCommandUseCase, sendCommissioningDeviceCommandUseCase, observeDevicesUseCase)
    }

    companion object {
        private val BLE_SCAN_TIMEOUT = TimeUnit.SECONDS.toMillis(10)
        private val HUB_SCAN_TIMEOUT = TimeUnit.SECONDS.toMillis(75)
        val log: Timber.Tree
            get() = Timber.tag("ScanDevices")
    }
}
