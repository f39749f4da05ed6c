/*
 * Device item subclassing BaseDeviceItem, with four nullable identifying fields and a required
 * json string.
 */
package com.zalnorel.cbygekit.services.locations

import kotlinx.serialization.Serializable

/**
 * Uses UnknownDeviceItemSerializer instead of a generated serializer, so changing fields may
 * require changing it too.
 */
@Serializable(with = UnknownDeviceItemSerializer::class)
data class UnknownDeviceItem(
    val cloudId: Long?,
    val deviceTypeValue: Int?,
    val mac: String?,
    val displayName: String?,
    val json: String,
) : BaseDeviceItem()
