/*
 * Builds the observeAllGroups log line from a location id and the observed group list, formatted
 * only when invoked.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.services.locations.LocationId

internal class ObserveAllGroupsLogMessage(
    private val id: LocationId,
    private val list: List<GroupModel>
) : () -> String {
    override operator fun invoke(): String {
        return "observeAllGroups: id = $id, groups = $list"
    }
}
