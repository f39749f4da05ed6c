/*
 * Turns two use-case flows into one menu state: rooms go into one field, and the device stream is
 * split into global and unassigned lists. Both flows start in init and are collected in
 * viewModelScope, so they run side by side until the model is cleared. Each update replaces only
 * its own fields of the shared state. A failure in either flow is logged and marks only that
 * flow's fields as failed.
 */
package com.selrono.oneapp.rooms.menu

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.Complete
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.devices.settings.pager.DeviceSettingsPagerFilter
import com.selrono.oneapp.domain.devices.ObserveAllDevicesUseCase
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.rooms.ObserveRoomsForCurrentLocationUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import javax.inject.Inject

class RoomsAndDevicesMenuViewModel @Inject constructor(
    private val observeRoomsUseCase: ObserveRoomsForCurrentLocationUseCase,
    private val observeDevicesUseCase: ObserveAllDevicesUseCase
) : BaseViewModel<RoomsAndDevicesMenuViewState, Unit>(
    RoomsAndDevicesMenuViewState()
) {

    init {
        observeRooms()
        observeDevices()
    }

    private fun observeRooms() {
        observeRoomsUseCase.observe()
            .catch { t ->
                Timber.e(t, "Unable to load rooms")
                setState { copy(rooms = Complete.withError(t)) }
            }
            .onEach { list -> setState { copy(rooms = Complete.withSuccess(list)) } }
            .launchIn(viewModelScope)
    }

    private fun observeDevices() {
        observeDevicesUseCase.observe()
            .catch { t ->
                Timber.e(t, "Unable to load devices")
                // One upstream error fails both device fields, because both lists come from the
                // same stream.
                setState {
                    copy(
                        globalDevices = Complete.withError(t),
                        unassignedDevices = Complete.withError(t)
                    )
                }
            }
            .onEach { list ->
                val globals = mutableListOf<Device>()
                val unassigned = mutableListOf<Device>()
                list.forEach { device ->
                    when {
                        // A device matching both filters lands only in globals, since the first
                        // true branch wins; a device matching neither is left out of both lists.
                        DeviceSettingsPagerFilter.GlobalFilter.predicate(device) -> globals.add(device)
                        DeviceSettingsPagerFilter.UnassignedFilter.predicate(device) -> unassigned.add(device)
                    }
                }

                // Both lists are rebuilt from each new emission rather than merged, so a device
                // missing from the latest list disappears from the menu.
                setState {
                    copy(
                        globalDevices = Complete.withSuccess(globals),
                        unassignedDevices = Complete.withSuccess(unassigned)
                    )
                }
            }
            .launchIn(viewModelScope)
    }
}
