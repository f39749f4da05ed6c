/*
 * Backs an add-room screen: it streams the current location's rooms into state, keeps the typed
 * room name, and on request creates a room and then assigns the device to it. State goes through
 * updateState and setState from BaseViewModel, while one-off outcomes are sent as AddRoomMessage
 * values. Creation and the device command run in sequence inside one coroutine, so a failed create
 * never sends the command.
 */
package com.selrono.oneapp.rooms.add

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.fold
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.rooms.AddRoomUseCase
import com.selrono.oneapp.domain.rooms.ObserveRoomsForCurrentLocationUseCase
import com.selrono.oneapp.domain.rooms.Room
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * deviceId is the device that receives the SetRoom command once a room has been created.
 */
class AddRoomViewModel(
    initialState: AddRoomViewState,
    private val deviceId: DeviceId,
    private val addRoomUseCase: AddRoomUseCase,
    private val observeRoomsForCurrentLocationUseCase: ObserveRoomsForCurrentLocationUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
) : BaseViewModel<AddRoomViewState, AddRoomMessage>(initialState) {

    init {
        observeRooms()
    }

    /**
     * Sets rooms to Loading first, so the screen shows progress until the flow's first emission or
     * error replaces it.
     */
    private fun observeRooms() {
        updateState {
            copy(rooms = Loading)
        }

        // The catch sits before onEach, so it handles failures from the use case's flow; after an
        // error the flow completes and no further room lists arrive. Collection is tied to
        // viewModelScope and stops when the view model is cleared.
        observeRoomsForCurrentLocationUseCase.observe()
            .catch { e ->
                Timber.e(e, "Failed to load rooms")
                setState {
                    copy(rooms = Complete.withError(e))
                }
            }
            .onEach { rooms: List<Room> ->
                setState {
                    copy(rooms = Complete.withSuccess(rooms))
                }
            }
            .launchIn(viewModelScope)
    }

    fun onNameChanged(name: String) {
        updateState { copy(name = name) }
    }

    fun createRoom() {
        // The name is taken from the state at the time of the call, before the coroutine starts
        val name = state.value.name
        viewModelScope.launch {
            setState { copy(loading = true) }

            // On success the UI receives SuccessfulAdd and then either SuccessfulSelect or
            // UnknownError from selectRoom; on failure it receives only UnknownError.
            addRoomUseCase(AddRoomUseCase.Params(name)).fold(
                success = { room ->
                    Timber.d("Successfully add room: $name")
                    setState { this.copy(createdRoomName = room.name) }
                    sendMessage(AddRoomMessage.SuccessfulAdd)
                    selectRoom(room)
                },
                failure = { error ->
                    Timber.e(error, "Failed to add room: $name")
                    sendMessage(AddRoomMessage.UnknownError)
                }
            )

            // Runs after both branches. On success it runs only once selectRoom has finished, so
            // loading stays true through the device command as well.
            setState { copy(loading = false) }
        }
    }

    /**
     * Assigns the device to the newly created room with a SetRoom command carrying that room's id.
     */
    private suspend fun selectRoom(room: Room) {
        sendDeviceCommandUseCase(
            SendDeviceCommandUseCase.Params(
                deviceId,
                Command.SetRoom(room.id)
            )
        ).fold(
            success = {
                Timber.d("Successfully selected room: ${room.id}")
                sendMessage(AddRoomMessage.SuccessfulSelect)
            },
            failure = { error ->
                Timber.e(error, "Failed to select room: ${room.id}")
                sendMessage(AddRoomMessage.UnknownError)
            }
        )
    }

    /**
     * Each created view model starts from a default AddRoomViewState, and only the device id
     * varies between instances.
     */
    class Factory @Inject constructor(
        private val addRoomUseCase: AddRoomUseCase,
        private val observeRoomsForCurrentLocationUseCase: ObserveRoomsForCurrentLocationUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
    ) {
        fun create(deviceId: DeviceId) =
            AddRoomViewModel(
                initialState = AddRoomViewState(),
                deviceId = deviceId,
                addRoomUseCase = addRoomUseCase,
                observeRoomsForCurrentLocationUseCase = observeRoomsForCurrentLocationUseCase,
                sendDeviceCommandUseCase = sendDeviceCommandUseCase
            )
    }
}
