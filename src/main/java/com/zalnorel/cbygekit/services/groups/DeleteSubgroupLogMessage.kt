/*
 * Builds a deleteSubgroup log line from a subgroup id and its Unit-or-GEError result, only when
 * invoked.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

internal class DeleteSubgroupLogMessage(
    private val id: SubgroupId,
    private val result: Result<Unit, GEError>
) : () -> String {
    override operator fun invoke(): String {
        return "deleteSubgroup id = $id, res = $result"
    }
}
