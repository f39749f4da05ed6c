/*
 * Creates a group in one room and then assigns it to a device, keeping the room's group list and
 * progress in view state. On construction it collects the room's groups: it stores Loading, then
 * each emitted list or the error. createGroup sets the loading flag, adds a group with the current
 * name, and on success records the created name and sends a set-group command for the new group's
 * id. Outcomes are reported through AddGroupMessage values, and the loading flag is cleared after
 * either branch. The Factory passes its injected use cases along with a device id and room id.
 */
package com.selrono.oneapp.groups.add

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.groups.AddGroupUseCase
import com.selrono.oneapp.domain.groups.Group
import com.selrono.oneapp.domain.groups.ObserveGroupsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class AddGroupViewModel(
        initialState: AddGroupViewState,
        private val deviceId: DeviceId,
        private val roomId: String,
        private val addGroupUseCase: AddGroupUseCase,
        private val observeGroupsUseCase: ObserveGroupsUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
) : BaseViewModel<AddGroupViewState, AddGroupMessage>(initialState) {

    init {
        observeGroups()
    }

    private fun observeGroups() {
        // The list stays Loading until the flow's first emission or failure.
        updateState { it.copy(groups = Loading) }

        observeGroupsUseCase.observe(ObserveGroupsUseCase.Params(roomId))
                .catch {
                    Timber.e(it, "Failed to load groups")
                    // catch ends the flow, so after an error the list keeps this error state and
                    // gets no further updates.
                    setState { state -> state.copy(groups = Complete.withError(it)) }
                }
                .onEach { groups -> setState { state -> state.copy(groups = Complete.withSuccess(groups)) } }
                .launchIn(viewModelScope)
    }

    fun onNameChanged(name: String) {
        updateState { it.copy(name = name) }
    }

    fun createGroup() {
        // The name is captured once, before the coroutine starts.
        val name = state.value.name
        viewModelScope.launch {
            setState { it.copy(loading = true) }

            // Err and Ok are the two result cases, so the when covers every outcome.
            when (val result = addGroupUseCase(AddGroupUseCase.Params(roomId, name))) {
                is Err -> {
                    Timber.e(result.error, "Failed to add group: $name")
                    sendMessage(AddGroupMessage.UnknownError)
                }

                is Ok -> {
                    Timber.d("Successfully added group: $name")
                    setState { it.copy(createdGroupName = result.value.name) }
                    // selectGroup suspends until the command finishes, so its message is sent
                    // before SuccessfulAdd.
                    selectGroup(result.value)
                    sendMessage(AddGroupMessage.SuccessfulAdd)
                }
            }

            setState { it.copy(loading = false) }
        }
    }

    /**
     * A failed command sends UnknownError but leaves the added group in place.
     */
    private suspend fun selectGroup(group: Group) {
        when (val result = sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(
                deviceId = deviceId,
                command = Command.SetGroup(roomId = roomId, groupId = group.id)
        ))) {
            is Err -> {
                Timber.e(result.error, "Failed to select room: ${group.id}")
                sendMessage(AddGroupMessage.UnknownError)
            }

            is Ok -> {
                Timber.d("Successfully selected room: ${group.id}")
                sendMessage(AddGroupMessage.SuccessfulSelect)
            }
        }
    }

    /**
     * Each create call builds a fresh view model with an empty AddGroupViewState.
     */
    class Factory @Inject constructor(
            private val addGroupUseCase: AddGroupUseCase,
            private val observeGroupsUseCase: ObserveGroupsUseCase,
            private val sendDeviceCommandUseCase: SendDeviceCommandUseCase
    ) {
        fun create(deviceId: DeviceId, roomId: String) = AddGroupViewModel(
                initialState = AddGroupViewState(),
                deviceId = deviceId,
                roomId = roomId,
                addGroupUseCase = addGroupUseCase,
                observeGroupsUseCase = observeGroupsUseCase,
                sendDeviceCommandUseCase = sendDeviceCommandUseCase
        )
    }
}
