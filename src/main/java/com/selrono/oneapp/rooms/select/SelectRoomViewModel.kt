/*
 * Drives a room picker for one device. Construction starts collecting the current location's rooms
 * into the state, and selectRoom records the user's choice. saveSelection then sends that choice
 * to the device as a SetRoom command, raising the loading flag while it runs and reporting the
 * outcome as a one-off message. The Factory seeds the selection with the room passed in, so
 * hasRoomChanged starts out false.
 */
package com.selrono.oneapp.rooms.select

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.rooms.ObserveRoomsForCurrentLocationUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class SelectRoomViewModel(
    initialState: SelectRoomViewState,
    private val deviceId: DeviceId,
    private val roomId: String?,
    private val observeRoomsForCurrentLocationUseCase: ObserveRoomsForCurrentLocationUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
) : BaseViewModel<SelectRoomViewState, SelectRoomMessage>(initialState) {

    init {
        observeRooms()
    }

    private fun observeRooms() {
        // catch only sees errors from the upstream flow; because it emits nothing, the rooms flow
        // completes after a failure and the state keeps the error.
        observeRoomsForCurrentLocationUseCase.observe()
            .catch { throwable ->
                Timber.e(throwable, "Failed to load rooms")
                setState { copy(rooms = Complete.withError(throwable)) }
            }
            .onEach { rooms ->
                setState { copy(rooms = Complete.withSuccess(rooms)) }
            }
            .launchIn(viewModelScope)
    }

    fun selectRoom(roomId: String) {
        updateState { copy(selectedRoomId = roomId) }
    }

    fun saveSelection() {
        val selectedRoomId = state.value.selectedRoomId
        // With no selection nothing is launched, so loading stays false and no message is sent.
        if (selectedRoomId == null) {
            Timber.e("Can't save empty selection")
            return
        }

        viewModelScope.launch {
            setState { copy(loading = true) }
            val param = SendDeviceCommandUseCase.Params(deviceId, Command.SetRoom(selectedRoomId))
            sendDeviceCommandUseCase(param)
                .onFailure { throwable ->
                    Timber.e(throwable, "Failed to select room: $selectedRoomId")
                    sendMessage(SelectRoomMessage.UnknownError)
                }
                .onSuccess {
                    Timber.d("Successfully selected room: $selectedRoomId")
                    sendMessage(SelectRoomMessage.SuccessfulSelect)
                }.also {
                    // also runs after whichever branch ran, so loading is cleared on success and
                    // on failure alike.
                    setState { copy(loading = false) }
                }
        }
    }

    /**
     * Compares against the room passed in at creation: opened with "r1" and "r1" still selected
     * gives false; opened with null and "r2" selected gives true.
     */
    fun hasRoomChanged() = roomId != state.value.selectedRoomId

    class Factory @Inject constructor(
        private val observeRoomsForCurrentLocationUseCase: ObserveRoomsForCurrentLocationUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
    ){
        fun create(
            deviceId: DeviceId,
            roomId: String?,
        ) = SelectRoomViewModel(
            initialState = SelectRoomViewState(selectedRoomId = roomId),
            deviceId,
            roomId,
            observeRoomsForCurrentLocationUseCase,
            sendDeviceCommandUseCase
        )
    }
}
