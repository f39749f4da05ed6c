/*
 * Checks a value of T, returning Unit on success or a GEError.
 */
package com.zalnorel.cbygekit.foundation.validation

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

interface Validator<T> {
    fun validate(param: T): Result<Unit, GEError>
}
