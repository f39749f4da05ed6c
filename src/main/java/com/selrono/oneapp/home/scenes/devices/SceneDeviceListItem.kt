package com.selrono.oneapp.home.scenes.devices

import com.selrono.oneapp.devices.settings.NeedDividerBetween
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.colors.model.ColorControlMode
import com.selrono.oneapp.domain.devices.model.FanSpeed
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter

sealed class SceneDeviceListItem {
    /**
     * Headers take a divider, but SectionSpacer does not; it is the only variant here without
     * NeedDividerBetween.
     */
    data class SectionHeader(val label: String) : SceneDeviceListItem(), NeedDividerBetween
    /**
     * A single object, so every spacer is the same instance and all spacers compare equal.
     */
    object SectionSpacer : SceneDeviceListItem()

    /** Represents a devices that can be turned on or off. [isOn] represents current state. */
    interface PowerItem : ControllableItem {
        val isOn: Boolean
    }

    /** Represents an item that can be selected. [selected] represents current state. */
    interface SelectableItem {
        val selected: Boolean
        /**
         * Kept separate from selected, so an item can still show as selected while its selection
         * is disabled.
         */
        val isSelectionEnabled: Boolean
    }

    /** Represents a SceneDeviceListItem that can be filtered into a control filter. [filter] represents the page filter. */
    interface ControllableItem {
        val filter: DeviceControlFilter
    }

    /** Represents a SceneDeviceListItem that belongs to a group. [group] represents the grouping enum. */
    interface GroupableItem {
        val group: SceneDeviceGroup
    }

    /**
     * Only this variant carries brightness, color and supported color modes. Here and in the
     * siblings, id and name may be null.
     */
    data class DimmableItem(
        val id: String?,
        val name: String?,
        val brightness: Int,
        val color: com.selrono.oneapp.domain.colors.model.Color,
        override val isOn: Boolean,
        val supportedColorModes: kotlin.collections.List<ColorControlMode>,
        val isReachable: Boolean,
        override val isSelectionEnabled: Boolean,
        override val filter: DeviceControlFilter,
        override val selected: Boolean,
        override val group: SceneDeviceGroup,
    ) : SceneDeviceListItem(), GroupableItem, SelectableItem, PowerItem, NeedDividerBetween

    data class ToggleItem(
        val id: String?,
        val name: String?,
        override val isOn: Boolean,
        val isReachable: Boolean,
        override val isSelectionEnabled: Boolean,
        override val filter: DeviceControlFilter,
        override val selected: Boolean,
        override val group: SceneDeviceGroup,
    ) : SceneDeviceListItem(), GroupableItem, SelectableItem, PowerItem, NeedDividerBetween

    data class FanSpeedItem(
        val id: String?,
        val name: String?,
        val speed: FanSpeed,
        override val isOn: Boolean,
        val isReachable: Boolean,
        override val isSelectionEnabled: Boolean,
        override val filter: DeviceControlFilter,
        override val selected: Boolean,
        override val group: SceneDeviceGroup,
    ) : SceneDeviceListItem(), GroupableItem, SelectableItem, PowerItem, NeedDividerBetween
}
