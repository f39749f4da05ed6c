/*
 * Builds the getAllGroups log line from a location id and a plain group list, formatted only when
 * invoked.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.services.locations.LocationId

internal class GetAllGroupsLogMessage(
    private val id: LocationId,
    private val list: List<GroupModel>
) : () -> String {
    override operator fun invoke(): String {
        return "getAllGroups: id = $id, groups = $list"
    }
}
