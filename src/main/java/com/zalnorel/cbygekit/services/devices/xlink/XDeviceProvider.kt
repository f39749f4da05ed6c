/*
 * Resolves a device handle to an SDK XDevice, failing with DeviceNotFoundException or
 * JSONException as declared.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.exception.DeviceNotFoundException

import io.xlink.wifi.sdk.XDevice

import org.json.JSONException

internal interface XDeviceProvider {
    @Throws(DeviceNotFoundException::class, JSONException::class)
    suspend fun getXDevice(deviceHandle: XDeviceHandle): XDevice
}
