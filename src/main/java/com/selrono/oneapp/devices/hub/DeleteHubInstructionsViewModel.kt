/*
 * Loads what the delete-hub-instructions screen needs: the device's classification and the user's
 * location, each stored in the view state as a Complete success or error. Both streams start in
 * init and are collected in viewModelScope, so they stop when the ViewModel is cleared. Each
 * emission copies only its own field. Factory supplies the device id, which is known only at
 * runtime, together with a fresh default state.
 */
package com.selrono.oneapp.devices.hub

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.devices.ObserveDeviceUseCase
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.locations.ObserveUserLocationUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class DeleteHubInstructionsViewModel(
    initialState: DeleteHubInstructionsViewState,
    private val deviceId: DeviceId,
    private val observeDeviceUseCase: ObserveDeviceUseCase,
    private val observeUserLocationUseCase: ObserveUserLocationUseCase
) : BaseViewModel<DeleteHubInstructionsViewState, Unit>(initialState) {

    /**
     * The two flows are launched independently, so their state updates can arrive in either order.
     */
    init {
        observeUserLocation()
        observeDevice()
    }

    private fun observeDevice() {
        observeDeviceUseCase.observe(ObserveDeviceUseCase.Params(deviceId))
            .catch { e ->
                Timber.e(e, "Failed to load device with id: $deviceId")
                setState { copy(classification = Complete.withError(e)) }
            }
            .onEach { device ->
                setState { copy(classification = Complete.withSuccess(device.classification)) }
            }
            .launchIn(viewModelScope)
    }

    private fun observeUserLocation() {
        observeUserLocationUseCase.observe()
            .catch { e -> updateState { copy(location = Complete.withError(e)) } }
            .filterNotNull()
            .onEach { location -> updateState { copy(location = Complete.withSuccess(location)) } }
            .launchIn(viewModelScope)
    }

    class Factory @Inject constructor(
        private val observeDeviceUseCase: ObserveDeviceUseCase,
        private val observeUserLocationUseCase: ObserveUserLocationUseCase
    ) {
        /**
         * Every ViewModel built here starts from a default DeleteHubInstructionsViewState.
         */
        fun create(deviceId: DeviceId): DeleteHubInstructionsViewModel =
            DeleteHubInstructionsViewModel(
                DeleteHubInstructionsViewState(),
                deviceId,
                observeDeviceUseCase,
                observeUserLocationUseCase
            )
    }
}
