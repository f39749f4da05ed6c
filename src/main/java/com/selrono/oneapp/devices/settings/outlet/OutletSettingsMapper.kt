/*
 * Turns a Device into the ordered rows of the outlet settings screen. A name row and a room row
 * are always added, each flagged with whether that setting is restricted, and a group row follows
 * only when the device has a room and supports the group component. For example, a device without
 * a room yields exactly two rows, even if it supports groups.
 */
package com.selrono.oneapp.devices.settings.outlet

import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.name
import com.selrono.oneapp.domain.devices.model.room
import com.selrono.oneapp.domain.devices.model.isSettingRestricted
import javax.inject.Inject

class OutletSettingsMapper @Inject constructor() {
    fun map(device: Device): List<OutletSettings> {
        val data: MutableList<OutletSettings> = ArrayList()
        // A device without a name gets an empty string, so the name row is never null.
        data.add(
            OutletSettings.NameItem(
                device.name ?: "",
                device.isSettingRestricted(Component.Name.Key)
            )
        )
        data.add(
            OutletSettings.RoomItem(
                device.room,
                device.isSettingRestricted(Component.Room.Key)
            )
        )
        // Both conditions must hold, since a group row is shown only under an assigned room.
        if (device.room != null && device.supportsAny(Component.Group.Key)) {
            // get may return no component, in which case group?.group passes null to GroupItem.
            val group = device.get(Component.Group.Key)
            data.add(
                OutletSettings.GroupItem(
                    group?.group, device.classification,
                    device.isSettingRestricted(Component.Group.Key)
                )
            )
        }
        return data
    }
}
