/*
 * Shows the groups of one room as view state. Construction starts collecting the use case's flow
 * in viewModelScope, and each emission or failure replaces the groups field. Factory supplies a
 * default state whose groups start as Loading.
 */
package com.selrono.oneapp.groups.list

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.groups.ObserveGroupsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class GroupsListViewModel(
        private val roomId: String,
        initialState: GroupsListViewState,
        private val observeGroupsUseCase: ObserveGroupsUseCase):
        BaseViewModel<GroupsListViewState, Unit>(initialState) {
    init {
        // Called from init, so collection begins once per instance and stops when viewModelScope
        // is cancelled on clear.
        observeGroups()
    }

    private fun observeGroups() {
        observeGroupsUseCase.observe(ObserveGroupsUseCase.Params(roomId))
                .catch { error ->
                    Timber.e(error, "Failed to load groups")
                    setState { it.copy(groups = Complete.withError(error)) }
                }
                .onEach { groups ->
                    setState { it.copy(groups = Complete.withSuccess(groups)) }
                }
                .launchIn(viewModelScope)
    }

    class Factory @Inject constructor(private val observeGroupsUseCase: ObserveGroupsUseCase) {
        fun create(roomId: String): GroupsListViewModel =
                GroupsListViewModel(roomId, GroupsListViewState(), observeGroupsUseCase)
    }
}
