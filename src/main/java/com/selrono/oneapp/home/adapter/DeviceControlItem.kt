/*
 * Describes each row a device control list can show, as a closed set of item kinds: section
 * headers, spacers, an add-devices entry, and device rows for lights, toggles, fans, cameras and
 * thermostats. Small interfaces for power, brightness, image set, state and filter let callers
 * handle different device rows alike without matching each concrete class. Every item holds only
 * read-only properties, so a changed device means building a new item.
 */
package com.selrono.oneapp.home.adapter

import com.selrono.oneapp.camera.CameraStreamState
import com.selrono.oneapp.control.lighting.LightControlSettings
import com.selrono.oneapp.control.lighting.LightControlTab
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.FanSpeed
import com.selrono.oneapp.domain.devices.model.Temperature
import com.selrono.oneapp.domain.devices.model.TemperatureUnit
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.model.ThermostatWorkStatus
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSystemType
import com.selrono.oneapp.domain.images.trueimage.TrueImageSet
import com.selrono.oneapp.home.adapter.thermostat.ThermostatSensorItem
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter

/**
 * Because the class is sealed, a when over DeviceControlItem is exhaustive when it covers the
 * kinds declared here.
 */
sealed class DeviceControlItem {

    /**
     * The name defaults to null, so a header can be built from its type alone.
     */
    data class SectionHeader(
        val type: Type,
        val name: String? = null
    ) : DeviceControlItem() {

        enum class Type {
            AllDevices,
            Devices,
            Cameras,
            UnassignedDevices
        }
    }

    object Spacer : DeviceControlItem()
    object AddDevicesItem : DeviceControlItem()

    enum class State {
        Unknown,
        Connecting,
        PartiallyDisconnected,
        Disconnected,
        Connected
    }

    /**
     * PowerItem, BrightnessItem and TrueImageItem all extend this interface, so any of them also
     * carries a filter.
     */
    interface ControllableItem {
        val filter: DeviceControlFilter
    }

    interface StatefulItem {
        val state: State
    }

    interface PowerItem : ControllableItem {
        val isOn: Boolean
    }

    interface BrightnessItem : ControllableItem {
        val brightness: Int
    }

    interface TrueImageItem : ControllableItem {
        val trueImageSet: TrueImageSet?
    }

    /**
     * These values are the keys of the supportedActions maps below.
     */
    enum class Action {
        FULL_COLOR,
        TUNABLE_WHITE,
        TRUE_IMAGE
    }

    data class DimmableItem(
        val id: String?,
        val name: String?,
        override val brightness: Int,
        val color: Int,
        val supportedActions: Map<Action, Boolean>,
        override val isOn: Boolean,
        override val filter: DeviceControlFilter,
        val hasChildren: Boolean,
        override val state: State,
        override val trueImageSet: TrueImageSet?
    ) : DeviceControlItem(), BrightnessItem, PowerItem, TrueImageItem, StatefulItem {

        /**
         * Only the presence of a key counts: a map holding FULL_COLOR to false still gives true
         * for full color, because the Boolean values are not read. The third flag follows
         * trueImageSet being non-null, not the TRUE_IMAGE key.
         */
        fun getLightControlSettings(selectedTab: LightControlTab): LightControlSettings {
            return LightControlSettings(
                supportedActions.containsKey(Action.FULL_COLOR),
                supportedActions.containsKey(Action.TUNABLE_WHITE),
                trueImageSet != null,
                this.filter,
                selectedTab
            )
        }
    }

    /**
     * Holds the same fields as DimmableItem without brightness and color.
     */
    data class ToggleItem(
        val id: String?,
        val name: String?,
        override val isOn: Boolean,
        val supportedActions: Map<Action, Boolean>,
        override val filter: DeviceControlFilter,
        val hasChildren: Boolean,
        override val state: State,
        override val trueImageSet: TrueImageSet?
    ) : DeviceControlItem(), PowerItem, TrueImageItem, StatefulItem

    /**
     * Implements none of the interfaces above, so a camera row has no filter, power or state. Its
     * id is a DeviceId rather than a nullable String.
     */
    data class CameraItem(
        val id: DeviceId,
        val name: String?,
        val streamState: CameraStreamState
    ) : DeviceControlItem()

    /**
     * The speeds are a Set, so the same speed cannot appear twice.
     */
    data class FanSpeedSwitchItem(
        val id: String?,
        val name: String?,
        val speeds: Set<FanSpeed>,
        override val isOn: Boolean,
        override val filter: DeviceControlFilter,
        val hasChildren: Boolean,
        override val state: State
    ) : DeviceControlItem(), PowerItem, StatefulItem

    /**
     * Keeps heat and cool setpoints apart for heat, cool and auto mode. It has a filter and state
     * but no power flag, and sensors defaults to an empty list.
     */
    data class ThermostatItem(
        val id: DeviceId,
        val name: String?,
        override val filter: DeviceControlFilter,
        override val state: State,
        val temperature: Temperature?,
        val temperatureUnit: TemperatureUnit?,
        val mode: ThermostatMode?,
        val heatSetpointHeatMode: Temperature?,
        val coolSetpointCoolMode: Temperature?,
        val heatSetpointAutoMode: Temperature?,
        val coolSetpointAutoMode: Temperature?,
        val workStatus: ThermostatWorkStatus?,
        val systemType: ThermostatSystemType?,
        val sensors: List<ThermostatSensorItem> = emptyList()
    ) : DeviceControlItem(), ControllableItem, StatefulItem
}
