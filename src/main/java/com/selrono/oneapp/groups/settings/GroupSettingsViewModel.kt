/*
 * Backs the group settings screen. On construction it observes one group and the devices filed
 * under that room and group, and it combines the two streams. Each combined emission writes the
 * name and the device flag into state, then builds the item list. An error from either stream ends
 * observation and stores the error in items. deleteGroup reports its outcome only through one-shot
 * messages.
 */
package com.selrono.oneapp.groups.settings

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.NotEmpty
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.groups.DeleteGroupUseCase
import com.selrono.oneapp.domain.groups.Group
import com.selrono.oneapp.domain.groups.ObserveGroupUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class GroupSettingsViewModel(
    initialState: GroupSettingsViewState,
    private val roomId: String,
    private val groupId: String,
    private val observeGroupUseCase: ObserveGroupUseCase,
    private val observeDevicesUseCase: ObserveDevicesUseCase,
    private val deleteGroupUseCase: DeleteGroupUseCase
) : BaseViewModel<GroupSettingsViewState, GroupSettingsViewMessage>(initialState) {

    /**
     * Observation starts as soon as the view model exists and runs in viewModelScope, so it is
     * cancelled when the view model is cleared.
     */
    init {
        observeItems()
    }

    fun deleteGroup() {
        viewModelScope.launch {
            // The use case returns an Err/Ok result instead of throwing, so every failure arrives
            // in the when below.
            val result = deleteGroupUseCase(
                DeleteGroupUseCase.Params(
                    roomId = roomId,
                    groupId = groupId
                )
            )

            when (result) {
                is Err -> {
                    Timber.e(result.error, "Failed to delete group with id = $groupId")
                    // A NotEmpty error gets its own message, and any other error falls back to
                    // UnknownError.
                    if (result.error is NotEmpty) sendMessage(GroupSettingsViewMessage.GroupIsNotEmpty)
                    else sendMessage(GroupSettingsViewMessage.UnknownError)
                }
                is Ok -> {
                    Timber.d("Successfully deleted group with id = $groupId")
                    sendMessage(GroupSettingsViewMessage.SuccessfulDelete)
                }
            }
        }
    }

    private fun observeItems() {
        // combine emits only after both flows have emitted once, and then again on each later
        // emission of either flow, using the latest value of the other.
        observeGroupUseCase.observe(ObserveGroupUseCase.Params(roomId = roomId, groupId = groupId))
            .combine(
                observeDevicesUseCase.observe(
                    // Only devices that sit in this room and belong to this group
                    ObserveDevicesUseCase.Params { device ->
                        device.get(Component.Room.Key)?.room?.id == roomId &&
                            device.get(Component.Group.Key)?.group?.id == groupId
                    }
                )
            ) { group, devices ->
                setState { copy(name = group.name, hasDevices = Complete.withSuccess(devices.isNotEmpty())) }
                // Name and hasDevices are set here, while items are set downstream in onEach from
                // the list returned by this call.
                composeItems(group, devices)
            }
            .catch { error ->
                Timber.e(error, "Failed to load group or its devices")
                // catch completes the flow, so no later updates arrive, and name and hasDevices
                // keep their last values.
                setState { copy(items = Complete.withError(error)) }
            }
            .onEach { items -> setState { copy(items = Complete.withSuccess(items)) } }
            .launchIn(viewModelScope)
    }

    /**
     * A group with no devices yields [Name], and a group with two devices yields [Name, Devices].
     */
    private fun composeItems(group: Group, devices: List<Device>): List<GroupSettingsItem> = buildList {
        add(GroupSettingsItem.Name(group.name))
        if (devices.isNotEmpty()) add(GroupSettingsItem.Devices)
    }

    /**
     * roomId and groupId are known only at runtime, so the injected use cases are kept here until
     * create is called.
     */
    class Factory @Inject constructor(
        private val observeGroupUseCase: ObserveGroupUseCase,
        private val observeDevicesUseCase: ObserveDevicesUseCase,
        private val deleteGroupUseCase: DeleteGroupUseCase
    ) {
        fun create(roomId: String, groupId: String): GroupSettingsViewModel =
            GroupSettingsViewModel(
                GroupSettingsViewState(),
                roomId,
                groupId,
                observeGroupUseCase,
                observeDevicesUseCase,
                deleteGroupUseCase
            )
    }
}
