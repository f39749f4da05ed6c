/*
 * Produces subgroup-creation log text that names the parent GroupId alongside the requested name
 * and the SubgroupModel result, formatted on invoke.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

private class CreateSubgroupForGroupLog(
    private val name: String,
    private val groupId: GroupId,
    private val result: Result<SubgroupModel, GEError>
) : () -> String {
    override fun invoke(): String {
        return "createSubgroup name = $name, groupId = $groupId, res = $result"
    }
}
