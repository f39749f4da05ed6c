/*
 * Drives a device tile's screen state by starting two independent flow collections in
 * viewModelScope as soon as the view model is built. One asks the device use case for the
 * temperature and temperature-unit component keys and maps each emission into tile items. The
 * other tracks the current user's role. Each collection writes only its own field of
 * DeviceTileViewState, so either can arrive or fail first without overwriting the other. The
 * nested Factory supplies the injected dependencies and a default state.
 */
package com.selrono.oneapp.home.tile

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.devices.ObserveAllDevicesUseCase
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.locations.ObserveUserPermissionsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class DeviceTileViewModel(initialState: DeviceTileViewState,
                          internal val deviceTileItemMapper: DeviceTileItemMapper,
                          private val observeAllDevicesUseCase: ObserveAllDevicesUseCase,
                          private val observeUserPermissionsUseCase: ObserveUserPermissionsUseCase
) : BaseViewModel<DeviceTileViewState, Unit>(initialState) {

    /**
     * Both collections start here and run for as long as viewModelScope lives, so the view does
     * not need to call anything to begin loading.
     */
    init {
        observeDevices()
        observeCurrentUserPermissions()
    }

    private fun observeDevices() {
        // The catch sits above onEach, so it only turns failures from the device flow into an
        // error result, and after it catches one this collection ends.
        observeAllDevicesUseCase
            .observe(
                ObserveAllDevicesUseCase.Params(
                    setOf(
                        Component.Temperature.Key,
                        Component.TemperatureUnit.Key
                    )
                )
            )
            .catch { e -> setState { copy(items = Complete.withError(e)) } }
            .onEach { devices ->
                updateState {
                    // Each emission maps the full device list again and replaces the previous item
                    // list rather than merging with it.
                    copy(items = Complete.withSuccess(deviceTileItemMapper.mapItems(devices)))
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * filterNotNull drops null permission emissions, so userRole keeps its previous value until a
     * non-null set arrives.
     */
    private fun observeCurrentUserPermissions() {
        observeUserPermissionsUseCase
            .observe(ObserveUserPermissionsUseCase.Params())
            .catch { e ->
                Timber.e(e, "Failed to load current user permissions")
                updateState { copy(userRole = Complete.withError(e)) }
            }
            .filterNotNull()
            .onEach { permissions ->
                updateState { copy(userRole = Complete.withSuccess(permissions.role)) }
            }
            .launchIn(viewModelScope)
    }

    class Factory @Inject constructor(
        private val deviceTileItemMapper: DeviceTileItemMapper,
        private val observeAllDevicesUseCase: ObserveAllDevicesUseCase,
        private val observeUserPermissionsUseCase: ObserveUserPermissionsUseCase
    ) {
        /**
         * Each call builds a new view model whose state starts empty.
         */
        fun create(): DeviceTileViewModel =
            DeviceTileViewModel(
                DeviceTileViewState(),
                deviceTileItemMapper,
                observeAllDevicesUseCase,
                observeUserPermissionsUseCase
            )
    }
}
