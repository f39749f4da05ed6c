package com.selrono.oneapp.data.devices.ge

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Device

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Sends commands to multiple devices asynchronously and returns a list of deferred results.
 *
 * @param coroutineScope The coroutine scope to use for async operations
 * @param deviceMap A map of domain devices to their GE SDK equivalents
 * @param command The command to send to all devices
 * @param locationId The location ID
 * @return List of deferred results from sending commands
 */
internal fun GEDeviceDataSource.sendCommandAsync(
    coroutineScope: CoroutineScope,
    deviceMap: Map<Device, DeviceModel>,
    command: Command,
    locationId: String
): List<Deferred<Result<Unit, OneAppError>>> {
    // One async job per map entry, all started at once in the caller's scope; an empty map gives
    // an empty list. Failures arrive as Err values inside each Deferred, and awaiting is left to
    // the caller.
    return deviceMap.map { (sourceDevice, device) ->
        coroutineScope.async {
            sendCommandItem(sourceDevice, command, device, locationId)
        }
    }
}
