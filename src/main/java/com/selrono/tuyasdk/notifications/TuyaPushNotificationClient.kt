/*
 * Hands new push tokens to the Tuya push service for logged-in users and does nothing with
 * incoming messages. onNewToken passes the callback that awaitCompletion supplies as
 * registerDevice's third argument, turns a failure into UpdatePushTokenTuyaError, and logs either
 * outcome.
 */
package com.selrono.tuyasdk.notifications

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.domain.notifications.PushMessage
import com.selrono.oneapp.domain.notifications.PushNotificationClient
import com.selrono.tuyasdk.UpdatePushTokenTuyaError
import com.selrono.tuyasdk.extensions.awaitCompletion
import com.tuya.smart.sdk.api.ITuyaPush
import com.tuya.smart.sdk.api.ITuyaUser
import javax.inject.Inject
import timber.log.Timber

/**
 * [PushNotificationClient] implementation for Tuya.
 *
 * The FCM token is passed to Tuya via their SDK.
 */
class TuyaPushNotificationClient @Inject constructor(
    private val userService: ITuyaUser,
    private val pushService: ITuyaPush
) : PushNotificationClient {

    /**
     * Always returns Ok without looking at the message.
     */
    override suspend fun onMessageReceived(message: PushMessage): Result<Unit, Throwable> {
        return Ok(Unit)
    }

    /**
     * When no user is logged in, the token is dropped but Ok is still returned, so the caller
     * cannot tell this apart from a successful registration.
     */
    override suspend fun onNewToken(token: String): Result<Unit, Throwable> {
        // Only register the token if the user is logged in.
        if (userService.isLogin.not()) return Ok(Unit)

        return awaitCompletion {
            pushService.registerDevice(token, "fcm", it)
        }.mapError {
            Timber.e("Tuya registerDevice error: $it")
            // Only the code and error fields are kept from the failure, apart from the log line
            // above.
            UpdatePushTokenTuyaError(it.code, it.error)
        }.onSuccess {
            Timber.d("Tuya registerDevice: on success")
        }
    }
}
