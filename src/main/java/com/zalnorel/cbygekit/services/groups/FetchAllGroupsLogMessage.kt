/*
 * Builds the fetchAllGroups log line from a location id and a result holding either the group list
 * or a GEError, formatted only on invoke.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Result

internal class FetchAllGroupsLogMessage(
    private val id: LocationId,
    private val result: Result<List<GroupModel>, GEError>
) : () -> String {
    override operator fun invoke(): String {
        return "fetchAllGroups id = $id, groups = $result"
    }
}
