/*
 * Row types for the disconnected-devices list, where DeviceItem is the only type that carries
 * NeedDividerBetween.
 */
package com.selrono.oneapp.home.scenes.disconnected

import com.selrono.oneapp.devices.settings.NeedDividerBetween

sealed class SceneDisconnectedDevicesListItem {
    /**
     * Header, SectionHeader and Footer are singletons holding no data.
     */
    object Header : SceneDisconnectedDevicesListItem()
    object SectionHeader : SceneDisconnectedDevicesListItem()
    data class DeviceItem(val id: String, val name: String?) :
        SceneDisconnectedDevicesListItem(),
        NeedDividerBetween
    object Footer : SceneDisconnectedDevicesListItem()
}
