/*
 * Builds the scene room picker rows from all devices and the scene's per-device entries. mapItems
 * groups leaf devices by room and builds one item per group with mapToSceneRoomItem. It sorts the
 * items by room name and then appends a single room-less item for devices that have no room.
 */
package com.selrono.oneapp.home.scenes.chooseroom

import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.reachable
import com.selrono.oneapp.domain.rooms.Room
import com.selrono.oneapp.home.scenes.SceneDeviceEntry
import com.selrono.oneapp.home.scenes.SceneGraphMode

object SceneRoomItemMapper {
    /**
     * Groups [allDevices] by room into [SceneRoomItem]s, marking rooms that hold devices
     * included in [sceneState]
     *
     * @param sceneState Maps all device identifiers of a scene with additional information
     * @param allDevices Device states
     * @return List of [SceneRoomItem]s
     */
    fun mapItems(
        mode: SceneGraphMode,
        sceneState: Map<DeviceId, SceneDeviceEntry>,
        allDevices: List<Device>,
    ): List<SceneRoomItem> {
        val items = mutableListOf<SceneRoomItem>()
        val devicesIncluded = sceneState
            .filter { (_, entry) -> entry.included }
            .keys

        // Devices that have a Children component are dropped, so only leaf devices affect
        // selection and the disconnected counts.
        val devicesWithoutChildren = allDevices.filter { it[Component.Children.Key] == null }
        val devicesWithRooms = devicesWithoutChildren.filter { it[Component.Room.Key] != null }
        val devicesWithoutRooms = devicesWithoutChildren.filter { it[Component.Room.Key] == null }

        // The cast relies on devicesWithRooms holding only devices whose Room component is
        // present.
        devicesWithRooms.groupBy { (it[Component.Room.Key] as Component.Room).room }
            .forEach { (room, devices) ->
                items.add(mapToSceneRoomItem(room, devices, devicesIncluded, mode))
            }

        // Sorting runs before the room-less item is added, so that item always ends the list, and
        // names compare case-insensitively, e.g. "bath" before "Kitchen".
        items.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.room?.name.orEmpty() })
        if (devicesWithoutRooms.isNotEmpty()) {
            items.add(
                mapToSceneRoomItem(
                    room = null,
                    roomDevices = devicesWithoutRooms,
                    includedDeviceIds = devicesIncluded,
                    mode = mode,
                )
            )
        }

        return items
    }

    private fun mapToSceneRoomItem(
        room: Room?,
        roomDevices: List<Device>,
        includedDeviceIds: Set<DeviceId>,
        mode: SceneGraphMode,
    ): SceneRoomItem {
        val isSelected = roomDevices.any { includedDeviceIds.contains(it.id) }
        // In FastCapture mode an unselected room shows a checkbox but no ellipsis, in other modes
        // it shows an ellipsis but no checkbox, and a selected room shows both.
        val showEllipsis = isSelected || mode !is SceneGraphMode.FastCapture
        val showCheckbox = mode is SceneGraphMode.FastCapture || isSelected
        val disconnectedRoomDeviceCount = roomDevices.count { !it.reachable }

        // Cases are checked in order: with 3 devices, 0 unreachable gives Connected, 3 gives
        // Disconnected and 1 gives PartiallyDisconnected(1); groups are never empty, so a count of
        // 0 cannot equal the size.
        val connectionState = when (disconnectedRoomDeviceCount) {
            0 -> SceneRoomItem.ConnectionState.Connected
            roomDevices.size -> SceneRoomItem.ConnectionState.Disconnected
            else -> SceneRoomItem.ConnectionState.PartiallyDisconnected(disconnectedRoomDeviceCount)
        }

        return SceneRoomItem(
            room = room,
            selected = isSelected,
            showEllipsis = showEllipsis,
            showCheckbox = showCheckbox,
            connectionState = connectionState,
        )
    }
}
