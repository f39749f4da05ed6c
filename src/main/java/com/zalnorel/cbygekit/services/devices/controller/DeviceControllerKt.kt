/*
 * Shortcuts that read a controller's current connection state and the first value of its
 * availability flow.
 */
@file:JvmName("DeviceControllerKt")

package com.zalnorel.cbygekit.services.devices.controller

import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.current
import kotlinx.coroutines.flow.first

val DeviceController.connectionState: ConnectionState
    get() = connectionStateFlow.current

suspend inline fun DeviceController.isConnectionAvailable(): Boolean = observeIsConnectionAvailable().first()
