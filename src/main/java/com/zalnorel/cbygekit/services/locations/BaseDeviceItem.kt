/*
 * Root type for device items; BaseDeviceItemSerializer picks each item's concrete type from its
 * JSON content.
 */
package com.zalnorel.cbygekit.services.locations

import kotlinx.serialization.Serializable

@Serializable(with = BaseDeviceItemSerializer::class)
sealed class BaseDeviceItem
