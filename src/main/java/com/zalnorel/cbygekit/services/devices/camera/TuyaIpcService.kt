/*
 * Suspending camera operations that add a device, fetch user credentials and subscribe a device,
 * each returning either a value or a GEError.
 */
package com.zalnorel.cbygekit.services.devices.camera

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

interface TuyaIpcService {

    suspend fun addDevice(): Result<String, GEError>

    suspend fun userCredentials(): Result<IPCDeviceUserCredentials, GEError>

    suspend fun subscribeDevice(device: IPCDevice): Result<SubscribeIPCDeviceResult, GEError>

}
