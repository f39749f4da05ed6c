/*
 * Defines the one table that pairs kit product types with domain device classifications, and
 * derives lookup maps in both directions from it, so the two directions stay in step.
 */
@file:JvmName("GEProductTypeToDeviceClassificationMapperKt")

package com.selrono.oneapp.data.devices.ge

import com.zalnorel.cbygekit.product.ProductType
import com.selrono.oneapp.domain.devices.model.DeviceClassification

/**
 * Each side appears only once across these twelve pairs, so both derived maps keep every entry; a
 * repeated key would make toMap keep only its last pair.
 */
private val pairs = listOf(
    ProductType.Light to DeviceClassification.Light,
    ProductType.LightStrip to DeviceClassification.LightStrip,
    ProductType.Switch to DeviceClassification.Switch,
    ProductType.CReach to DeviceClassification.CReach,
    ProductType.Plug to DeviceClassification.Plug,
    ProductType.Camera to DeviceClassification.Camera,
    ProductType.WireFreeSensor to DeviceClassification.MotionSensor,
    ProductType.WireFreeRemote to DeviceClassification.Remote,
    ProductType.WireFreeSwitch to DeviceClassification.WirelessSwitch,
    ProductType.Sol to DeviceClassification.Sol,
    ProductType.Thermostat to DeviceClassification.Thermostat,
    ProductType.FanSpeedSwitch to DeviceClassification.FanSpeedSwitch
)

internal val productTypes = pairs.toMap()

/**
 * This is the reverse lookup; for example, DeviceClassification.MotionSensor gives
 * ProductType.WireFreeSensor.
 */
internal val deviceClasses = pairs.map { it.second to it.first }.toMap()
