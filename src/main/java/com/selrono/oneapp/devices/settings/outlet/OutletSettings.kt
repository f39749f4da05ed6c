/*
 * Rows of an outlet's settings list for name, room and group. Each row has a restricted flag and
 * implements the NeedDividerBetween and NeedsPadding marker interfaces.
 */
package com.selrono.oneapp.devices.settings.outlet

import com.selrono.oneapp.devices.settings.NeedDividerBetween
import com.selrono.oneapp.devices.settings.NeedsPadding
import com.selrono.oneapp.devices.settings.items.Restrictable
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.groups.Group
import com.selrono.oneapp.domain.rooms.Room

sealed class OutletSettings {
    data class NameItem(val name: String, override val restricted: Boolean): OutletSettings(), NeedDividerBetween, NeedsPadding, Restrictable
    /**
     * Room here and group in GroupItem are nullable, so these rows can exist when nothing is
     * assigned.
     */
    data class RoomItem(val room: Room?, override val restricted: Boolean): OutletSettings(), NeedDividerBetween, NeedsPadding, Restrictable
    data class GroupItem(val group: Group?, val classification: DeviceClassification, override val restricted: Boolean): OutletSettings(), NeedDividerBetween, NeedsPadding, Restrictable
}
