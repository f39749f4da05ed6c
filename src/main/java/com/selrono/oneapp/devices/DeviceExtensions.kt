/*
 * Maps device domain values to Android resource ids and flags for the UI: names, plural forms,
 * group descriptions, search hints and list images per classification, ring-light key names,
 * connection status icons and disconnection messages. Most classification mappings cover only some
 * classifications and throw IllegalArgumentException for the rest, so callers must pass only
 * classifications that the chosen mapping lists. The status icons combine component support,
 * reachability and the Wi-Fi signal level, and the two `statusIconRes` properties share the same
 * drawables.
 */
package com.selrono.oneapp.devices

import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.selrono.oneapp.R
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.InnerRingSegment
import com.selrono.oneapp.domain.devices.model.WifiRssiLevel
import com.selrono.oneapp.domain.devices.model.reachable

/**
 * Section heading for a classification; any classification not listed here, such as a new enum
 * value, throws instead of returning a default.
 */
@get:StringRes
val DeviceClassification.nameRes
    get() = when (this) {
        DeviceClassification.Light -> R.string.lights
        DeviceClassification.LightStrip -> R.string.light_strips
        DeviceClassification.Plug -> R.string.plugs
        DeviceClassification.Thermostat -> R.string.thermostats
        DeviceClassification.ThermostatSensor -> R.string.thermostat_sensors
        DeviceClassification.Camera -> R.string.cameras
        DeviceClassification.Switch -> R.string.wired_switches
        DeviceClassification.WirelessSwitch -> R.string.wire_free_switches
        DeviceClassification.FanSpeedSwitch -> R.string.fan_speed_switches
        DeviceClassification.Remote -> R.string.wire_free_remotes
        DeviceClassification.MotionSensor -> R.string.motion_sensors
        DeviceClassification.CReach -> R.string.c_reach
        DeviceClassification.Sol -> R.string.sol
        else -> throw IllegalArgumentException("No name for device classification $this")
    }

/**
 * Plurals resource meant to be resolved with a count, so one id yields both the singular and
 * plural wording; it covers the same classifications as nameRes.
 */
@get:PluralsRes
val DeviceClassification.pluralNameRes
    get() = when (this) {
        DeviceClassification.Light -> R.plurals.quantity_light
        DeviceClassification.LightStrip -> R.plurals.quantity_light_strip
        DeviceClassification.Plug -> R.plurals.quantity_plug
        DeviceClassification.Thermostat -> R.plurals.quantity_thermostat
        DeviceClassification.ThermostatSensor -> R.plurals.quantity_thermostat_sensors
        DeviceClassification.Camera -> R.plurals.quantity_camera
        DeviceClassification.Switch -> R.plurals.quantity_wired_switch
        DeviceClassification.WirelessSwitch -> R.plurals.quantity_wire_free_switch
        DeviceClassification.FanSpeedSwitch -> R.plurals.quantity_fan_speed_switch
        DeviceClassification.Remote -> R.plurals.quantity_wire_free_remote
        DeviceClassification.MotionSensor -> R.plurals.quantity_motion_sensor
        DeviceClassification.CReach -> R.plurals.quantity_c_reach
        DeviceClassification.Sol -> R.plurals.quantity_sol
        else -> throw IllegalArgumentException("No plural for device classification $this")
    }

/**
 * Never throws: Thermostat, Camera, CReach and Sol return false, and every other classification
 * returns true, including ones the other mappings reject.
 */
val DeviceClassification.allowMultiDeviceCommissioning
    get() = when(this) {
        DeviceClassification.Thermostat,
        DeviceClassification.Camera,
        DeviceClassification.CReach,
        DeviceClassification.Sol -> false
        else -> true
    }

/**
 * Light and LightStrip share one text, and so do Switch and WirelessSwitch; Thermostat,
 * ThermostatSensor, Camera and CReach are not listed and throw.
 */
@get:StringRes
val DeviceClassification.groupDescriptionRes
    get() = when (this) {
        DeviceClassification.Light -> R.string.select_group_settings_description_lights
        DeviceClassification.LightStrip -> R.string.select_group_settings_description_lights
        DeviceClassification.Plug -> R.string.select_group_settings_description_plugs
        DeviceClassification.Switch -> R.string.select_group_settings_description_switch
        DeviceClassification.WirelessSwitch -> R.string.select_group_settings_description_switch
        DeviceClassification.FanSpeedSwitch -> R.string.select_group_settings_description_fan_speed_switch
        DeviceClassification.Remote -> R.string.select_group_settings_description_remote
        DeviceClassification.MotionSensor -> R.string.select_group_settings_description_motion_sensor
        DeviceClassification.Sol -> R.string.select_group_settings_description_sol
        else -> throw IllegalArgumentException("No group description for classification $this")
    }

/**
 * Groups classifications by the hint shown while locating the device: CReach and Sol share the
 * lights' plain blinking-light hint, plug, switch, remote and sensor types share the green-light
 * hint, and Thermostat has its own; ThermostatSensor and Camera throw.
 */
@get:StringRes
val DeviceClassification.searchHintRes
    get() = when (this) {
        DeviceClassification.Light,
        DeviceClassification.LightStrip,
        DeviceClassification.CReach,
        DeviceClassification.Sol -> R.string.look_for_the_blinking_light
        DeviceClassification.Plug,
        DeviceClassification.Switch,
        DeviceClassification.WirelessSwitch,
        DeviceClassification.FanSpeedSwitch,
        DeviceClassification.Remote,
        DeviceClassification.MotionSensor -> R.string.look_for_the_blinking_green_light
        DeviceClassification.Thermostat -> R.string.look_for_the_blinking_backlight
        else -> throw IllegalArgumentException("No search hint for classification $this")
    }

/**
 * Image for the add-device list, covering the same classifications as nameRes; unlisted ones
 * throw.
 */
@get:DrawableRes
val DeviceClassification.deviceTypeBackgroundRes
    get() = when (this) {
        DeviceClassification.Light -> R.drawable.add_device_list_lights_a_19_full_color
        DeviceClassification.LightStrip -> R.drawable.add_device_list_lightstrips
        DeviceClassification.Plug -> R.drawable.add_device_list_indoor_plug
        DeviceClassification.Thermostat -> R.drawable.add_device_list_thermostat
        DeviceClassification.ThermostatSensor -> R.drawable.add_device_list_thermostat_sensor
        DeviceClassification.Camera -> R.drawable.add_device_list_camera
        DeviceClassification.Switch -> R.drawable.add_device_list_wired_switches_circle_switch
        DeviceClassification.WirelessSwitch -> R.drawable.add_device_list_wire_free_switch
        DeviceClassification.FanSpeedSwitch -> R.drawable.add_device_list_fan_speed_switch
        DeviceClassification.Remote -> R.drawable.add_device_list_wire_free_remote
        DeviceClassification.MotionSensor -> R.drawable.add_device_list_motion_sensor
        DeviceClassification.CReach -> R.drawable.add_device_list_c_reach
        DeviceClassification.Sol -> R.drawable.add_device_list_sol
        else -> throw IllegalArgumentException("No image for device classification $this")
    }

/**
 * Exhaustive `when` with no `else`, so adding a new Key fails to compile until it is given a name
 * here.
 */
@get:StringRes
val InnerRingSegment.Key.nameRes
    get() = when(this) {
        InnerRingSegment.Key.PrivacyModeLight -> R.string.inner_ring_light_privacy_mode
        InnerRingSegment.Key.ClockDisplay -> R.string.inner_ring_light_clock_display
        InnerRingSegment.Key.TimerDisplay -> R.string.inner_ring_light_timer_display
    }

/**
 * Devices that support the WiFiRssi component get Wi-Fi icons and all others get Bluetooth icons,
 * chosen by reachability. For example, a reachable Wi-Fi device whose rssi is LOW shows
 * ic_wifi_poor, and the same device when unreachable shows ic_wifi_disconnected whatever its last
 * signal level was.
 */
val Device.statusIconRes
    get() = if (supportsAll(Component.WiFiRssi.Key)) {
        if (reachable) {
            get(Component.WiFiRssi.Key)?.rssi?.levelRes ?: R.drawable.ic_wifi_unknown
        } else {
            R.drawable.ic_wifi_disconnected
        }
    } else {
        if (reachable) {
            R.drawable.ic_bluetooth_connected
        } else {
            R.drawable.ic_bluetooth_disconnected
        }
    }

/**
 * Chosen only by whether the device offers the WifiCredentials capability; no reachability or
 * signal level is consulted.
 */
val CommissioningDevice.statusIconRes
    get() = if (capabilities.contains(CommissioningComponent.WifiCredentials.Key)) {
        R.drawable.ic_wifi_disconnected
    } else {
        R.drawable.ic_bluetooth_connected
    }

/**
 * Exhaustive over the four levels; NO_SIGNAL reuses the icon that Device.statusIconRes shows for
 * an unreachable Wi-Fi device.
 */
val WifiRssiLevel.levelRes
    get() = when(this) {
        WifiRssiLevel.NO_SIGNAL ->  R.drawable.ic_wifi_disconnected
        WifiRssiLevel.LOW -> R.drawable.ic_wifi_poor
        WifiRssiLevel.MEDIUM -> R.drawable.ic_wifi_good
        WifiRssiLevel.HIGH -> R.drawable.ic_wifi_best
    }

/**
 * Cameras get their own text; every other classification gets the generic one, so this never
 * throws.
 */
val Device.deviceDisconnectedMessageRes
    get() = when(classification) {
        DeviceClassification.Camera -> R.string.camera_device_disconnected_description
        else -> R.string.device_disconnected_description
    }
