/*
 * Holds the Add Group screen state and starts loading the room's existing groups as soon as it is
 * built, so the state can tell when a typed name is already used. With a room id, groups go to
 * Loading and then to a Complete success or error as the use case flow emits. Without a room id,
 * groups are at once an empty success. Name edits only replace the name in the state.
 */
package com.selrono.oneapp.commissioning.group.add

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.groups.ObserveGroupsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class CommissioningAddGroupViewModel(
    initialState: CommissioningAddGroupViewState,
    private val roomId: String?,
    private val observeGroupsUseCase: ObserveGroupsUseCase
) : BaseViewModel<CommissioningAddGroupViewState, Unit>(initialState) {
    class Factory @Inject constructor(
        private val observeGroupsUseCase: ObserveGroupsUseCase
    ) {

        /**
         * reservedNames is stored only in the initial state, while roomId decides whether
         * observeGroups loads anything.
         */
        fun create(roomId: String?, reservedNames: List<String>): CommissioningAddGroupViewModel {
            return CommissioningAddGroupViewModel(
                CommissioningAddGroupViewState(reservedNames = reservedNames),
                roomId,
                observeGroupsUseCase
            )
        }
    }

    init {
        observeGroups()
    }

    private fun observeGroups() {
        if (roomId != null) {
            updateState { copy(groups = Loading) }
            observeGroupsUseCase.observe(ObserveGroupsUseCase.Params(roomId))
                .catch { error ->
                    Timber.e(error, "Failed to load groups")
                    setState {
                        copy(groups = Complete.withError(error))
                    }
                }
                .onEach { groups ->
                    setState { copy(groups = Complete.withSuccess(groups)) }
                }
                .launchIn(viewModelScope)
        } else {
            // With no room there are no groups to check, so only reservedNames can make a name
            // taken.
            updateState { copy(groups = Complete.withSuccess(emptyList())) }
        }
    }

    fun onNameChanged(name: String) {
        updateState { copy(name = name) }
    }
}
