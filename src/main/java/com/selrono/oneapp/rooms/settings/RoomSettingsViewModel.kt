/*
 * Drives the settings screen for one room id. On creation it merges live streams of the room, its
 * groups and its devices into state: the room name, whether it has devices, and an ordered list of
 * settings items. A failure in any stream turns the items into an error. deleteRoom reports its
 * outcome as a one-off message rather than as state.
 */
package com.selrono.oneapp.rooms.settings

import androidx.lifecycle.viewModelScope

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.NotEmpty
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.groups.Group
import com.selrono.oneapp.domain.groups.ObserveGroupsUseCase
import com.selrono.oneapp.domain.rooms.DeleteRoomUseCase
import com.selrono.oneapp.domain.rooms.ObserveRoomUseCase
import com.selrono.oneapp.domain.rooms.Room

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

class RoomSettingsViewModel(
    initialState: RoomSettingsViewState,
    private val roomId: String,
    private val observeRoomUseCase: ObserveRoomUseCase,
    private val observeDevicesUseCase: ObserveDevicesUseCase,
    private val deleteRoomUseCase: DeleteRoomUseCase,
    private val observeGroupsUseCase: ObserveGroupsUseCase
) : BaseViewModel<RoomSettingsViewState, RoomSettingsViewMessage>(initialState) {

    init {
        observeItems()
    }

    /**
     * Runs in viewModelScope, so it is cancelled along with the view model; every outcome is
     * logged and reported only as a message.
     */
    fun deleteRoom() {
        viewModelScope.launch {
            when (val result = deleteRoomUseCase(DeleteRoomUseCase.Params(roomId))) {
                is Ok -> {
                    Timber.d("Successfully deleted room with id = $roomId")
                    sendMessage(RoomSettingsViewMessage.SuccessfulDelete)
                }
                is Err -> {
                    Timber.e(result.error, "Failed to delete room with id = $roomId")
                    // A NotEmpty error maps to RoomIsNotEmpty, and any other error maps to
                    // UnknownError.
                    when (result.error) {
                        is NotEmpty -> sendMessage(RoomSettingsViewMessage.RoomIsNotEmpty)
                        else -> sendMessage(RoomSettingsViewMessage.UnknownError)
                    }
                }
            }
        }
    }

    private fun observeItems() {
        // combine first emits once all three flows have emitted, then again whenever any one of
        // them changes, rebuilding the whole item list.
        combine(
            observeRoomUseCase.observe(ObserveRoomUseCase.Params(roomId)),
            observeGroupsUseCase.observe(ObserveGroupsUseCase.Params(roomId)),
            observeDevicesUseCase.observe(ObserveDevicesUseCase.Params(
                predicate = { it[Component.Room.Key]?.room?.id == roomId }
            ))
        ) { room, groups, devices ->
            setState { copy(name = room.name, hasDevices = Complete.withSuccess(devices.isNotEmpty())) }
            // hasDevices and name are set here, before the items themselves are set in onEach
            // below.
            composeItems(room, groups, devices)
        }
            .catch { e ->
                Timber.e(e, "Failed to load room or its groups or devices")
                // catch ends the flow, so no later room, group or device change reaches the state.
                setState { copy(items = Complete.withError(e)) }
            }
            .onEach { items -> setState { copy(items = Complete.withSuccess(items)) } }
            .launchIn(viewModelScope)
    }

    /**
     * Name always comes first; Groups and Devices are added only when non-empty, so two groups and
     * no devices give [Name, Groups].
     */
    private fun composeItems(room: Room, groups: List<Group>, devices: List<Device>): List<RoomSettingsItem> {
        val settingsItems = mutableListOf<RoomSettingsItem>()

        settingsItems.add(RoomSettingsItem.Name(room.name))
        if (groups.isNotEmpty()) {
            settingsItems.add(RoomSettingsItem.Groups)
        }
        if (devices.isNotEmpty()) {
            settingsItems.add(RoomSettingsItem.Devices)
        }

        return settingsItems
    }

    class Factory @Inject constructor(
        private val observeRoomUseCase: ObserveRoomUseCase,
        private val observeDevicesUseCase: ObserveDevicesUseCase,
        private val deleteRoomUseCase: DeleteRoomUseCase,
        private val observeGroupsUseCase: ObserveGroupsUseCase
    ) {
        /**
         * Pairs a fresh default state with the given room id.
         */
        fun create(roomId: String): RoomSettingsViewModel {
            return RoomSettingsViewModel(
                RoomSettingsViewState(),
                roomId,
                observeRoomUseCase,
                observeDevicesUseCase,
                deleteRoomUseCase,
                observeGroupsUseCase,
            )
        }
    }
}
