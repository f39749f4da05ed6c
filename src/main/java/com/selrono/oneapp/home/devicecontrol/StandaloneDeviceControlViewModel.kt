/*
 * Keeps a view state with a display name and the current user's role, each wrapped in a Complete
 * result. Construction starts two flows in viewModelScope, cancelled when it clears: devices
 * matching an optional filter give the name, and user permissions give the role. The nested
 * Factory builds instances with a fresh state.
 */
package com.selrono.oneapp.home.devicecontrol

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.locations.ObserveUserPermissionsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class StandaloneDeviceControlViewModel(
    initialState: StandaloneDeviceControlViewState,
    private val controlFilter: DeviceControlFilter?,
    private val observeDevicesUseCase: ObserveDevicesUseCase,
    private val observeUserPermissionsUseCase: ObserveUserPermissionsUseCase
) : BaseViewModel<StandaloneDeviceControlViewState, Unit>(initialState) {

    // Without a filter every device matches
    private val predicate: (Device) -> Boolean = controlFilter?.predicate ?: { true }

    /**
     * Runs after the predicate initializer because that is declared above; moving this block
     * earlier would leave predicate null when observeName reads it.
     */
    init {
        observeName()
        observeCurrentUserPermissions()
    }

    private fun observeName() {
        // With no filter the name completes at once as a successful null, and no devices are
        // observed.
        if (controlFilter == null) {
            updateState { state -> state.copy(name = Complete.withSuccess(null)) }
        } else {
            // Each emitted device list becomes a name through getName; catch sits before map, so
            // it sees only observation errors, and the flow ends after one.
            observeDevicesUseCase
                .observe(ObserveDevicesUseCase.Params(predicate = predicate))
                .catch { error ->
                    setState { state -> state.copy(name = Complete.withError(error)) }
                }
                .map { it.getName(controlFilter) }
                .onEach { groupName ->
                    setState { state -> state.copy(name = Complete.withSuccess(groupName)) }
                }
                .launchIn(viewModelScope)
        }
    }

    private fun observeCurrentUserPermissions() {
        observeUserPermissionsUseCase.observe(ObserveUserPermissionsUseCase.Params())
            .catch { error ->
                Timber.e(error, "Failed to load current user permissions")
                // The error is logged and kept in the state; null permissions instead yield a
                // successful null role.
                updateState { state -> state.copy(userRole = Complete.withError(error)) }
            }
            .onEach { permissions ->
                updateState { state -> state.copy(userRole = Complete.withSuccess(permissions?.role)) }
            }
            .launchIn(viewModelScope)
    }

    class Factory @Inject constructor(
        private val observeDevicesUseCase: ObserveDevicesUseCase,
        private val observeUserPermissionsUseCase: ObserveUserPermissionsUseCase
    ) {
        /**
         * Omitting the filter gives the mode that observes no devices and has a null name.
         */
        fun create(controlFilter: DeviceControlFilter? = null): StandaloneDeviceControlViewModel =
            StandaloneDeviceControlViewModel(
                StandaloneDeviceControlViewState(),
                controlFilter,
                observeDevicesUseCase,
                observeUserPermissionsUseCase
            )
    }
}
