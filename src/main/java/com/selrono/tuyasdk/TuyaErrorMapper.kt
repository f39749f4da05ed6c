/*
 * Converts any throwable into the app's OneAppError by testing its type in a fixed order. A
 * OneAppError passes through unchanged. A GEError becomes UserNotAuthenticated when its code is
 * that case. A TuyaError with code "1006" becomes ActivationTimeoutError. Everything else becomes
 * UnknownError holding the original as cause.
 */
package com.selrono.tuyasdk

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.selrono.oneapp.domain.ActivationTimeoutError
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.UnknownError
import com.selrono.oneapp.domain.UserNotAuthenticated

import javax.inject.Inject

class TuyaErrorMapper @Inject constructor() {
    fun map(from: Throwable): OneAppError {
        return when {
            // This branch is checked first, so mapping an already mapped error returns it
            // unchanged.
            from is OneAppError -> from
            from is GEError -> {
                // GEErrorCode is matched by type, and every other code keeps the GEError's
                // description.
                if (from.code is GEErrorCode.UserNotAuthenticated) {
                    UserNotAuthenticated()
                } else {
                    UnknownError(from.description, from)
                }
            }
            from is TuyaError -> {
                // Tuya code "1006" is reported as an activation timeout
                if (from.code == "1006") {
                    ActivationTimeoutError()
                } else {
                    UnknownError(from.message, from)
                }
            }
            else -> UnknownError(cause = from)
        }
    }
}
