/*
 * Holds the add-room screen state. On creation it starts observing the rooms for the current
 * location in viewModelScope: it marks rooms as Loading, then replaces them with each emitted
 * list, or with the error if the flow fails. It also records each typed name. Factory builds it
 * with the reserved names already in the initial state.
 */
package com.selrono.oneapp.commissioning.room.add

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.rooms.ObserveRoomsForCurrentLocationUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class CommissioningAddRoomViewModel(
        initialState: CommissioningAddRoomViewState,
        private val observeRoomsForCurrentLocationUseCase: ObserveRoomsForCurrentLocationUseCase
): BaseViewModel<CommissioningAddRoomViewState, Unit>(initialState) {

    init {
        observeRooms()
    }

    private fun observeRooms() {
        updateState { copy(rooms = Loading) }
        observeRoomsForCurrentLocationUseCase.observe()
                .catch { e ->
                    Timber.e(e, "Failed to load rooms")
                    // After catch handles an error the flow completes, so no further room lists
                    // arrive for this ViewModel.
                    setState { copy(rooms = Complete.withError(e)) }
                }
                .onEach { rooms ->
                    setState { copy(rooms = Complete.withSuccess(rooms)) }
                }
                .launchIn(viewModelScope)
    }

    fun onNameChanged(name: String) = updateState { copy(name = name) }

    class Factory @Inject constructor(
        private val observeRoomsForCurrentLocationUseCase: ObserveRoomsForCurrentLocationUseCase
    ) {
        /**
         * The reserved names go straight into the initial state, where nameTaken checks new names
         * against them.
         */
        fun create(reservedNames: List<String>) = CommissioningAddRoomViewModel(
                CommissioningAddRoomViewState(reservedNames = reservedNames),
                observeRoomsForCurrentLocationUseCase
        )
    }
}
