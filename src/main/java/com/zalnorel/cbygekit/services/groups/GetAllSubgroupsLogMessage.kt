/*
 * Builds the getAllSubgroups log line from a group id and a plain subgroup list, on invoke.
 */
package com.zalnorel.cbygekit.services.groups

internal class GetAllSubgroupsLogMessage(
    private val groupId: GroupId,
    private val list: List<SubgroupModel>
) : () -> String {
    override operator fun invoke(): String {
        return "getAllSubgroups id = $groupId, subgroups = $list"
    }
}
