/*
 * Formats a rename-group call as text: group id, requested name and resulting group or error.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

private class GroupServiceDefaultRenameGroupMessage(
    private val id: GroupId,
    private val newName: String,
    private val result: Result<GroupModel, GEError>,
) : () -> String {
    override fun invoke(): String {
        // The result is labelled group even when it holds an error.
        return "renameGroup: id = $id, newName = $newName, group = $result"
    }
}
