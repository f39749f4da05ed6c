/*
 * An empty sealed class; any subclasses must sit in this package and module.
 */
package com.selrono.oneapp.devices.settings

sealed class DeviceSettingsMessage
