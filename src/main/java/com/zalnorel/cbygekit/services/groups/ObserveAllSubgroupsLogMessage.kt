/*
 * Builds the observeAllSubgroups log line from a group id and the observed subgroup list, on
 * invoke.
 */
package com.zalnorel.cbygekit.services.groups

internal class ObserveAllSubgroupsLogMessage(
    private val groupId: GroupId,
    private val list: List<SubgroupModel>
) : () -> String {
    override operator fun invoke(): String {
        return "observeAllSubgroups id = $groupId, subgroups = $list"
    }
}
