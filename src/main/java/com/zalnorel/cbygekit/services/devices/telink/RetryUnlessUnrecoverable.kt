/*
 * Retry policy for the retry library: stop when the failure's reason is an
 * UnrecoverableDeviceCommandException, otherwise keep retrying any other throwable, such as a
 * DeviceCommandException.
 */
package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.services.devices.exception.UnrecoverableDeviceCommandException
import com.github.michaelbull.retry.ContinueRetrying
import com.github.michaelbull.retry.RetryFailure
import com.github.michaelbull.retry.RetryInstruction
import com.github.michaelbull.retry.StopRetrying

internal suspend fun retryUnlessUnrecoverable(failure: RetryFailure<Throwable>): RetryInstruction =
    if (failure.reason is UnrecoverableDeviceCommandException)
        StopRetrying
    else
        ContinueRetrying
