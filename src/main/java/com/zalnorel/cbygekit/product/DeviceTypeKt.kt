/*
 * Extension properties classifying a DeviceType by Wi-Fi chipset, capabilities, product type and
 * membership in switch and plug groups, plus a file-private EnumSet builder.
 */
@file:JvmName("DeviceTypeKt")

package com.zalnorel.cbygekit.product

import java.util.EnumSet

typealias OTAIdentifier = Int

/**
 * Shadows the standard setOf inside this file, returning an EnumSet and needing at least one
 * capability.
 */
private fun setOf(value: Capability, vararg values: Capability): Set<Capability> {
    val set = EnumSet.noneOf(Capability::class.java)
    set.addAll(arrayOf(value, *values))
    return set
}

private const val DEFAULT_MAX_SCENE_COUNT = 32

val DeviceType.supportsWifi: Boolean
    get() = this.wifiChipset != WifiChipset.NONE

val DeviceType.supportsDataPoints get() = this.capabilities.contains(Capability.DataPointProtocol)

val LOCAL_DEVICE_TYPE_OFFSET = UShort.MAX_VALUE.toInt()

fun DeviceType.isHub() = productType.isHub

val DeviceType.supportsSwitchSettings: Boolean
    get() = when (this) {
        in DeviceType.allWiredSwitches -> true
        in DeviceType.allPlugs         -> true
        in DeviceType.fanSpeedSwitches -> true
        else                           -> false
    }
