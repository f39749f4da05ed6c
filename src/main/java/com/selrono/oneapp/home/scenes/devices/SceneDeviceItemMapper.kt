/*
 * Builds the sectioned device list for editing a scene. Each device becomes a fan-speed, dimmable
 * or toggle item; values saved in the scene entry win over the device's live state. Items are then
 * sorted by lowercased name and grouped by section. Sections come out in a fixed order, each
 * opened by a header, with a spacer before every section but the first. The object keeps no state;
 * the two comparators are shared read-only values.
 */
package com.selrono.oneapp.home.scenes.devices

import android.content.Context
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.colors.model.ColorControlMode
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.name
import com.selrono.oneapp.domain.devices.model.reachable
import com.selrono.oneapp.domain.scenes.SceneDeviceState
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import com.selrono.oneapp.home.devicecontrol.getBrightness
import com.selrono.oneapp.home.devicecontrol.getColor
import com.selrono.oneapp.home.devicecontrol.getFanSpeed
import com.selrono.oneapp.home.devicecontrol.isPoweredOn
import com.selrono.oneapp.home.scenes.SceneDeviceEntry
import com.selrono.oneapp.home.scenes.devices.SceneDeviceListItem.DimmableItem
import com.selrono.oneapp.home.scenes.devices.SceneDeviceListItem.FanSpeedItem
import com.selrono.oneapp.home.scenes.devices.SceneDeviceListItem.GroupableItem
import com.selrono.oneapp.home.scenes.devices.SceneDeviceListItem.SectionHeader
import com.selrono.oneapp.home.scenes.devices.SceneDeviceListItem.SectionSpacer
import com.selrono.oneapp.home.scenes.devices.SceneDeviceListItem.ToggleItem
import java.util.Locale

internal object SceneDeviceItemMapper {

    /**
     * Example: lights "b" and "A" plus a FanSpeedSwitch fan give header Lighting, A, b, spacer,
     * header Fans, fan.
     */
    fun mapItems(sceneState: Map<DeviceId, SceneDeviceEntry>, devices: List<Device>, context: Context): List<SceneDeviceListItem> {
        val mappedItems = run view@{
            val groups = mapToDeviceItems(devices, sceneState)
                    .sortedWith(comparator)
                    .groupBy {
                        // Throws IllegalStateException if mapToDeviceItems ever yields an item
                        // that is not a GroupableItem.
                        check(it is GroupableItem) { "Tried to group ungroupable item" }
                        it.group
                    }
            // Only groups holding at least one device are keys, so empty sections get no header.
            return@view groups.keys
                    .sortedWith(groupComparator)
                    .flatMapIndexed { index, group ->
                        mutableListOf<SceneDeviceListItem>().also { list ->
                            if (index > 0) {
                                list.add(SectionSpacer)
                            }
                            // The header text comes from the group's string resource, so it
                            // follows the context's locale.
                            val name = context.getString(group.nameRes)
                            list.add(SectionHeader(name))
                            // The lookup always finds a list, because group comes from
                            // groups.keys.
                            list.addAll(groups[group] ?: emptyList())
                        }
                    }
        }
        return mappedItems
    }

    private fun mapToDeviceItems(devices: List<Device>, sceneState: Map<DeviceId, SceneDeviceEntry>): List<SceneDeviceListItem> {
        // mapNotNull drops devices that support none of fan speed, brightness or power.
        return devices.mapNotNull map@ { device ->
            return@map when {
                // Branch order decides the item type: a device with fan speed, brightness and
                // power becomes a FanSpeedItem, brightness plus power a DimmableItem, power alone
                // a ToggleItem.
                device.supportsAll(Component.FanSpeed.Key) -> device.toFanSpeed(sceneState[device.id])
                device.supportsAll(Component.Brightness.Key) -> device.toDimmable(sceneState[device.id])
                device.supportsAll(Component.Power.Key) -> device.toToggleable(sceneState[device.id])
                else -> null
            }
        }
    }

    private fun Device.toDimmable(entry: SceneDeviceEntry?): DimmableItem {
        val reachable = reachable
        // A null entry counts as not included in the scene.
        val filter = entry != null && entry.included
        return DimmableItem(
                id = id.toString(),
                name = name,
                brightness = entry?.state?.getBrightness() ?: getBrightness(),
                color = entry?.state?.getColor() ?: getColor(),
                isOn = entry?.state?.isPoweredOn ?: isPoweredOn,
                supportedColorModes = getSupportedColorModes(),
                filter = DeviceControlFilter.DeviceFilter(id),
                isSelectionEnabled = reachable || ((entry == null || !entry.initiallyIncluded) && filter),
                selected = filter,
                isReachable = reachable,
                group = sceneGroup()
        )
    }

    /**
     * Uses the same selection rules as toDimmable, without brightness or color.
     */
    private fun Device.toToggleable(entry: SceneDeviceEntry?): ToggleItem {
        val reachable = reachable
        val filter = entry != null && entry.included
        return ToggleItem(
                id = id.toString(),
                name = name,
                isOn = entry?.state?.isPoweredOn ?: isPoweredOn,
                filter = DeviceControlFilter.DeviceFilter(id),
                isSelectionEnabled = reachable || ((entry == null || !entry.initiallyIncluded) && filter),
                selected = filter,
                isReachable = reachable,
                group = sceneGroup()
        )
    }

    /**
     * Uses the same selection rules as toDimmable, with fan speed taken from the entry first and
     * then from the device.
     */
    private fun Device.toFanSpeed(entry: SceneDeviceEntry?): FanSpeedItem {
        val reachable = reachable
        val filter = entry != null && entry.included
        return FanSpeedItem(
                id = id.toString(),
                name = name,
                speed = entry?.state?.getFanSpeed() ?: getFanSpeed(),
                isOn = entry?.state?.isPoweredOn ?: isPoweredOn,
                filter = DeviceControlFilter.DeviceFilter(id),
                isSelectionEnabled = reachable || ((entry == null || !entry.initiallyIncluded) && filter),
                selected = filter,
                isReachable = reachable,
                group = sceneGroup()
        )
    }

    /**
     * Lists RGB before CCT; the list is empty when the device supports neither.
     */
    private fun Device.getSupportedColorModes(): List<ColorControlMode> {
        val modes = mutableListOf<ColorControlMode>()
        if (supportsAll(Component.Color.Key)) modes.add(ColorControlMode.RGB)
        if (supportsAll(Component.ColorTemperature.Key)) modes.add(ColorControlMode.CCT)
        return modes
    }

    /**
     * Names are lowercased with the default locale; compareBy puts null names first.
     */
    private val comparator: Comparator<SceneDeviceListItem> = compareBy {
        when (it) {
            is DimmableItem -> it.name?.lowercase(Locale.getDefault())
            is ToggleItem -> it.name?.lowercase(Locale.getDefault())
            is FanSpeedItem -> it.name?.lowercase(Locale.getDefault())
            else -> null
        }
    }

    /**
     * Ranks follow the declared enum order, so Lighting comes first and Other last.
     */
    private val groupComparator: Comparator<SceneDeviceGroup> = compareBy {
        when (it) {
            SceneDeviceGroup.Lighting -> 0
            SceneDeviceGroup.Plugs -> 1
            SceneDeviceGroup.Switches -> 2
            SceneDeviceGroup.Fans -> 3
            SceneDeviceGroup.Other -> 4
        }
    }

    private fun Device.sceneGroup(): SceneDeviceGroup {
        return when (classification) {
            // Plugs, switches, lights and light strips all map to Lighting.
            DeviceClassification.Plug, DeviceClassification.Switch,
            DeviceClassification.Light,
            DeviceClassification.LightStrip -> SceneDeviceGroup.Lighting
            DeviceClassification.FanSpeedSwitch -> SceneDeviceGroup.Fans
            else -> SceneDeviceGroup.Other
        }
    }

    // RGB color takes precedence over color temperature
    private fun SceneDeviceState.getColor(): Color? {
        // Returns null when the state has neither key, and toDimmable then falls back to the
        // device's own color.
        return get(Component.Color.Key)?.color ?:
               get(Component.ColorTemperature.Key)?.cct
    }
}
