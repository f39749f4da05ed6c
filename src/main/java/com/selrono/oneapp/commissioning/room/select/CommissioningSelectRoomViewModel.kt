/*
 * Builds the room list for the room-selection screen and tracks which room is picked. Rooms
 * observed for the current location are merged with extra names given at creation. The Factory
 * turns those names into Rooms with null ids. Observation starts in init, and each emission
 * replaces rooms with a sorted success.
 */
package com.selrono.oneapp.commissioning.room.select

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.rooms.ObserveRoomsForCurrentLocationUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class CommissioningSelectRoomViewModel(
        initialState: CommissioningSelectRoomViewState,
        private val newRooms: List<CommissioningComponent.Room>,
        private val observeRoomsForCurrentLocationUseCase: ObserveRoomsForCurrentLocationUseCase
) : BaseViewModel<CommissioningSelectRoomViewState, Unit>(initialState) {

    init {
        observeRooms()
    }

    private fun observeRooms() {
        observeRoomsForCurrentLocationUseCase
                .observe()
                .catch { e ->
                    Timber.e(e, "Failed to load rooms")
                    // catch emits nothing after logging, so once upstream fails the flow completes
                    // and no further room updates arrive.
                    setState { copy(rooms = Complete.withError(e)) }
                }
                .map { rooms ->
                    // Existing rooms plus the new ones, sorted by name ignoring case
                    (rooms.map { CommissioningComponent.Room(it.id, it.name) } + newRooms)
                        .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
                }
                .onEach { rooms ->
                    setState { copy(rooms = Complete.withSuccess(rooms)) }
                }
                .launchIn(viewModelScope)
    }

    /**
     * The selection is not checked against the current list, and it survives later emissions
     * because those copy only rooms.
     */
    fun selectRoom(room: CommissioningComponent.Room) {
        updateState { copy(selectedRoom = room) }
    }

    class Factory @Inject constructor(
            private val observeRoomsForCurrentLocationUseCase: ObserveRoomsForCurrentLocationUseCase
    ) {
        /**
         * Example: ["Attic", "Attic", "Den"] yields two Rooms with null ids. A name matching an
         * existing room is not removed, so it can appear twice in the merged list.
         */
        fun create(newRooms: List<String>): CommissioningSelectRoomViewModel {
            return CommissioningSelectRoomViewModel(
                    CommissioningSelectRoomViewState(),
                    newRooms.distinct().map { CommissioningComponent.Room(null, it) },
                    observeRoomsForCurrentLocationUseCase
            )
        }
    }
}
