package com.selrono.oneapp.domain.notifications

import com.github.michaelbull.result.Result

/**
 * An interface for a push notification client.
 *
 * It's up to concrete implementations to act on the received push notification appropriately.
 */
interface PushNotificationClient {

    /**
     * Call this function when a message is received from a push notification service.
     *
     * @param message the message received.
     * @return Success if the message could be handled successfully, and Failure otherwise.
     */
    suspend fun onMessageReceived(message: PushMessage) : Result<Unit, Throwable>

    /**
     * Call this function whenever a new push notification token is received.
     *
     * @param token the new token.
     * @return Success if the token update succeeded, and Failure otherwise.
     */
    suspend fun onNewToken(token: String) : Result<Unit, Throwable>
}
