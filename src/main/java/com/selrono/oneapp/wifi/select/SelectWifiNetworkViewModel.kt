/*
 * Loads wifi networks for a chosen mode and tracks which one the user has picked. startSearch
 * picks one of three use-case flows by mode, collects it in viewModelScope, and writes each sorted
 * list into state as a success, or writes the error as a failure. The running collection is held
 * in one job, which is cancelled before each new search and by stopSearch. The selection is stored
 * as an ssid and is cleared whenever a new list no longer contains it.
 */
package com.selrono.oneapp.wifi.select

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.wifi.ObserveWifiNetworksFromCommissioningDeviceUseCase
import com.selrono.oneapp.domain.wifi.ObserveWifiNetworksFromDeviceUseCase
import com.selrono.oneapp.domain.wifi.ObserveWifiNetworksLocalUseCase
import com.selrono.oneapp.domain.wifi.WifiScanResult
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class SelectWifiNetworkViewModel(
    initialState: SelectWifiViewState,
    val mode: SelectWifiNetworkMode,
    private val observeDeviceNetworksUseCase: ObserveWifiNetworksFromDeviceUseCase,
    private val observeCommissioningDeviceNetworksUseCase: ObserveWifiNetworksFromCommissioningDeviceUseCase,
    private val observeDeviceLocalNetworksUseCase: ObserveWifiNetworksLocalUseCase
) : BaseViewModel<SelectWifiViewState, Unit>(initialState) {

    /**
     * Null until the first startSearch; afterwards it keeps the last job, even once that job has
     * finished.
     */
    private var wifiNetworksJob: Job? = null

    fun startSearch() {
        // Stops any earlier collection first, so two flows never write the list into state at the
        // same time.
        cancelSearch()

        val flow = when (mode) {
            SelectWifiNetworkMode.Local -> observeDeviceLocalNetworksUseCase.observe()
            is SelectWifiNetworkMode.Remote -> {
                observeDeviceNetworksUseCase.observe(ObserveWifiNetworksFromDeviceUseCase.Params(mode.deviceId))
            }
            is SelectWifiNetworkMode.Commissioning -> {
                observeCommissioningDeviceNetworksUseCase.observe(ObserveWifiNetworksFromCommissioningDeviceUseCase.Params(mode.deviceId))
            }
        }

        wifiNetworksJob = flow
            .catch { error ->
                Timber.e(error, "Failed to load wifi networks")
                // After an upstream error the flow completes, so no further lists arrive until
                // startSearch runs again.
                setState { copy(wifiNetworks = Complete.withError(error)) }
            }
            .onEach { networks ->
                // Sort by ascending signal level, ties ordered alphabetically by ssid
                val sortedNetworks = networks.sortedBy { it.ssid }.sortedBy { it.level }

                // If the selected ssid is not in our list of networks, reset it
                setState {
                    // Keeps selectedSsid only if it is in the new list; for example, a selected
                    // "Home" that is missing from the list becomes null.
                    copy(
                        wifiNetworks = Complete.withSuccess(sortedNetworks),
                        selectedSsid = sortedNetworks.map { network -> network.ssid }.firstOrNull { ssid -> ssid == selectedSsid }
                    )
                }

            }
            .launchIn(viewModelScope)
    }

    fun stopSearch() = cancelSearch()

    private fun cancelSearch() {
        // Does nothing before the first search or after the job has already completed.
        wifiNetworksJob?.let { job ->
            if (job.isActive) job.cancel(CancellationException("Cancelling wifi network search job"))
        }
    }

    /**
     * Stores any ssid without checking it against the list; the next emitted list clears it if it
     * is absent.
     */
    fun selectWifiNetwork(network: WifiScanResult) = updateState {
        copy(selectedSsid = network.ssid)
    }

    class Factory @Inject constructor(
        private val observeDeviceNetworksUseCase: ObserveWifiNetworksFromDeviceUseCase,
        private val observeCommissioningDeviceNetworksUseCase: ObserveWifiNetworksFromCommissioningDeviceUseCase,
        private val observeDeviceLocalNetworksUseCase: ObserveWifiNetworksLocalUseCase
    ) {
        /**
         * Each call returns a new view model that starts with the list loading and no selection.
         */
        fun create(mode: SelectWifiNetworkMode) =
            SelectWifiNetworkViewModel(
                SelectWifiViewState(),
                mode,
                observeDeviceNetworksUseCase,
                observeCommissioningDeviceNetworksUseCase,
                observeDeviceLocalNetworksUseCase
            )
    }
}
