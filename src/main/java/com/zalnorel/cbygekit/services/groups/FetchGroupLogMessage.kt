/*
 * Builds a fetchGroup log line from a group id and a result carrying the group or a GEError,
 * formatted only when invoked.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

internal class FetchGroupLogMessage(
    private val id: GroupId,
    private val result: Result<GroupModel, GEError>
) : () -> String {
    override operator fun invoke(): String {
        return "fetchGroup: $id = id, group = $result"
    }
}
