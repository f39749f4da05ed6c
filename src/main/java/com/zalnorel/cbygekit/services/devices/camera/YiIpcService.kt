/*
 * Declares suspending camera calls that fetch a user token or subscribe a device, each failing
 * with a GEError.
 */
package com.zalnorel.cbygekit.services.devices.camera

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

interface YiIpcService {
    suspend fun userToken(): Result<IPCUserToken, GEError>
    suspend fun subscribeDevice(device: YiIpcDevice): Result<SubscribeIPCDeviceResult, GEError>
}
