/*
 * Formats a rename-subgroup call as text with subgroup id, requested name and result.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

private class GroupServiceDefaultRenameSubgroupMessage(
    private val id: SubgroupId,
    private val newName: String,
    private val result: Result<SubgroupModel, GEError>,
) : () -> String {
    override fun invoke(): String {
        // Success and error outcomes both print through the res part.
        return "renameSubgroup id = $id, newName = $newName res = $result"
    }
}
