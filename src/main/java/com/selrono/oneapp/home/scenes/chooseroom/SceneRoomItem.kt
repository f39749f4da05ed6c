/*
 * Describes one room row in the scene room picker: its selection and display flags, a device
 * filter built from the room id, and a connection state that limits whether the row can be
 * selected.
 */
package com.selrono.oneapp.home.scenes.chooseroom

import com.selrono.oneapp.domain.rooms.Room
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter

data class SceneRoomItem(
    val room: Room?,
    val selected: Boolean,
    val showEllipsis: Boolean,
    val showCheckbox: Boolean,
    val connectionState: ConnectionState = ConnectionState.Connected,
) {
    val filter = DeviceControlFilter.RoomFilter(room?.id)

    sealed class ConnectionState {
        object Connected : ConnectionState()
        object Disconnected : ConnectionState()
        data class PartiallyDisconnected(val disconnectedDevicesCount: Int) : ConnectionState()
    }

    /**
     * A selected row is always selectable, while an unselected row is selectable unless its
     * connection state is Disconnected.
     */
    val isSelectionEnabled: Boolean
        get() = selected || connectionState != ConnectionState.Disconnected
}
