/*
 * Builds the log line for moving a standalone device into a group, joining the target group id
 * with the Unit-or-GEError result.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.github.michaelbull.result.Result

internal class MoveStandaloneDeviceLogMessage(
    private val newGroupId: GroupId,
    private val result: Result<Unit, GEError>
) : () -> String {
    override operator fun invoke(): String {
        return "addStandaloneDeviceToGroup = $newGroupId, res = $result"
    }
}
