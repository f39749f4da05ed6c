/*
 * Binds and subscribes cameras through the cloud API for the signed-in user, reporting every
 * failure as a GEError inside a Result. Adding a device first checks the user fetched from
 * userService. It then reads the stored password from the keychain and hashes it. It posts the
 * hash with the user id and the system time zone to get a bind token. Subscribing posts the
 * camera's identifiers, then looks up the returned numeric device id among the Wi-Fi locations to
 * report the device's id and MAC address.
 */
package com.zalnorel.cbygekit.services.devices.camera

import android.content.Context
import android.text.TextUtils
import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.http.Cloud
import com.zalnorel.cbygekit.foundation.http.HttpController
import com.zalnorel.cbygekit.foundation.http.UploadTask
import com.zalnorel.cbygekit.foundation.storage.Keychain
import com.zalnorel.cbygekit.foundation.wifi.WifiDeviceService
import com.zalnorel.cbygekit.services.user.UserService
import com.zalnorel.cbygekit.util.mapHttpErrorToGEError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import io.ktor.http.HttpMethod
import java.math.BigInteger
import java.security.MessageDigest
import java.time.ZoneId

internal class TuyaIpcServiceDefault(context: Context,
    private val httpController: HttpController,
    private val userService: UserService,
    private val wifiDeviceService: WifiDeviceService) : TuyaIpcService {
    private companion object {
        val log = Logging.getLogger("TuyaIpcService")
    }

    /**
     * Created once per instance from the given context; addDevice and userCredentials both read
     * auth info from it.
     */
    private val keychain = Keychain(context)

    override suspend fun addDevice(): Result<String, GEError> {
        // Getting the authenticated user.
        val user = userService.fetchedUser()
        // A missing fetched user stops the flow before the keychain is read or any request is
        // built.
        if (user == null) {
            log.e("Add Tuya Camera failed - User not authenticated.")
            return Err(GEError(GEErrorCode.UserNotAuthenticated))
        }

        // Check user id is digits
        if (!TextUtils.isDigitsOnly(user.id)) {
            // The id must be made only of decimal digits, for example "1042" passes while "a1042"
            // fails and returns InternalError.
            log.e("User id: ${user.id} is not digits only.")
            return Err(GEError(GEErrorCode.InternalError))
        }

        // Getting the authenticated user from key chain to get the original password
        val authenticatedUser = keychain.authInfo
        // The password comes from the keychain's auth info, not from the fetched user, so missing
        // auth info and a missing password both end here with InternalError.
        val password = authenticatedUser?.password
        if (password == null) {
            log.e("Add Tuya Camera failed - Cannot obtain user password.")
            return Err(GEError(GEErrorCode.InternalError))
        }
        // Computing the md5 string from the original password.
        val md5PasswordString = MessageDigest.getInstance("MD5").digest(password.toByteArray()).let {
            // BigInteger with signum 1 reads the 16 digest bytes as a positive number, and %032x
            // pads with leading zeros, so a digest starting with a zero byte still gives 32 hex
            // characters.
            String.format("%032x", BigInteger(1, it))
        }
        // Creating a request model and an upload task.
        val request = IPCDeviceAddRequest(
            user.id,
            md5PasswordString,
            ZoneId.systemDefault().toString())
        // The response is decoded with IPCDeviceAddResponse's serializer, and only its token field
        // is passed back to the caller.
        val task = UploadTask(Cloud.IPCDevices.add,
            request,
            HttpMethod.Post,
            IPCDeviceAddResponse.serializer())
        log.i("Request camera bind")
        // Sending the task and returning the result.
        return httpController.sendTask(task)
            .map {
                it.token
            }.also { result ->
                if (result is Ok) {
                    log.i("Request camera bind token success")
                }
                // Logging inside also leaves the result unchanged, and it runs before
                // mapHttpErrorToGEError, so the log shows the HTTP-level error, not the mapped
                // GEError.
                if (result is Err) {
                    result.error.let {
                        log.e("Request camera bind token failed: $it")
                    }
                }
            }.mapHttpErrorToGEError()
    }

    override suspend fun subscribeDevice(device: IPCDevice): Result<SubscribeIPCDeviceResult, GEError>  {
        // Creating a request model and an upload task.
        val request = IPCDeviceSubscribeRequest(device.token,
            device.uuid, device.model, device.tuyaDeviceId
        )
        val task = UploadTask(Cloud.IPCDevices.subscribe,
            request,
            HttpMethod.Post,
            IPCDeviceSubscribeResponse.serializer())

        // Sending the task and returning the result.
        var result = httpController.sendTask(task)
            .map {
                // The deviceId string is parsed to an Int so it can be matched against the Wi-Fi
                // location ids below.
                it.deviceId.toInt()
            }.mapHttpErrorToGEError()
        when (result) {
            is Err -> {
                return Err(result.error)
            }
            is Ok -> {
                val deviceId = result.value
                // find the subscribed device to get its mac address
                val devicesResult = wifiDeviceService.fetchWifiLocations()
                when (devicesResult) {
                    is Err -> {
                        return Err(devicesResult.error)
                    }
                    is Ok -> {
                        // The first location whose id equals the subscribed id is used, and if
                        // none matches, DeviceDoesNotExist is returned even though the subscribe
                        // call succeeded.
                        val device = devicesResult.value.firstOrNull { it.id.value == deviceId }
                        if (device == null) {
                            return Err(GEError(GEErrorCode.DeviceDoesNotExist))
                        }
                        val subscribe = SubscribeIPCDeviceResult(device.id.value, device.mac)
                        log.i("Request camera subscribe success. Device Id: $subscribe")
                        return Ok(subscribe)
                    }
                }
            }
        }
    }

    override suspend fun userCredentials(): Result<IPCDeviceUserCredentials, GEError> {
        // Only the stored keychain auth info is consulted, not userService, and when none is
        // stored the result is UserNotAuthenticated.
        val user = keychain.authInfo
        return user?.let {
            Ok(IPCDeviceUserCredentials(user.userId, user.email, user.password))
        } ?: Err(GEError(GEErrorCode.UserNotAuthenticated))
    }
}
