/*
 * BLE controller for a mesh proxy that can subscribe to mesh notifications and reports failure as
 * a Result error.
 */
package com.zalnorel.cbygekit.services.devices.controller

import com.zalnorel.cbygekit.services.devices.exception.DeviceOperationException
import com.github.michaelbull.result.Result

interface MeshProxyBleDeviceController : BleDeviceController {
    suspend fun subscribeToMeshNotifications(): Result<Unit, DeviceOperationException>
}
