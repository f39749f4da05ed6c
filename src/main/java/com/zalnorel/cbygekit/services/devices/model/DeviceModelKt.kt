/*
 * Adds a short label made of the device's id and type.
 */
@file:JvmName("DeviceModelKt")

package com.zalnorel.cbygekit.services.devices.model

fun DeviceModel.description(): String {
    return "$id / $type"
}
