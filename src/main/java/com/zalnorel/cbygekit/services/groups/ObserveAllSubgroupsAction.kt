/*
 * Suspend callback that hands a received subgroup list and its group id to the debug trace,
 * unformatted.
 */
package com.zalnorel.cbygekit.services.groups

internal class ObserveAllSubgroupsAction(val groupId: GroupId) : suspend (List<SubgroupModel>) -> Unit {
    override suspend fun invoke(subgroups: List<SubgroupModel>) {
        GroupServiceDefault.trace.d(ObserveAllSubgroupsLogMessage(groupId, subgroups))
    }
}
