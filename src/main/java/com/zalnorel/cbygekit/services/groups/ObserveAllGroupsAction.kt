/*
 * Suspend callback that logs a received group list with its location id through the debug trace,
 * passing the message object unformatted.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.services.locations.LocationId

internal class ObserveAllGroupsAction(val id: LocationId) : suspend (List<GroupModel>) -> Unit {
    override suspend fun invoke(group: List<GroupModel>) {
        GroupServiceDefault.trace.d(ObserveAllGroupsLogMessage(id, group))
    }
}
