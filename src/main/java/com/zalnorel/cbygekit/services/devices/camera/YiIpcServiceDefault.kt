/*
 * Posts camera requests to the cloud through HttpController and turns HTTP failures into GEError.
 * The token call is one post mapped into IPCUserToken. The subscribe call posts the device and
 * reads the returned id as an Int. It then fetches Wi-Fi locations and succeeds only if one of
 * them has that id.
 */
package com.zalnorel.cbygekit.services.devices.camera

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.http.Cloud
import com.zalnorel.cbygekit.foundation.http.HttpController
import com.zalnorel.cbygekit.foundation.http.UploadTask
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceService
import com.zalnorel.cbygekit.services.user.UserService
import com.zalnorel.cbygekit.util.mapHttpErrorToGEError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onSuccess

import io.ktor.http.HttpMethod

internal class YiIpcServiceDefault(
    private val httpController: HttpController,
    private val userService: UserService,
    private val wifiDeviceService: WifiDeviceService
) : YiIpcService {
    /**
     * One logger shared by all instances, used only to record a successful subscription.
     */
    private companion object {
        val log = Logging.getLogger("YiIpcService")
    }

    /**
     * Sends a fixed supplier of "2" and copies userToken, ipcSupplier and userId from the
     * response.
     */
    override suspend fun userToken(): Result<IPCUserToken, GEError> {
        return httpController.sendTask(
            UploadTask(
                Cloud.IPCDevices.userToken,
                IPCUserTokenRequest(
                    supplier = "2"
                ),
                HttpMethod.Post,
                IPCUserTokenResponse.serializer()
            )
        ).map { IPCUserToken(userToken = it.userToken, supplier = it.ipcSupplier, userId = it.userId) }
            .mapHttpErrorToGEError()
    }

    override suspend fun subscribeDevice(device: YiIpcDevice): Result<SubscribeIPCDeviceResult, GEError> {
        return httpController.sendTask(
            UploadTask(
                Cloud.IPCDevices.subscribe,
                YiIPCDeviceSubscribeRequest(
                    did = device.externalDeviceId,
                    mac = device.mac.value.replace(":", ""),
                    sn = device.externalDeviceId,
                    supplier = "2",
                ),
                HttpMethod.Post,
                IPCDeviceSubscribeResponse.serializer()
            )
        )
            .map { it.deviceId.toInt() }
            .mapHttpErrorToGEError()
            .andThen { wifiDeviceId ->
                wifiDeviceService.fetchWifiLocations()
                    .flatMap { wifiLocations ->
                        val wifiLocation = wifiLocations.firstOrNull { it.id.value == wifiDeviceId }
                            ?: return Err(GEError(GEErrorCode.DeviceDoesNotExist))
                        // Both returns are non-local and leave subscribeDevice from inside the
                        // lambda. A missing id gives DeviceDoesNotExist; otherwise the location's
                        // id and mac are logged and returned.
                        return Ok(SubscribeIPCDeviceResult(wifiLocation.id.value, wifiLocation.mac))
                            .onSuccess { log.i("Request camera subscribe success. Device Id: $it") }
                    }
            }
    }
}
