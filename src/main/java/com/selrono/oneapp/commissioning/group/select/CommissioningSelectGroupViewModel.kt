/*
 * Supplies the group-selection screen with a list of groups sorted by name, ignoring case, and a
 * selection the user can toggle. With no room, the list is only the new groups. With a room, each
 * emission of that room's groups is merged with the new ones and published, and a load failure is
 * stored as an error. The factory drops duplicate names and wraps each remaining name as a group
 * with a null id.
 */
package com.selrono.oneapp.commissioning.group.select

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.groups.ObserveGroupsUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import javax.inject.Inject

class CommissioningSelectGroupViewModel(
    initialState: CommissioningSelectGroupViewState,
    private val roomId: String?,
    private val newGroups: List<CommissioningComponent.Group>,
    private val observeGroupsUseCase: ObserveGroupsUseCase
) : BaseViewModel<CommissioningSelectGroupViewState, Unit>(initialState) {

    init {
        observeGroups()
    }

    private fun observeGroups() {
        // With no room there are no stored groups, so the list is built once and no flow is
        // started.
        if (roomId == null) {
            updateState {
                it.copy(
                    groups = Complete.withSuccess(
                        newGroups.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { group -> group.name })
                    )
                )
            }
            return
        }

        observeGroupsUseCase.observe(ObserveGroupsUseCase.Params(roomId = roomId))
            .catch { throwable ->
                Timber.e(throwable, "Failed to load groups")
                // Catch sits before map and onEach, so it handles only failures from the use
                // case's flow, and that flow emits nothing after the error is stored.
                setState { viewState ->
                    viewState.copy(groups = Complete.withError(throwable))
                }
            }
            .map { group ->
                (group.map { CommissioningComponent.Group(it.id, it.name) } + newGroups)
                    .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
            }
            .onEach { group ->
                setState { viewState ->
                    viewState.copy(groups = Complete.withSuccess(group))
                }
            }
            .launchIn(viewModelScope)
    }

    fun selectGroup(group: CommissioningComponent.Group) {
        updateState {
            // Picking the group that is already selected clears the selection: A then A leaves
            // null, and A then B leaves B.
            it.copy(selectedGroup = if (group != it.selectedGroup) group else null)
        }
    }

    class Factory @Inject constructor(
        private val observeGroupsUseCase: ObserveGroupsUseCase
    ) {
        fun create(roomId: String?, newGroups: List<String>): CommissioningSelectGroupViewModel {

            // ["A", "A", "B"] becomes two groups, A and B, both with null ids.
            return CommissioningSelectGroupViewModel(
                CommissioningSelectGroupViewState(),
                roomId,
                newGroups
                    .distinct()
                    .map { name -> CommissioningComponent.Group(null, name) },
                observeGroupsUseCase
            )
        }
    }
}
