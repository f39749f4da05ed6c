package com.selrono.oneapp.domain.notifications

import com.github.michaelbull.result.Result

/**
 * A provider which can asynchronously provide a push notification token, if it exists.
 */
interface PushTokenProvider {

    /**
     * Gets the token for the push notification provider, if it exists.
     * @return Success with the token if it exists, and Failure otherwise.
     */
    suspend fun getPushToken(): Result<String, Throwable>
}
