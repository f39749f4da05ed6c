/*
 * Top-level validate, named ValidatorKt for Java callers, passing the value straight to the given
 * validator.
 */
@file:JvmName("ValidatorKt")

package com.zalnorel.cbygekit.foundation.validation

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

inline fun <T> validate(
    param: T,
    validator: Validator<T>
) : Result<Unit, GEError> {
    return validator.validate(param)
}
