/*
 * Decides whether a failed request is retried: only errors pointing at a MAC conflict continue
 * retrying, and everything else stops.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.github.michaelbull.retry.RetryFailure
import com.github.michaelbull.retry.RetryInstruction
import com.github.michaelbull.retry.ContinueRetrying
import com.github.michaelbull.retry.StopRetrying

internal fun retryOnMacConflict(cause: RetryFailure<GEError>): RetryInstruction =
    when {
        // A MAC that already exists keeps the retry going.
        cause.reason.code == GEErrorCode.MacAlreadyExistedError -> ContinueRetrying
        cause.reason.code is GEErrorCode.FieldValidationError -> {
            // Validation errors retry only when the message names [mac].
            if ((cause.reason.code as GEErrorCode.FieldValidationError).message.contains("[mac]"))
                ContinueRetrying
            else
                StopRetrying
        }
        else -> StopRetrying
    }
