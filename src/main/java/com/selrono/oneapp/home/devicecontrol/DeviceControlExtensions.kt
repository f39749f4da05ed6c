/*
 * Extension functions that turn device component values into what the home screen's device
 * controls show, for one device or a list of them. Per-device helpers read components through
 * `get(Component.X)` and use white, 0, `SPEED_0` or `Unknown` when a component is absent. The list
 * helpers count only devices whose connection state maps to `Connected` and, where a control needs
 * it, that support the component. They then reduce the values to one shared value, an average or a
 * set. When devices disagree they use a default, a mixed state or a coarser comparison.
 */
package com.selrono.oneapp.home.devicecontrol

import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.domain.colors.model.Color
import com.selrono.oneapp.domain.colors.model.ColorControlMode
import com.selrono.oneapp.domain.colors.model.RGBColor
import com.selrono.oneapp.domain.colors.model.toLowRes
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.ConnectionState
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceState
import com.selrono.oneapp.domain.devices.model.FanSpeed
import com.selrono.oneapp.domain.devices.model.name
import com.selrono.oneapp.domain.devices.model.room
import com.selrono.oneapp.domain.devices.model.group
import com.selrono.oneapp.home.adapter.DeviceControlItem
import com.selrono.oneapp.home.adapter.MultiDevicePowerState

/**
 * A null mode and a missing component both give white, so the result is never null.
 */
internal fun Device.getColor(): Color {
    return when (getColorControlMode()) {
        ColorControlMode.RGB -> get(Component.Color)?.color
        ColorControlMode.CCT -> get(Component.ColorTemperature)?.cct
        null -> RGBColor.WHITE
    } ?: RGBColor.WHITE
}

/**
 * Same as `getColor`, but RGB colors go through `toLowRes()` so that nearly equal colors can
 * compare equal; CCT values are used as they are.
 */
internal fun Device.getLowResColor(): Color {
    return when (getColorControlMode()) {
        ColorControlMode.RGB -> get(Component.Color)?.color?.toLowRes()
        ColorControlMode.CCT -> get(Component.ColorTemperature)?.cct
        null -> RGBColor.WHITE
    } ?: RGBColor.WHITE
}

/**
 * A device that is off reads as 0 even when it stores a brightness level.
 */
internal fun DeviceState.getBrightness(): Int {
    return if (isPoweredOn) get(Component.Brightness)?.brightness ?: 0 else 0
}

internal fun DeviceState.getFanSpeed(): FanSpeed {
    return if (isPoweredOn) get(Component.FanSpeed)?.speed ?: FanSpeed.SPEED_0 else FanSpeed.SPEED_0
}

/**
 * False when the Power component is missing, not only when it reports off.
 */
internal val DeviceState.isPoweredOn: Boolean
    get() = get(Component.Power)?.isOn == true

internal fun Device.getControlItemState(): DeviceControlItem.State {
    return when (get(Component.ConnectionState)?.state) {
        ConnectionState.Connected -> DeviceControlItem.State.Connected
        ConnectionState.Connecting -> DeviceControlItem.State.Connecting
        ConnectionState.Disconnected -> DeviceControlItem.State.Disconnected
        null -> DeviceControlItem.State.Unknown
    }
}

/**
 * A reported mode wins. Otherwise RGB is checked before CCT, so a device supporting both without a
 * reported mode counts as RGB.
 */
internal fun Device.getColorControlMode(): ColorControlMode? {
    return get(Component.ColorControlMode)?.mode
        ?: when {
            supportsAll(Component.Color) -> ColorControlMode.RGB
            supportsAll(Component.ColorTemperature) -> ColorControlMode.CCT
            else -> null
        }
}

/**
 * Uses the first device matching the filter's predicate. Returns null when none match or the match
 * has no room or group.
 */
internal fun List<Device>.getName(filter: DeviceControlFilter): String? {
    return firstOrNull(filter.predicate)?.let {
        when (filter) {
            is DeviceControlFilter.DeviceFilter -> it.name
            is DeviceControlFilter.RoomFilter -> it.room?.name
            is DeviceControlFilter.GroupFilter -> it.group?.name
        }
    }
}

/**
 * Connected devices that are off count as 0, so 100 and off average to 50. Integer division
 * truncates (50 and 75 give 62), and an empty selection gives 0.
 */
internal fun List<Device>.getAverageBrightness(): Int {
    return filter { it.supportsAll(Component.Brightness) && it.getControlItemState() == DeviceControlItem.State.Connected }
        .map { it.getBrightness() }
        .takeIf { it.isNotEmpty() }
        ?.let { it.sum() / it.size }
        ?: 0
}

/**
 * Exactly one distinct full color is returned. Zero or several go to the low-res check, so an
 * empty list ends up white.
 */
internal fun List<Device>.getLightGroupColor(): Color {
    return filter {
        (it.classification == DeviceClassification.Light || it.classification == DeviceClassification.LightStrip) &&
            it.getControlItemState() == DeviceControlItem.State.Connected
    }
        .map { it.getColor() }
        .distinct()
        //no single common color, fall back to low res colors
        .let { if (it.size == 1) it.first() else getLightGroupLowResColor() }
}

/**
 * White unless every connected light shares one low-res color.
 */
private fun List<Device>.getLightGroupLowResColor(): Color {
    return filter {
        (it.classification == DeviceClassification.Light || it.classification == DeviceClassification.LightStrip) &&
            it.getControlItemState() == DeviceControlItem.State.Connected
    }
        .map { it.getLowResColor() }
        .distinct()
        .let { if (it.size == 1) it.first() else RGBColor.WHITE }
}

/**
 * Classification is ignored, and devices without a Color component are skipped. Zero or several
 * distinct colors give `default`.
 */
internal fun List<Device>.getRGBColor(default: RGBColor = RGBColor.WHITE): RGBColor {
    return filter { it.getControlItemState() == DeviceControlItem.State.Connected }
        .mapNotNull { it.get(Component.Color)?.color }
        .distinct()
        .let { if (it.size == 1) it.first() else default }
}

internal fun List<Device>.getCCTColor(default: CCTColor = CCTColor.COOLEST): CCTColor {
    return filter { it.getControlItemState() == DeviceControlItem.State.Connected }
        .mapNotNull { it.get(Component.ColorTemperature)?.cct }
        .distinct()
        .let { if (it.size == 1) it.first() else default }
}

/**
 * Distinct on/off values reduce to one boolean or none. An empty selection, or both values, gives
 * `Mixed`.
 */
internal fun List<Device>.getPowerState(): MultiDevicePowerState {
    return filter { it.supportsAll(Component.Power) && it.getControlItemState() == DeviceControlItem.State.Connected }
        .map { it.get(Component.Power)?.isOn == true }
        .distinct()
        .singleOrNull()
        ?.let { if (it) MultiDevicePowerState.AllOn else MultiDevicePowerState.AllOff }
        ?: MultiDevicePowerState.Mixed
}

/**
 * Fans that are off add `SPEED_0` to the set.
 */
internal fun List<Device>.getFanSpeeds(): Set<FanSpeed> {
    return filter { it.supportsAll(Component.FanSpeed) && it.getControlItemState() == DeviceControlItem.State.Connected }
        .map { it.getFanSpeed() }
        .toSet()
}

internal fun List<Device>.anySupportsBrightness(): Boolean =
    any { it.supportsAll(Component.Brightness) }

internal fun List<Device>.anySupportsPower(): Boolean =
    any { it.supportsAll(Component.Power) }

/**
 * True for an empty list, unlike the two `any` checks above, which are false.
 */
internal fun List<Device>.allSupportsFanSpeed(): Boolean =
    all { it.supportsAll(Component.FanSpeed) }

internal fun List<Device>.getControlItemState(): DeviceControlItem.State {
    // sleeping devices and cameras don't count towards the group's connection state
    val states = filter { !(it.supportsAll(Component.Sleep) || it.classification == DeviceClassification.Camera) }
        .mapNotNull { it.get(Component.ConnectionState)?.state }
    // The order matters. An empty list passes the first `all` and reads as `Connected`.
    return when {
        states.all { it == ConnectionState.Connected } -> DeviceControlItem.State.Connected
        states.all { it == ConnectionState.Disconnected } -> DeviceControlItem.State.Disconnected
        // Some devices disconnected, e.g. [Connected, Disconnected], gives
        // `PartiallyDisconnected`. A mix such as [Connected, Connecting] with none disconnected
        // falls through to `Unknown`.
        states.any { it == ConnectionState.Disconnected } -> DeviceControlItem.State.PartiallyDisconnected
        else -> DeviceControlItem.State.Unknown
    }
}
