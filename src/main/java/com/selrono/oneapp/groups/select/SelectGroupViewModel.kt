/*
 * Lets the user choose a group for a device in a room and sends the matching command. On creation
 * it streams the room's groups into state. selectGroup toggles the selection, and saveSelection
 * compares it with the group the screen started with to pick a command. The save runs under a
 * loading flag and ends with a one-off success or error message.
 */
package com.selrono.oneapp.groups.select

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.groups.ObserveGroupsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class SelectGroupViewModel(
    initialState: SelectGroupViewState,
    private val deviceId: DeviceId,
    private val roomId: String,
    private val groupId: String?,
    private val observeGroupsUseCase: ObserveGroupsUseCase,
    private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
) : BaseViewModel<SelectGroupViewState, SelectGroupMessage>(initialState) {

    init {
        observeGroups()
    }

    private fun observeGroups() {
        observeGroupsUseCase.observe(ObserveGroupsUseCase.Params(roomId))
            .catch { e ->
                Timber.e(e, "Failed to load groups")
                // The catch sits above onEach, so it only handles upstream errors. Once it runs
                // the flow has ended, and no further group updates arrive.
                setState { copy(groups = Complete.withError(e)) }
            }.onEach { groups ->
                setState { copy(groups = Complete.withSuccess(groups)) }
            }.launchIn(viewModelScope)
    }

    fun selectGroup(groupId: String) {
        updateState {
            // Selecting the already selected group clears the selection
            val newSelection = if (groupId != selectedGroupId) groupId else null
            copy(selectedGroupId = newSelection)
        }
    }

    fun saveSelection() {
        val command: Command
        // Read once up front, so the chosen command and both log lines use the same value even if
        // the selection changes during the send.
        val selectedId = state.value.selectedGroupId
        // A null selection with a starting group removes the device from that group. Any non-null
        // selection sends SetGroup, even when it equals the starting group. If neither id is set
        // there is nothing to send.
        if (selectedId == null && groupId != null) {
            command = Command.RemoveFromGroup(roomId, groupId)
        } else if (selectedId != null) {
            command = Command.SetGroup(roomId, selectedId)
        } else {
            return
        }

        viewModelScope.launch {
            setState { copy(loading = true) }
            when (val result = sendDeviceCommandUseCase(SendDeviceCommandUseCase.Params(deviceId, command))) {
                is Ok -> {
                    Timber.d("Successfully selected group: $selectedId")
                    sendMessage(SelectGroupMessage.SuccessfulSelect)
                }
                is Err -> {
                    Timber.e(result.error, "Failed to select group: $selectedId")
                    sendMessage(SelectGroupMessage.UnknownError)
                }
            }
            // Runs after both the Ok and the Err branch.
            setState { copy(loading = false) }
        }
    }

    class Factory @Inject constructor(
        private val observeGroupsUseCase: ObserveGroupsUseCase,
        private val sendDeviceCommandUseCase: SendDeviceCommandUseCase,
    ) {

        fun create(deviceId: DeviceId, roomId: String, groupId: String?): SelectGroupViewModel {
            // Both ids start as the incoming group, so groupChanged stays false until the user
            // toggles a selection.
            return SelectGroupViewModel(
                SelectGroupViewState(
                    currentGroupId = groupId,
                    selectedGroupId = groupId,
                ),
                deviceId,
                roomId,
                groupId,
                observeGroupsUseCase,
                sendDeviceCommandUseCase,
            )
        }
    }
}
