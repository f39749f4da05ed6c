/*
 * Builds the home screen's state from several use-case flows. The init block starts one collector
 * per flow in viewModelScope, and each collector writes only its own field of HomeViewState
 * through updateState, wrapped in Complete as a success or an error. The firmware collector can
 * also send a one-shot ShowFirmwareUpdatesPrompt message. The two public methods launch use cases
 * whose results are not read here.
 */
package com.selrono.oneapp.home

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.get
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.devices.ObserveAllDevicesUseCase
import com.selrono.oneapp.domain.firmware.CanShowFirmwareUpdatesPromptUseCase
import com.selrono.oneapp.domain.firmware.ObserveAllFirmwareUpdatesUseCase
import com.selrono.oneapp.domain.firmware.RecordFirmwareUpdatesPromptShownUseCase
import com.selrono.oneapp.domain.images.LocationImageRequest
import com.selrono.oneapp.domain.images.ObserveImageUseCase
import com.selrono.oneapp.domain.locations.ObserveUserLocationUseCase
import com.selrono.oneapp.domain.locations.ObserveUserPermissionsUseCase
import com.selrono.oneapp.domain.permission.PermissionStatus
import com.selrono.oneapp.domain.permission.UpdateSystemPermissionStatusUseCase
import com.selrono.oneapp.home.tile.DeviceTileItemMapper
import com.selrono.oneapp.home.tile.getTileClassification
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class HomeViewModel @Inject constructor(
    private val observeAllDevicesUseCase: ObserveAllDevicesUseCase,
    private val observeUserLocationUseCase: ObserveUserLocationUseCase,
    private val observeImageUseCase: ObserveImageUseCase,
    private val observeUserPermissionsUseCase: ObserveUserPermissionsUseCase,
    private val updateSystemPermissionStatusUseCase: UpdateSystemPermissionStatusUseCase,
    private val observeAllFirmwareUpdatesUseCase: ObserveAllFirmwareUpdatesUseCase,
    private val canShowFirmwareUpdatesPromptUseCase: CanShowFirmwareUpdatesPromptUseCase,
    private val recordFirmwareUpdatesPromptShownUseCase: RecordFirmwareUpdatesPromptShownUseCase,
    private val deviceTileItemMapper: DeviceTileItemMapper
) : BaseViewModel<HomeViewState, HomeViewMessage>(HomeViewState()) {

    /**
     * Each call only launches a collector, so the order of these calls does not decide which state
     * field is filled first.
     */
    init {
        observeUserLocation()
        observeCurrentUserPermissions()
        observeLocationImage()
        observeHasFirmwareUpdates()
        observeDeviceMode()
    }

    fun updateSystemPermissionStatus(permission: String, granted: Boolean) {
        viewModelScope.launch {
            // Maps the boolean to Granted or Denied, so no other status is ever sent from here.
            val params = UpdateSystemPermissionStatusUseCase.Params(permission, if (granted) PermissionStatus.Granted else PermissionStatus.Denied)
            updateSystemPermissionStatusUseCase(params)
        }
    }

    /**
     * Meant to be called once the ShowFirmwareUpdatesPrompt message has been displayed.
     */
    fun recordFirmwareUpdatePromptShown() {
        viewModelScope.launch {
            recordFirmwareUpdatesPromptShownUseCase()
        }
    }

    private fun observeUserLocation() {
        // Null locations are dropped, so the location field keeps its initial value until a real
        // location arrives. Because catch sits before onEach, it handles only upstream errors, and
        // the flow ends after one.
        observeUserLocationUseCase.observe()
            .filterNotNull()
            .catch { updateState { state -> state.copy(location = Complete.withError(it)) } }
            .onEach { location -> updateState { state -> state.copy(location = Complete.withSuccess(location)) } }
            .launchIn(viewModelScope)
    }

    private fun observeLocationImage() {
        // Subscribes to the location flow separately from observeUserLocation. Only the id is kept
        // and repeats are dropped, so an update that changes other location fields but keeps the
        // same id does not reload the image. transformLatest cancels the previous image flow when
        // the id changes. Here catch comes after onEach, so failures inside onEach are also stored
        // as an error.
        observeUserLocationUseCase.observe()
            .filterNotNull()
            .map { it.id }
            .distinctUntilChanged()
            .transformLatest { id ->
                emitAll(
                    observeImageUseCase.observe(
                        LocationImageRequest(
                            id,
                            LocationImageRequest.Type.Home
                        )
                    )
                )
            }
            .onEach { result -> updateState { state -> state.copy(locationImage = Complete.withSuccess(result)) } }
            .catch { updateState { state -> state.copy(locationImage = Complete.withError(it)) } }
            .launchIn(viewModelScope)
    }

    private fun observeCurrentUserPermissions() {
        observeUserPermissionsUseCase.observe(ObserveUserPermissionsUseCase.Params())
            .catch {
                // catch runs before filterNotNull, so an error is both logged and stored as
                // userRole before collection stops.
                Timber.e(it, "Failed to load current user permissions")
                updateState { state -> state.copy(userRole = Complete.withError(it)) }
            }
            .filterNotNull()
            .onEach { permissions ->
                updateState { state -> state.copy(userRole = Complete.withSuccess(permissions.role)) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Determines whether updates are pending and whether the user should be prompted to view
     * them, which is decided by the [CanShowFirmwareUpdatesPromptUseCase]. The result is exposed
     * through [HomeViewState.hasFirmwareUpdates] and [HomeViewMessage.ShowFirmwareUpdatesPrompt].
     */
    private fun observeHasFirmwareUpdates() {
        // There is no null filter here, and an empty update list maps to false.
        observeAllFirmwareUpdatesUseCase.observe()
            .catch { updateState { state -> state.copy(hasFirmwareUpdates = Complete.withError(it)) } }
            .onEach { updates ->
                val hasUpdates = !updates.isEmpty()
                updateState { state -> state.copy(hasFirmwareUpdates = Complete.withSuccess(hasUpdates)) }
                // get() gives null when the result is an error, so comparing with true treats a
                // failed check as not allowed. The check runs on every non-empty emission, which
                // means the prompt may be sent more than once.
                if (hasUpdates && canShowFirmwareUpdatesPromptUseCase.execute().get() == true) {
                    sendMessage(HomeViewMessage.ShowFirmwareUpdatesPrompt)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun observeDeviceMode() {
        // groupBy keys are the distinct classifications, and nulls are removed. For example, three
        // devices sharing one classification count as 1 and give Control. Two classifications give
        // Tile, and devices with only null classifications give NoDevices.
        observeAllDevicesUseCase.observe()
            .catch { updateState { state -> state.copy(deviceMode = Complete.withError(it)) } }
            .map { devices -> devices.groupBy { it.getTileClassification() }.keys.filterNotNull() }
            .onEach { tiles ->
                updateState { state ->
                    state.copy(
                        deviceMode = Complete.withSuccess(
                            when (tiles.size) {
                                0 -> HomeDeviceMode.NoDevices
                                1 -> HomeDeviceMode.Control
                                else -> HomeDeviceMode.Tile
                            }
                        )
                    )
                }
            }
            .launchIn(viewModelScope)
    }
}
