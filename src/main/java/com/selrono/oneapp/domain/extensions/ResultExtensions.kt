package com.selrono.oneapp.domain.extensions

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import com.selrono.oneapp.domain.CompositeError
import com.selrono.oneapp.domain.OneAppError

/**
 * Removes the singular from [Collection] on error so the value is either unwrapped or
 * [CompositeError].
 */
@Suppress("UNCHECKED_CAST")
fun <V> Result<V, Collection<OneAppError>>.mapCompositeError(): Result<V, OneAppError> =
    mapError {
        // One error is unwrapped as it is; an empty or larger collection is wrapped whole in
        // CompositeError, so callers always see a single OneAppError.
        when (it.size) {
            1 -> it.first()
            else -> CompositeError(it)
        }
    }
