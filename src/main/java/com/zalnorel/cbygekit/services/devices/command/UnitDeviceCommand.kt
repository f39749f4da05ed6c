/*
 * Gives commands that yield no data an immediate Ok(Unit) result and an empty multicast flow,
 * whatever timeout is passed.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.github.michaelbull.result.Ok

import kotlinx.coroutines.flow.emptyFlow

/**
 * More convenient unit output base class
 */
abstract class UnitDeviceCommand : DeviceCommand<Unit, Nothing>() {
    final override suspend fun awaitResult(timeoutMillis: Long?) = Ok(Unit)
    final override suspend fun awaitMulticastResult(timeoutMillis: Long?) = emptyFlow<Nothing>()
}
