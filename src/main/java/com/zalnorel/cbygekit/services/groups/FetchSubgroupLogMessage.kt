/*
 * Builds the fetchSubgroup log line from a subgroup id and a result holding the subgroup or a
 * GEError, formatted when invoked.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

internal class FetchSubgroupLogMessage(
    private val id: SubgroupId,
    private val result: Result<SubgroupModel, GEError>
) : () -> String {
    override operator fun invoke(): String {
        return "fetchSubgroup id = $id, subgroup = $result"
    }
}
