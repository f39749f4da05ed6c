/*
 * Turns a device model from the cbygekit library, plus its optional room and subgroup, into the
 * app's Device. The single public map call collects two things: concrete Component values in a
 * list, and bare ComponentKey entries in a set. Device type capabilities, the mapped
 * classification, attached properties and the room or group decide what goes into each. Some later
 * steps remove keys that earlier steps added, so the order of the capability checks matters. Small
 * sub-mappers injected through the constructor convert load types, LED modes, schedules, firmware
 * restrictions and thermostat sensors.
 */
package com.selrono.oneapp.data.devices.ge

import com.zalnorel.cbygekit.product.BTChipset
import com.zalnorel.cbygekit.product.Capability
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.HardwareLoadTypeWrapper
import com.zalnorel.cbygekit.product.SensorSchedule2
import com.zalnorel.cbygekit.product.SerialNumberWrapper
import com.zalnorel.cbygekit.product.SwitchSettings
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.ThermostatSensorModelList
import com.zalnorel.cbygekit.services.groups.GroupModel
import com.zalnorel.cbygekit.services.groups.SubgroupModel
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceToFirmwareRestrictionsMapper
import com.selrono.oneapp.data.devices.ge.mappers.GEHardwareLoadTypeToBulbTypeMapper
import com.selrono.oneapp.data.devices.ge.mappers.GELEDIndicatorModeToLightRingIndicatorModeMapper
import com.selrono.oneapp.data.devices.ge.mappers.GEMotionSensorSettingsToComponentsMapper
import com.selrono.oneapp.data.devices.ge.mappers.GESensorSchedule2ToMotionSensorScheduleMapper
import com.selrono.oneapp.data.devices.ge.mappers.GESensorScheduleModelsToMotionSensorScheduleMapper
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatSensorModelToDeviceMapper
import com.selrono.oneapp.data.extensions.toAppType
import com.selrono.oneapp.domain.devices.model.BulbType
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.ComponentKey
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.OutletPosition
import com.selrono.oneapp.domain.devices.model.classification
import com.selrono.oneapp.domain.devices.model.isHub
import com.selrono.oneapp.domain.groups.Group
import com.selrono.oneapp.domain.rooms.Room
import javax.inject.Inject

class GEDeviceToDeviceMapper @Inject constructor(
    private val geDeviceTypeToDeviceModelMapper: GEDeviceTypeToDeviceModelMapper,
    private val loadTypeMapper: GEHardwareLoadTypeToBulbTypeMapper,
    private val lightRingModeMapper: GELEDIndicatorModeToLightRingIndicatorModeMapper,
    private val motionSensorSettingsMapper: GEMotionSensorSettingsToComponentsMapper,
    private val motionSensorScheduleMapper: GESensorScheduleModelsToMotionSensorScheduleMapper,
    private val sensorSchedule2Mapper: GESensorSchedule2ToMotionSensorScheduleMapper,
    private val firmwareRestrictionMapper: GEDeviceToFirmwareRestrictionsMapper,
    private val thermostatSensorModelToDeviceMapper: GEThermostatSensorModelToDeviceMapper
) {
    /**
     * The key set and the component list grow independently. At the end the Device receives the
     * union of both: every key placed in the set, plus the key of every concrete component. A key
     * can therefore be present without a matching component value, as with Firmware when the
     * version is null.
     */
    suspend fun map(from: DeviceModel, room: GroupModel?, group: SubgroupModel?): Device {
        val deviceType = geDeviceTypeToDeviceModelMapper.map(from.type)
        // ConnectionState and SettingsRestrictions keys are added for every device, whatever its
        // type.
        val unsupportedComponents = mutableSetOf<ComponentKey<*>>(
            Component.ConnectionState.Key,
            Component.SettingsRestrictions.Key
        )

        if (supportsIndicate(from)) {
            // Indicate is added to the set directly, not through a nested Key, so it serves as its
            // own key.
            unsupportedComponents.add(Component.Indicate)
        }

        // The Bluetooth component, carrying the MAC address, is the only component added
        // unconditionally.
        val supportedComponents = mutableListOf<Component>(
            Component.Bluetooth(from.id.mac.value)
        )

        if (supportsName(from)) {
            supportedComponents.add(Component.Name(name = from.name))
        }

        when {
            // A null room only contributes the Room key, and only for types that supportsRoom
            // accepts. A null room also skips the whole group and sensor-schedule handling below,
            // even when group is non-null.
            room == null -> if (supportsRoom(from)) unsupportedComponents.add(Component.Room.Key)
            // If room and/or group is null we don't add the component
            else -> {
                // The room id is stored as a string, and the Group built below reuses the same
                // string as its parent room id.
                supportedComponents.add(Component.Room(Room(room.id.value.toString(), room.name)))
                // Room schedules are the first choice. They are replaced below when the subgroup
                // has its own non-empty schedules, so a group's schedule wins over its room's.
                var motionSensorSchedule =
                    if (room.sensorSchedules.isEmpty()) null else motionSensorScheduleMapper.map(
                        room.sensorSchedules
                    )
                if (group != null) {
                    supportedComponents.add(
                        Component.Group(
                            Group(
                                group.id.value.toString(),
                                group.name,
                                room.id.value.toString()
                            )
                        )
                    )
                    if (group.sensorSchedules.isNotEmpty()) {
                        motionSensorSchedule = motionSensorScheduleMapper.map(group.sensorSchedules)
                    }
                } else if (supportsGroup(from)) {
                    // Without a subgroup, the Group key is added only where supportsGroup, which
                    // reuses the room rule, allows it.
                    unsupportedComponents.add(Component.Group.Key)
                }
                // Motion broadcasters always get a SensorSchedule once a room exists. If neither
                // room nor group had schedules, the mapped SensorSchedule2.DEFAULT is used.
                if (from.type in DeviceType.motionBroadcasters) {
                    supportedComponents.add(
                        Component.SensorSchedule(
                            motionSensorSchedule
                                ?: sensorSchedule2Mapper.map(SensorSchedule2.DEFAULT)
                        )
                    )
                }
            }
        }

        if (from.type.capabilities.contains(Capability.FirmwareInfo)) {
            // The Firmware component appears only when a formatted version exists, but the
            // Firmware key on the next line is added regardless.
            from.firmwareVersion?.formatted?.let { supportedComponents.add(Component.Firmware(it)) }
            unsupportedComponents.add(Component.Firmware.Key)

            // Restrictions are attached only when the mapper returns at least one entry. An empty
            // result adds neither a component nor a key.
            firmwareRestrictionMapper.map(from).takeIf { it.any() }
                ?.let { supportedComponents.add(Component.FirmwareRestrictions(it)) }
        }

        if (from.type.capabilities.contains(Capability.GetWifi)) {
            // Both SSID and MAC may be null here. The MAC's value is read through a safe call.
            supportedComponents.add(Component.WiFi(from.wifiSsid, from.wifiMac?.value))

            if (supportsEditWifi(from)) {
                unsupportedComponents.add(Component.EditWifi)
            }

            unsupportedComponents.add(Component.WiFiRssi.Key)
        }

        if (deviceType.classification in setOf(
                DeviceClassification.Light,
                DeviceClassification.LightStrip,
                DeviceClassification.Switch,
                DeviceClassification.Plug,
                DeviceClassification.Sol,
                DeviceClassification.FanSpeedSwitch
            )
        ) {
            // These classifications get the Power key up front. The SetLoadType step further down
            // may take it out again, so it must stay before that step.
            unsupportedComponents.add(Component.Power.Key)
        }

        // This only adds the Bluetooth key. The Bluetooth component itself was added earlier for
        // every device.
        if (from.type.btChipset != BTChipset.NONE) {
            unsupportedComponents.add(Component.Bluetooth.Key)
        }

        if (from.type.capabilities.contains(Capability.Dimming)) {
            unsupportedComponents.add(Component.Brightness.Key)
        }

        if (from.type.capabilities.contains(Capability.RGBColor)) {
            unsupportedComponents.add(Component.Color.Key)
        }

        if (from.type.capabilities.contains(Capability.CCTColor)) {
            unsupportedComponents.add(Component.ColorTemperature.Key)
        }

        if (from.type.capabilities.contains(Capability.RGBColor)
            && from.type.capabilities.contains(Capability.CCTColor)
        ) {
            unsupportedComponents.add(Component.ColorControlMode.Key)
        }

        if (from.type.capabilities.contains(Capability.Delete)
            || deviceType.classification.isHub()
        ) {
            // Hubs get Delete even when their type lacks the Delete capability.
            supportedComponents.add(Component.Delete)
        }

        if (from.type.capabilities.contains(Capability.Sleep)) {
            supportedComponents.add(Component.Sleep)
        }

        if (from.type in DeviceType.motionBroadcasters) {
            // Every motion broadcaster must carry motion sensor settings. A null value throws
            // IllegalStateException with this message and aborts the whole mapping.
            val motionSensorSettings = checkNotNull(from.motionSensorSettings) {
                "motionSensorSettings is null"
            }

            supportedComponents.addAll(motionSensorSettingsMapper.map(motionSensorSettings))
        }

        when {
            from.type == DeviceType.PlugOutdoorGenI -> {
                // An outdoor plug element points to its parent through the main DeviceId built
                // from its MAC. Element id 1 maps to Left and 2 to Right; any other id gets no
                // position. The main plug instead gets the Children key.
                if (from.isElement) {
                    supportedComponents.add(Component.Parent(DeviceId.main(from.mac).toAppType()))
                    if (from.id.elementId == 1)
                        supportedComponents.add(Component.OutletPosition(OutletPosition.Left))
                    else if (from.id.elementId == 2)
                        supportedComponents.add(Component.OutletPosition(OutletPosition.Right))
                } else {
                    unsupportedComponents.add(Component.Children.Key)
                }
            }
        }


        if (from.type.capabilities.contains(Capability.SetLoadType)) {
            var bulbTypeComponent =
                from.properties.get(HardwareLoadTypeWrapper::class)?.let {
                    // The property is looked up by class and then cast with as, so an entry of
                    // another type would throw ClassCastException.
                    Component.SwitchBulbType(loadTypeMapper.map((it as HardwareLoadTypeWrapper).loadType))
                }

            // No load type, or a DaldeMex load type, drops both Power and Brightness. NonDimmable
            // drops only Brightness. Other bulb types keep both keys.
            when (bulbTypeComponent?.type) {
                null -> {
                    // The removal works only because Power and Brightness were added earlier.
                    // Example: a Switch with Dimming and SetLoadType but no load-type property
                    // gains both keys above, loses both here, and then gains SwitchBulbType.Key
                    // instead of a bulb type component.
                    unsupportedComponents.remove(Component.Power.Key)
                    unsupportedComponents.remove(Component.Brightness.Key)
                }
                BulbType.NonDimmable -> {
                    unsupportedComponents.remove(Component.Brightness.Key)
                }

                BulbType.DaldeMex -> {
                    unsupportedComponents.remove(Component.Power.Key)
                    unsupportedComponents.remove(Component.Brightness.Key)
                }
                else -> { /* No-op */ }
            }

            if (bulbTypeComponent == null) {
                unsupportedComponents.add(Component.SwitchBulbType.Key)
            } else {
                supportedComponents.add(bulbTypeComponent)
            }
        }

        if (from.type.capabilities.contains(Capability.FanSpeed)) {
            unsupportedComponents.add(Component.FanSpeed.Key)
        }

        if (from.type.capabilities.contains(Capability.WiFiDisconnectedIndicatorState)) {
            // Reads the Wi-Fi indicator flag from SwitchSettings. Without that property only the
            // key is added, so the feature is still listed but has no value.
            var wiFiDisconnectIndicatorComponent =
                from.properties.get(SwitchSettings::class)
                    ?.let {
                        Component.WiFiDisconnectIndicator((it as SwitchSettings).wifiIndicatorEnable)
                    }

            if (wiFiDisconnectIndicatorComponent == null) {
                unsupportedComponents.add(Component.WiFiDisconnectIndicator.Key)
            } else {
                supportedComponents.add(wiFiDisconnectIndicatorComponent)
            }
        }

        if (from.type.capabilities.contains(Capability.LightRingIndicatorState)) {
            var lightRingIndicatorComponent =
                from.properties.get(SwitchSettings::class)
                    ?.let {
                        // The same SwitchSettings property also feeds the light ring: the mapped
                        // LED mode, brightness and colour code. When it is missing, only the key
                        // is added.
                        val settings = it as SwitchSettings
                        val lightRingIndicatorMode =
                            lightRingModeMapper.map(settings.ledIndicatorMode)
                        Component.LightRingIndicator(
                            mode = lightRingIndicatorMode,
                            brightness = settings.ledIndicatorBrightness,
                            colorCode = settings.ledIndicatorColor.code
                        )
                    }

            if (lightRingIndicatorComponent == null) {
                unsupportedComponents.add(Component.LightRingIndicator.Key)
            } else {
                supportedComponents.add(lightRingIndicatorComponent)
            }
        }

        if (from.type.capabilities.contains(Capability.InnerRingLight)) {
            unsupportedComponents.add(Component.InnerRingLight.Key)
        }

        if (from.type.capabilities.contains(Capability.AlexaSettings)) {
            // Unlike the blocks above, a missing serial number property adds nothing at all,
            // neither the component nor the key.
            from.properties[SerialNumberWrapper::class]?.let { properties ->
                supportedComponents.add(Component.AlexaSettings((properties as SerialNumberWrapper).seralNumber))
                unsupportedComponents.add(Component.AlexaSettings.Key)
            }
        }

        if (deviceType.classification == DeviceClassification.Thermostat) {
            // The as? cast yields null for a missing or differently typed entry, and the
            // isNullOrEmpty check below treats that the same as an empty list.
            val items = (from.properties.get(ThermostatSensorModelList::class) as? ThermostatSensorModelList)?.items
            if (!items.isNullOrEmpty()) {
                // mapNotNull drops any sensor for which the mapper returns null, so the component
                // may hold fewer sensors than items.
                supportedComponents.add(
                    Component.ThermostatSensors(items.mapNotNull {
                        thermostatSensorModelToDeviceMapper.map(from.id.toAppType(), it)
                    })
                )
            }

            // These keys are added to every thermostat, including ThermostatSensors.Key, even when
            // no sensor items were found.
            unsupportedComponents.addAll(listOf(
                Component.TemperatureUnit.Key,
                Component.Temperature.Key,
                Component.Humidity.Key,
                Component.ThermostatMode.Key,
                Component.ThermostatSetpointHeatMode.Key,
                Component.ThermostatSetpointCoolMode.Key,
                Component.ThermostatSetpointAutoMode.Key,
                Component.ThermostatEcoModeSetting.Key,
                Component.ThermostatHoldStatus.Key,
                Component.ThermostatWorkStatus.Key,
                Component.FanMode.Key,
                Component.ThermostatAutoModeDeadband.Key,
                Component.ThermostatSystemType.Key,
                Component.ThermostatEarlyOn.Key,
                Component.AutoOtaUpdate.Key,
                Component.ThermostatLock.Key,
                Component.ThermostatSensors.Key,
                Component.FanRunTime.Key,
                Component.HumiditySettings.Key,
                Component.FanRunStatus.Key,
                Component.TemperatureOffset.Key,
                Component.HumidityOffset.Key,
            ))
        }

        // Combining the key set with the component keys yields a set, so a key added both ways
        // appears only once. The components are passed as a spread vararg.
        return Device(
            from.id.toAppType(),
            deviceType,
            unsupportedComponents + supportedComponents.map { it.key },
            *(supportedComponents.toTypedArray())
        )
    }

    /**
     * Outdoor plugs accept a room only when they are not the main device, that is, only for outlet
     * elements. CReach and ThermostatGenI never do.
     */
    private fun supportsRoom(deviceModel: DeviceModel) = when (deviceModel.type) {
        DeviceType.PlugOutdoorGenI -> !deviceModel.isMainDevice
        DeviceType.CReach,
        DeviceType.ThermostatGenI -> false
        else -> true
    }

    /**
     * Groups follow exactly the same eligibility as rooms.
     */
    private fun supportsGroup(deviceModel: DeviceModel) = supportsRoom(deviceModel)

    /**
     * CReach and SolGenIStandalone are the only types excluded from Indicate.
     */
    private fun supportsIndicate(deviceModel: DeviceModel) = when (deviceModel.type) {
        DeviceType.CReach,
        DeviceType.SolGenIStandalone -> false
        else -> true
    }

    /**
     * Only CReach skips the Name component.
     */
    private fun supportsName(deviceModel: DeviceModel) = when (deviceModel.type) {
        DeviceType.CReach -> false
        else -> true
    }

    /**
     * Same exclusions as Indicate. Checked only for types that already have the GetWifi
     * capability.
     */
    private fun supportsEditWifi(deviceModel: DeviceModel) = when (deviceModel.type) {
        DeviceType.CReach,
        DeviceType.SolGenIStandalone -> false
        else -> true
    }
}
