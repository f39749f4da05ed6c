/*
 * Merges a status notification into a stored device through updateDevice, writing the switch
 * settings and hardware load type only when either differs from the stored values; otherwise the
 * lambda returns null.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.product.HardwareLoadTypeWrapper
import com.zalnorel.cbygekit.product.SwitchSettings
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.DeviceSpecificProperties
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.SwitchSettingsNotification

import kotlin.reflect.KClass

internal suspend fun DeviceServiceDefault.applyStatusNotification(
    deviceId: DeviceId,
    notification: StatusNotification
) {
    updateDevice(deviceId) { device ->
        val currentSettings = device.properties[SwitchSettings::class] as? SwitchSettings
        val currentHardwareLoadType = device.properties[HardwareLoadTypeWrapper::class] as? HardwareLoadTypeWrapper
        // Only SwitchSettingsNotification is handled, and any other StatusNotification subtype
        // makes this cast throw ClassCastException.
        val switchNotification = (notification as SwitchSettingsNotification)

        // A missing property reads as null, so a device with no stored settings counts as changed
        // unless the notification's value is null too.
        if (currentSettings != switchNotification.settings ||
            currentHardwareLoadType?.loadType != switchNotification.loadType
        ) {
            // The copy leaves the existing device's map untouched, and both entries are rewritten
            // even if only one changed.
            val properties: MutableMap<KClass<out DeviceSpecificProperties>, DeviceSpecificProperties> =
                HashMap(device.properties)

            properties[SwitchSettings::class] = switchNotification.settings
            properties[HardwareLoadTypeWrapper::class] = HardwareLoadTypeWrapper(switchNotification.loadType)

            device.copy(properties = properties)
        } else null
    }
}
