/*
 * Narrows a Result's error collection to a single TuyaError and leaves Ok values untouched.
 */
@file:JvmName("TuyaErrorMapperKt")

package com.selrono.tuyasdk

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

fun <V> Result<V, Collection<TuyaError>>.mapCompositeError(): Result<V, TuyaError> =
    when (this) {
        is Ok -> this
        is Err -> Err(
            if (error.size == 1) {
                // Only a collection of exactly one is unwrapped; an empty one also becomes a
                // composite.
                error.first()
            } else {
                TuyaCompositeError(error)
            }
        )
    }
