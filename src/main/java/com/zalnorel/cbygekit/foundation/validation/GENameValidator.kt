/*
 * Checks an entity name against a character pattern and then a 30-character limit, returning the
 * first failure as a GEError or ok. The pattern needs at least one character and forbids a leading
 * space, so an empty name, a space-started name or any character outside the set all get
 * EntityWithEmptyName.
 */
package com.zalnorel.cbygekit.foundation.validation

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.util.ok
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result

object GENameValidator : Validator<String> {
    private const val NAME_PATTERN =
        "^[a-zA-Z0-9+\\-_'çÇéÉâÂêÊîÎôÔûÛàÀèÈùÙëËïÏüÜÿŸœŒ][a-zA-Z0-9 +\\-_'çÇéÉâÂêÊîÎôÔûÛàÀèÈùÙëËïÏüÜÿŸœŒ]*$"
    private const val NAME_MAX_LENGTH = 30

    override fun validate(param: String): Result<Unit, GEError> {
        if (!isNameValid(param)) {
            return Err(
                GEError(
                    GEErrorCode.EntityWithEmptyName
                )
            )
        }

        // Runs only after the pattern passes, so a long name with bad characters reports the
        // pattern error.
        if (!isNameLengthValid(param)) {
            return Err(
                GEError(
                    GEErrorCode.EntityWithInvalidNameLenght
                )
            )
        }

        return ok
    }

    private fun isNameValid(name: String): Boolean {
        return Regex(NAME_PATTERN).matches(name)
    }

    private fun isNameLengthValid(name: String): Boolean {
        // Counts UTF-16 chars, so "Café" counts 4.
        return name.length <= NAME_MAX_LENGTH
    }
}
