/*
 * Builds the fetchAllSubgroups log line from a group id and a result carrying the subgroup list or
 * a GEError, formatted on invoke.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

internal class FetchAllSubgroupsLogMessage(
    private val groupId: GroupId,
    private val result: Result<List<SubgroupModel>, GEError>
) : () -> String {
    override operator fun invoke(): String {
        return "fetchAllSubgroups id = $groupId, subgroups = $result"
    }
}
