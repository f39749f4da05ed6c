/*
 * Turns one Device into the ordered list of rows for its settings screen. map goes through a fixed
 * sequence of sections, and each one is guarded by the device's components, supported keys or
 * classification. It appends name, outlet, room and group, sensor, indicator, network, camera and
 * thermostat rows, then model, firmware, MAC and delete rows. Most rows carry a restricted flag
 * from isSettingRestricted for the matching key, and SpaceItem rows separate the info block and
 * the delete row. The list order is the display order, so moving a block moves its rows on screen.
 */
package com.selrono.oneapp.devices.settings.items

import com.selrono.oneapp.devices.settings.items.DeviceSettings.HeaderItem
import com.selrono.oneapp.devices.settings.items.DeviceSettings.HeaderItem.Type
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.OutletPosition
import com.selrono.oneapp.domain.devices.model.TemperatureUnit
import com.selrono.oneapp.domain.devices.model.isSettingRestricted
import com.selrono.oneapp.domain.devices.model.name
import com.selrono.oneapp.domain.devices.model.room
import com.selrono.oneapp.domain.devices.model.hasNeutralWire
import com.selrono.oneapp.domain.devices.model.isFourWireOnOff
import javax.inject.Inject

/**
 * Has no fields, and each map call builds a fresh list, so one instance can serve any number of
 * devices.
 */
class DeviceSettingsMapper @Inject constructor() {

    /**
     * Rows come out in insertion order. A device with none of the optional components still gets a
     * SpaceItem, the ModelItem and a second SpaceItem.
     */
    fun map(device: Device): List<DeviceSettings> {
        val items = mutableListOf<DeviceSettings>()

        // Name Item
        device[Component.Name.Key]?.let { component ->
            items.add(DeviceSettings.NameItem(name = component.name, restricted = device.isSettingRestricted(Component.Name.Key)))
        }

        // Plugs
        val children = device[Component.Children.Key]?.children.orEmpty()
        // Outlet rows are built only for plugs that report children; any other classification
        // skips them even if it has children.
        if (device.classification == DeviceClassification.Plug && children.isNotEmpty()) {
            // Left always comes before Right, whatever the order of the children. A position with
            // no matching child gets no row, and if two children share a position, only the first
            // one found is used.
            listOf(OutletPosition.Left, OutletPosition.Right).forEach { position ->
                children.find { it[Component.OutletPosition.Key]?.position == position }?.let { outlet ->
                    items.add(DeviceSettings.OutletItem(deviceId = outlet.id, position = position, name = outlet.name.orEmpty()))
                }
            }
        }

        // Room
        val room = device.room
        // The room row depends only on the Room key being supported, so RoomItem can carry a null
        // room.
        if (device.supportsAny(Component.Room.Key)) {
            items.add(DeviceSettings.RoomItem(room = room, restricted = device.isSettingRestricted(Component.Room.Key)))
        }

        // Group
        if (room != null && device.supportsAny(Component.Group.Key)) {
            // The group row also needs a non-null room, and group may still be null here when the
            // key is supported but the component is absent.
            val group = device[Component.Group.Key]?.group
            items.add(DeviceSettings.GroupItem(group = group, classification = device.classification, restricted = device.isSettingRestricted(Component.Group.Key)))
        }

        // Switch
        device[Component.SwitchBulbType.Key]?.let { type ->
            items.add(DeviceSettings.BulbTypeItem(
                    bulbType = type.type,
                    hasNeutralWire = device.model.hasNeutralWire,
                    fourWireOnOff = device.model.isFourWireOnOff,
                    restricted = device.isSettingRestricted(Component.SwitchBulbType.Key))
            )
        }

        // Motion Sensor
        if (device.supportsAll(Component.MotionSensorEnabled.Key) || device.supportsAll(Component.AmbientLightThresholdEnabled.Key)) {
            // Either motion-sensor key on its own is enough to add this header and the sensor row.
            items.add(DeviceSettings.HeaderItem(Type.MotionSensor))
            items.add(DeviceSettings.SensorItem)
        }

        // Motion Sensor locate the device
        if (device.supportsAll(Component.Room.Key) && device.supportsAny(Component.SensorSchedule.Key, Component.SensorTimeoutPeriod.Key, Component.SensorDeactivationPeriod.Key)) {
            // Needs the Room key plus at least one of the schedule, timeout or deactivation keys.
            items.add(DeviceSettings.SensorRoomItem)
        }

        // Requires both the motion-sensor and bulb-type keys; the header is appended after the
        // sensor rows, while the bulb-type row was already added further up.
        if (device.supportsAll(Component.MotionSensorEnabled.Key, Component.SwitchBulbType.Key)) {
            items.add(DeviceSettings.HeaderItem(Type.Switch))
        }

        // Light Ring Indicator
        device[Component.LightRingIndicator.Key]?.let { component ->
            items.add(DeviceSettings.LightRingIndicatorItem(indicatorMode = component.mode, restricted = device.isSettingRestricted(Component.LightRingIndicator.Key)))
        }

        // WiFi Disconnect Indicator
        device[Component.WiFiDisconnectIndicator.Key]?.let { component ->
            items.add(DeviceSettings.WiFiDisconnectIndicatorItem(indicatorEnabled = component.enabled, model = device.model, restricted = device.isSettingRestricted(Component.WiFiDisconnectIndicator.Key)))
        }

        // WiFi
        device[Component.WiFi.Key]?.let { component ->
            val editWifiSettings = device.capabilities.contains(Component.EditWifi)

            // Don't display the component if there's no SSID and we don't have permissions to edit the network
            if (component.network.isNullOrBlank() && editWifiSettings.not()) {
                // Skips only the WiFi row; later sections still run, including the MAC lookup on
                // this same component.
                return@let
            }

            // A null or blank network reaches this line only when editing is allowed; for example,
            // network null with EditWifi present gives wifi "" and editable true.
            items.add(DeviceSettings.WifiItem(wifi = component.network.orEmpty(), editable = editWifiSettings, restricted = device.isSettingRestricted(Component.WiFi.Key)))
        }

        // Alexa Settings
        device[Component.AlexaSettings.Key]?.let { component ->
            items.add(DeviceSettings.AlexaSettingsItem(serialNumber = component.serialNumber, restricted = device.isSettingRestricted(Component.AlexaSettings.Key)))
        }

        // InnerRingLight Segment
        device[Component.InnerRingLight.Key]?.let { component ->
            items.add(DeviceSettings.HeaderItem(Type.InnerRingLight))
            // Adds one row per segment in the component's order, and all of them share the
            // InnerRingLight restriction; an empty segment list leaves only the header.
            items.addAll(component.segments.map {
                DeviceSettings.InnerRingLightSegmentItem(key = it.key, segmentEnabled = it.enabled, restricted = device.isSettingRestricted(Component.InnerRingLight.Key))
            })
        }

        // Camera Settings
        if (device.classification == DeviceClassification.Camera) {
            items.add(DeviceSettings.HeaderItem(Type.Camera))
            items.add(DeviceSettings.CameraSettingsItem)

            // Every camera gets the cloud storage row, with its restriction read from the
            // CameraCloudStorage key even if that component is absent; the notifications row, by
            // contrast, needs its component.
            items.add(DeviceSettings.CloudStorageItem(restricted = device.isSettingRestricted(Component.CameraCloudStorage.Key)))
            items.add(DeviceSettings.DetectionSettingsItem)

            device[Component.CameraNotifications.Key]?.let {
                items.add(DeviceSettings.NotificationsItem(it.enabled, device.isSettingRestricted(Component.CameraNotifications.Key)))
            }
        }

        // Thermostat
        if (device.classification == DeviceClassification.Thermostat) {
            items.add(DeviceSettings.ThermostatInfoItem)

            items.add(HeaderItem(type = Type.Thermostat))
            // Falls back to Fahrenheit when the thermostat has no TemperatureUnit component.
            items.add(DeviceSettings.TemperatureUnitItem(
                device[Component.TemperatureUnit.Key]?.unit ?: TemperatureUnit.Fahrenheit
            ))
            items.add(DeviceSettings.ThermostatFilterServiceItem)
            items.add(DeviceSettings.ThermostatHumidityItem)
            items.add(DeviceSettings.AdvancedThermostatSettingsItem)
            items.add(DeviceSettings.ThermostatEcoTemperatureSettingsItem)
            // The early-on and automatic-update rows default to disabled when their components are
            // missing, so every thermostat gets the same fixed set of rows.
            items.add(DeviceSettings.ThermostatEarlyOnItem(enabled = device[Component.ThermostatEarlyOn.Key]?.enabled ?: false))
            items.add(DeviceSettings.ThermostatNotificationsItem)
            items.add(DeviceSettings.ThermostatAutomaticUpdatesItem(enabled = device[Component.AutoOtaUpdate.Key]?.enabled ?: false))

            items.add(HeaderItem(type = Type.Sensors))
            items.add(DeviceSettings.ThermostatSensorManageItem)
            items.add(DeviceSettings.ThermostatSensorScheduleItem)
            items.add(DeviceSettings.ThermostatSensorCalibrationItem)
        }

        // Separates the feature rows above from the model, firmware and MAC info rows below.
        items.add(DeviceSettings.SpaceItem)

        // Model
        items.add(DeviceSettings.ModelItem(device.model))

        // Firmware Version
        if (device.supportsAll(Component.Firmware.Key)) {
            // The guard checks key support, not presence, so a supported key without a component
            // still adds a row with a null version.
            val firmware = device[Component.Firmware.Key]
            items.add(DeviceSettings.FirmwareItem(firmware?.version))
        }

        // MAC Address
        val mac = device[Component.WiFi.Key]?.mac
                ?: device[Component.Bluetooth.Key]?.mac
        // The WiFi MAC takes priority; the Bluetooth one is used only when there is no WiFi
        // component or its mac is null, and no row is added when both are missing.
        if (mac != null) {
            items.add(DeviceSettings.MacAddressItem(mac))
        }

        items.add(DeviceSettings.SpaceItem)

        // Delete
        if (device.supportsAll(Component.Delete)) {
            // Gated on the Delete capability itself rather than a component key. Because of its
            // trailing SpaceItem, the list ends with a separator whether or not this row is added.
            items.add(DeviceSettings.DeleteItem(device.isSettingRestricted(Component.Delete)))
            items.add(DeviceSettings.SpaceItem)
        }
        return items
    }
}
