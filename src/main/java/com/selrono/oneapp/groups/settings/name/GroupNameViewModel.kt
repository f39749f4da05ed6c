/*
 * Runs a screen for renaming one group in a room. On creation it starts two flows: one keeps the
 * group's current name and the other keeps the room's group list, and both write into the view
 * state. Edits are stored in newName. onDoneClicked compares newName with currentName and either
 * reports success at once or calls the rename use case, turning its Result into one message. The
 * group flow and the rename step share the loading flag.
 */
package com.selrono.oneapp.groups.settings.name

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.NameAlreadyExists
import com.selrono.oneapp.domain.groups.ObserveGroupUseCase
import com.selrono.oneapp.domain.groups.ObserveGroupsUseCase
import com.selrono.oneapp.domain.groups.RenameGroupUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class GroupNameViewModel(
    initialState: GroupNameViewState,
    private val roomId: String,
    private val groupId: String,
    private val observeGroupUseCase: ObserveGroupUseCase,
    private val observeGroupsUseCase: ObserveGroupsUseCase,
    private val renameGroupUseCase: RenameGroupUseCase,
) : BaseViewModel<GroupNameViewState, GroupNameMessage>(initialState) {

    /**
     * Both observers start as soon as the model is built, so loading is already set before the UI
     * reads the state.
     */
    init {
        observeGroup()
        observeGroups()
    }

    fun onNameChanged(name: String) = updateState { copy(newName = name) }

    fun onDoneClicked() {
        viewModelScope.launch {
            setState { copy(loading = true) }
            // An unchanged name skips the use case and still reports success. For example, if
            // currentName and newName are both "Kitchen", SuccessfulChange is sent and no rename
            // call is made.
            if (state.value.newName == state.value.currentName) {
                sendMessage(GroupNameMessage.SuccessfulChange)
            } else {
                renameGroupUseCase(
                    RenameGroupUseCase.Params(
                        roomId = roomId,
                        groupId = groupId,
                        name = state.value.newName
                    )
                ).apply {
                    // Each Err branch produces exactly one message, and also sends it, so a
                    // failure always sends a single message.
                    when (this) {
                        is Err ->
                            when (val t = error) {
                                is NameAlreadyExists -> {
                                    // A name clash gets its own message so the screen can tell it
                                    // apart from other failures.
                                    GroupNameMessage.NameAlreadyExistsError
                                }
                                else -> {
                                    Timber.e(t, "Failed to change group name")
                                    GroupNameMessage.UnknownError
                                }
                            }.also { sendMessage(it) }
                        is Ok -> sendMessage(GroupNameMessage.SuccessfulChange)
                    }
                }
            }
            // Reached after either branch has sent its message, so loading is cleared after a
            // success, a failure or an unchanged name.
            setState { copy(loading = false) }
        }
    }

    private fun observeGroup() {
        updateState { copy(loading = true) }
        observeGroupUseCase.observe(
            ObserveGroupUseCase.Params(
                roomId = roomId,
                groupId = groupId
            )
        )
            .catch { t ->
                Timber.e(t, "Failed to load group with id: $groupId")
                // catch ends the flow, so currentName stops updating after an error, and loading
                // must be cleared here or it would stay on.
                sendMessage(GroupNameMessage.UnknownError)
                updateState { copy(loading = false) }
            }
            .onEach { group -> updateState { copy(currentName = group.name, loading = false) } }
            .launchIn(viewModelScope)
    }

    private fun observeGroups() {
        // groups starts as Loading and becomes Complete with either the list or the error. An
        // error ends the flow, so that error stays in the state.
        updateState { copy(groups = Loading) }
        observeGroupsUseCase.observe(ObserveGroupsUseCase.Params(roomId))
            .catch { t ->
                Timber.e(t, "Failed to load groups")
                setState { copy(groups = Complete.withError(t)) }
            }
            .onEach { groups -> setState { copy(groups = Complete.withSuccess(groups)) } }
            .launchIn(viewModelScope)
    }

    /**
     * Holds the injected use cases so callers pass only the room and group ids, which are known
     * only at runtime.
     */
    class Factory @Inject constructor(
        private val observeGroupUseCase: ObserveGroupUseCase,
        private val observeGroupsUseCase: ObserveGroupsUseCase,
        private val renameGroupUseCase: RenameGroupUseCase,
    ) {
        /**
         * Every model built here starts from a default GroupNameViewState.
         */
        fun create(roomId: String, groupId: String) =
            GroupNameViewModel(
                initialState = GroupNameViewState(),
                roomId = roomId,
                groupId = groupId,
                observeGroupUseCase = observeGroupUseCase,
                observeGroupsUseCase = observeGroupsUseCase,
                renameGroupUseCase = renameGroupUseCase
            )
    }
}
