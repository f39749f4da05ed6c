/*
 * JvmName makes the facade class for these top-level declarations
 * GEDeviceToFirmwareRestrictionsMapperKt instead of the default name, which would carry a doubled
 * Kt suffix. requiredVersions is internal, so only this module can read it, and the firmware
 * restrictions mapper looks devices up in it by their type.
 */
@file:JvmName("GEDeviceToFirmwareRestrictionsMapperKt")

package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersionType.MAJOR_MINOR_PATCH
import com.selrono.oneapp.domain.devices.model.Component.Group.Key

/**
 * The map is keyed by device type, and each of the 16 entries lists only Component.Group's Key
 * with its minimum firmware version. The mapper can therefore restrict at most that one component.
 * Device types not listed here are never restricted. To restrict a new type, add an entry here.
 * The version strings are all built with MAJOR_MINOR_PATCH, and the mapper compares them only
 * through their parts.
 */
internal val requiredVersions = mapOf(
    // Four-wire switches
    DeviceType.FourWireSwitchGenIDimmer to mapOf(
        Key to FirmwareVersion("1.0.117", MAJOR_MINOR_PATCH),
    ),
    DeviceType.FourWireSwitchGenIMotionSensingDimmer to mapOf(
        Key to FirmwareVersion("1.0.117", MAJOR_MINOR_PATCH),
    ),
    DeviceType.FourWireSwitchGenISwitchCircle to mapOf(
        Key to FirmwareVersion("1.0.091", MAJOR_MINOR_PATCH),
    ),
    DeviceType.FourWireSwitchGenISwitchPaddle to mapOf(
        Key to FirmwareVersion("1.0.091", MAJOR_MINOR_PATCH),
    ),
    DeviceType.FourWireSwitchGenISwitchToggle to mapOf(
        Key to FirmwareVersion("1.0.091", MAJOR_MINOR_PATCH),
    ),
    DeviceType.FourWireSwitchTCOGenIISwitchCircle to mapOf(
        Key to FirmwareVersion("2.0.059", MAJOR_MINOR_PATCH),
    ),
    DeviceType.FourWireSwitchTCOGenIISwitchPaddle to mapOf(
        Key to FirmwareVersion("2.0.059", MAJOR_MINOR_PATCH),
    ),
    DeviceType.FourWireSwitchTCOGenIISwitchToggle to mapOf(
        Key to FirmwareVersion("2.0.059", MAJOR_MINOR_PATCH),
    ),

    // No-neutral switches
    DeviceType.NoNeutralSwitchGenIMotionSensingDimmer to mapOf(
        Key to FirmwareVersion("1.5.584", MAJOR_MINOR_PATCH),
    ),
    DeviceType.NoNeutralSwitchGenIDimmer to mapOf(
        Key to FirmwareVersion("1.5.584", MAJOR_MINOR_PATCH),
    ),
    DeviceType.NoNeutralSwitchGenISwitchCircle to mapOf(
        Key to FirmwareVersion("1.5.581", MAJOR_MINOR_PATCH),
    ),
    DeviceType.NoNeutralSwitchGenISwitchPaddle to mapOf(
        Key to FirmwareVersion("1.5.581", MAJOR_MINOR_PATCH),
    ),
    DeviceType.NoNeutralSwitchGenISwitchToggle to mapOf(
        Key to FirmwareVersion("1.5.581", MAJOR_MINOR_PATCH),
    ),

    // Plugs
    DeviceType.PlugGenI to mapOf(
        Key to FirmwareVersion("1.0.091", MAJOR_MINOR_PATCH),
    ),
    DeviceType.PlugTCOGenII to mapOf(
        Key to FirmwareVersion("2.0.059", MAJOR_MINOR_PATCH),
    ),
    DeviceType.PlugGenII to mapOf(
        Key to FirmwareVersion("1.0.170", MAJOR_MINOR_PATCH),
    ),
)
