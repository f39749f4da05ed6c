/*
 * Produces group-creation log text from a name, a GroupId and a result, built lazily on invoke.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

private class CreateGroupResultLog(
    private val name: String,
    private val groupId: GroupId,
    private val result: Result<GroupModel, GEError>
) : () -> String {
    override fun invoke(): String {
        // Prints only the group's locationId, not the whole GroupId.
        return "createGroup: name = $name, id = ${groupId.locationId}, group = $result"
    }
}
