/*
 * Produces subgroup-creation log text that names the SubgroupId rather than the parent group,
 * along with the requested name and the result, formatted on invoke.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

private class CreateSubgroupLog(
    private val name: String,
    private val subgroupId: SubgroupId,
    private val result: Result<SubgroupModel, GEError>
) : () -> String {
    override fun invoke(): String {
        return "createSubgroup name = $name, subgroupId = $subgroupId, res = $result"
    }
}
