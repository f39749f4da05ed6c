/*
 * Keeps the name screen's state: the typed name and the device list. Creating the view model
 * starts collecting the device flow in viewModelScope, so collection stops when the view model is
 * cleared. Factory seeds the name and reserved names from the caller's values and passes in the
 * injected use case.
 */
package com.selrono.oneapp.commissioning.name

import androidx.lifecycle.viewModelScope

import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.devices.ObserveAllDevicesUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class CommissioningNameViewModel(
    initialState: CommissioningNameViewState,
    private val observeAllDevicesUseCase: ObserveAllDevicesUseCase
) : BaseViewModel<CommissioningNameViewState, Unit>(initialState) {

    init {
        observeDevices()
    }

    fun onNameChanged(name: String) {
        updateState { it.copy(name = name) }
    }

    private fun observeDevices() {
        observeAllDevicesUseCase.observe()
            .catch { t ->
                Timber.e(t, "Failed to load devices")
                // catch comes before onEach, so it handles only errors from the use case flow;
                // after such an error the flow completes and devices stays failed.
                updateState { it.copy(devices = Complete.withError(t)) }
            }
            .onEach { devices ->
                updateState { it.copy(devices = Complete.withSuccess(devices)) }
            }
            .launchIn(viewModelScope)
    }

    class Factory @Inject constructor(
        private val observeAllDevicesUseCase: ObserveAllDevicesUseCase
    ) {
        fun create(
            defaultName: String,
            reservedNames: List<String>
        ) = CommissioningNameViewModel(
            initialState = CommissioningNameViewState(
                name = defaultName,
                reservedNames = reservedNames
            ),
            observeAllDevicesUseCase = observeAllDevicesUseCase
        )
    }
}
