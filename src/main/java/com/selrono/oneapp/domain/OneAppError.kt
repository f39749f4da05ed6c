/*
 * Sealed root Throwable for every error type above, so when expressions over it can be exhaustive
 * within this module and package.
 */
package com.selrono.oneapp.domain

sealed class OneAppError(message: String? = null, cause: Throwable? = null) : Throwable(message, cause) {
    /**
     * Copies another error's message and cause only; the new instance keeps its own type and gets
     * a fresh stack trace.
     */
    constructor(error: OneAppError) : this(error.message, error.cause)
}
