/*
 * Supplies a parser with the types the current request expects and a suspending device-type lookup
 * by mesh address, which may return null.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress

internal interface StatusNotificationParserContext {
    fun expectedNotificationTypes(): List<StatusNotification.Type>

    /**
     * Generic function to provide the device type.
     */
    suspend fun getDeviceType(deviceAddress: MeshAddress): DeviceType?
}
