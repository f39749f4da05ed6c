package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.github.michaelbull.retry.RetryFailure
import com.github.michaelbull.retry.RetryInstruction
import com.github.michaelbull.retry.continueRetrying
import com.github.michaelbull.retry.stopRetrying

/**
 * Retries only on a MAC clash: a MacAlreadyExistedError, or a field validation error whose message
 * mentions [mac]. Any other error stops.
 */
private fun retryOnMacConflict(cause: RetryFailure<GEError>): RetryInstruction =
    when {
        cause.reason.code == GEErrorCode.MacAlreadyExistedError -> continueRetrying
        cause.reason.code is GEErrorCode.FieldValidationError -> {
            if ((cause.reason.code as GEErrorCode.FieldValidationError).message.contains("[mac]"))
                continueRetrying
            else
                stopRetrying
        }
        else -> stopRetrying
    }
