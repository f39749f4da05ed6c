package com.selrono.tuyasdk.device

import com.github.michaelbull.result.Result
import com.selrono.tuyasdk.TuyaError

/** Notification control for a camera. */
interface TuyaNotificationController {

    /**
     * Fetches whether notifications are enabled on this camera.
     *
     * @return `true` if notifications are enabled, `false` otherwise, or an error.
     */
    suspend fun fetchNotificationStatus(): Result<Boolean, TuyaError>

    /**
     * Toggles notification enable/disable.
     *
     * @param enabled `true` to enable notifications.
     */
    suspend fun toggleNotifications(enabled: Boolean): Result<Unit, TuyaError>
}
