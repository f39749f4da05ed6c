/*
 * Builds a subgroup-fetch log line keyed by location id; its text starts with fetchAllSubgroups,
 * like the group-keyed variant, so only the id printed differs.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Result

internal class FetchAllSubgroupsByLocationLogMessage(
    private val id: LocationId,
    private val result: Result<List<SubgroupModel>, GEError>
) : () -> String {
    override operator fun invoke(): String {
        return "fetchAllSubgroups id = $id, subgroups = $result"
    }
}
