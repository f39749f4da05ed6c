/*
 * Adds connection locks and a non-suspending connect to the BLE controller contract.
 */
package com.zalnorel.cbygekit.services.devices.controller

internal interface BleDeviceControllerInternal : BleDeviceController {
    val connectionLocks: List<ConnectionLock>

    fun connectAsync()
}
