/*
 * Supplies a flow of device controllers of one controller type.
 */
package com.zalnorel.cbygekit.services.devices.controller

import kotlinx.coroutines.flow.Flow

interface DeviceControllerProvider<out T : DeviceController> {
    fun observeDeviceController(): Flow<T>
}
