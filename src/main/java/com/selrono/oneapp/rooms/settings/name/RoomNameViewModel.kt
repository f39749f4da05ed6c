/*
 * Backs a room rename screen by keeping the room's stored name, the name being typed and a list of
 * rooms in one view state, and turning the rename outcome into one-off messages. Construction
 * starts two flow collections in viewModelScope: one keeps currentName in step with the room, and
 * one publishes the rooms for the current location, first as Loading and then as Complete.
 * onNameChanged only records the typed name. onDoneClicked compares it with currentName, calls the
 * rename use case when they differ, and reports success, a duplicate name or an unknown error.
 */
package com.selrono.oneapp.rooms.settings.name

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.NameAlreadyExists
import com.selrono.oneapp.domain.rooms.ObserveRoomUseCase
import com.selrono.oneapp.domain.rooms.ObserveRoomsForCurrentLocationUseCase
import com.selrono.oneapp.domain.rooms.RenameRoomUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class RoomNameViewModel(
    initialState: RoomNameViewState,
    private val roomId: String,
    private val observeRoomUseCase: ObserveRoomUseCase,
    private val observeRoomsUseCase: ObserveRoomsForCurrentLocationUseCase,
    private val renameRoomUseCase: RenameRoomUseCase
) : BaseViewModel<RoomNameViewState, RoomNameMessage>(initialState) {

    init {
        observeRoom()
        observeRooms()
    }

    fun onNameChanged(name: String) {
        updateState { copy(newName = name) }
    }

    fun onDoneClicked() {
        viewModelScope.launch {

            setState { copy(loading = true) }

            // Read after the loading flag is set, so this snapshot carries loading = true and
            // the latest name passed to onNameChanged.
            val currentState = state.value

            // An unchanged name skips the use case entirely but still reports success, so pressing
            // done without edits closes the flow the same way a real rename does.
            if (currentState.newName != currentState.currentName) {

                renameRoomUseCase(RenameRoomUseCase.Params(roomId, currentState.newName)).let { result ->
                    if (result is Err) {
                        // A duplicate name gets its own message. Any other error is logged and
                        // reported as UnknownError.
                        when (val error = result.error) {
                            is NameAlreadyExists -> sendMessage(RoomNameMessage.NameAlreadyExistsError)
                            else -> {
                                Timber.e(error, "Failed to change room name")
                                sendMessage(RoomNameMessage.UnknownError)
                            }
                        }
                    }
                    if (result is Ok) {
                        sendMessage(RoomNameMessage.SuccessfulChange)
                    }
                }
            } else {
                // Name didn't change so move along.
                sendMessage(RoomNameMessage.SuccessfulChange)
            }
            // The loading flag is cleared only after the result message has been sent, on both the
            // rename and the unchanged-name paths.
            setState { copy(loading = false) }
        }
    }

    private fun observeRoom() {
        // Loading stays true until the first room arrives or the flow fails.
        updateState { copy(loading = true) }
        observeRoomUseCase
            .observe(ObserveRoomUseCase.Params(roomId))
            .catch { e ->
                Timber.e(e, "Failed to load room with id: $roomId")
                sendMessage(RoomNameMessage.UnknownError)
                // The catch operator completes the flow, so after a failure currentName no longer
                // follows the room.
                updateState { copy(loading = false) }
            }
            .onEach { room ->
                updateState { copy(currentName = room.name, loading = false) }
            }
            .launchIn(viewModelScope)
    }

    private fun observeRooms() {

        // Each successful emission replaces this Loading value with a Complete success, and a
        // failure replaces it with a Complete error.
        updateState { copy(rooms = Loading) }

        observeRoomsUseCase
            .observe()
            .catch { e ->
                Timber.e(e, "Failed to load rooms")
                setState { copy(rooms = Complete.withError(e)) }
            }
            .onEach { rooms ->
                setState { copy(rooms = Complete.withSuccess(rooms)) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Holds the injected use cases so that only the room id needs to be supplied when a view model
     * is created.
     */
    class Factory @Inject constructor(
        private val observeRoomUseCase: ObserveRoomUseCase,
        private val observeRoomsUseCase: ObserveRoomsForCurrentLocationUseCase,
        private val renameRoomUseCase: RenameRoomUseCase
    ) {

        fun create(roomId: String): RoomNameViewModel {
            return RoomNameViewModel(
                initialState = RoomNameViewState(),
                roomId = roomId,
                observeRoomUseCase = observeRoomUseCase,
                observeRoomsUseCase = observeRoomsUseCase,
                renameRoomUseCase = renameRoomUseCase
            )
        }
    }
}
