/*
 * Turns the loaded devices and the set of selected row ids into the rows of an apply-to list and
 * into a device filter. listItems is built once per state, and each device or group row is marked
 * selected when its id string is in selectedIds. roomItems and getSelectedPredicate both read
 * listItems, so selection works through those id strings.
 */
package com.selrono.oneapp.control.lighting.applyto

import android.os.Bundle
import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.rooms.Room
import com.selrono.oneapp.value

data class ApplyToViewState(
        val devices: Async<List<Device>, Throwable> = Loading,
        val selectedIds: Set<String> = emptySet()
) : BaseViewState {

    // Builds a flat list: a room header, then ungrouped devices and one entry per group in that room
    private fun mapDevices(devices: List<Device>): List<ApplyToListItem> {
        val items = ArrayList<ApplyToListItem>()
        // groupBy keeps first-seen order, and devices without a room share the null key, so they
        // get a RoomListItem(null) header.
        devices.groupBy { it.get(Component.Room.Key)?.room }.forEach { item ->
            items += RoomListItem(item.key)
            item.value.groupBy { it.get(Component.Group.Key)?.group }.forEach { g ->
                if (g.key == null) {
                    items.addAll(g.value.map { DeviceListItem(it) })
                } else {
                    // All devices of one group collapse into this single row and get no rows of
                    // their own.
                    items += GroupListItem(g.key!!)
                }
            }
        }

        return items
    }

    /**
     * A null room matches devices with no room and groups whose roomId is null; device rows come
     * before group rows.
     */
    fun roomItems(that: Room?) : List<ApplyToListItem> =
            listItems.filterIsInstance<DeviceListItem>().filter { item ->
                item.device.get(Component.Room.Key)?.room?.id == that?.id
            } + listItems.filterIsInstance<GroupListItem>().filter { item ->
                item.group.roomId == that?.id
            }

    val listItems = mapDevices(devices.value ?: emptyList()).map { item ->
        when (item) {
            is DeviceListItem -> item.copy(selected = selectedIds.contains(item.id))
            is GroupListItem -> item.copy(selected = selectedIds.contains(item.id))
            else -> item
        }
    }

    fun getSelectedPredicate(): ((device: Device) -> Boolean) {
        val selected = listItems.filter { selectedIds.contains(it.id) }
        val selectedDeviceIds = selected.filterIsInstance<DeviceListItem>().map { it.device.id }
        val selectedGroupIds = selected.filterIsInstance<GroupListItem>().map { it.group.id }

        // For example, selectedIds {"group-g1"} lets every device whose group id is g1 pass.
        return { device -> selectedDeviceIds.contains(device.id) || selectedGroupIds.contains(device.get(Component.Group.Key)?.group?.id) }
    }
}
