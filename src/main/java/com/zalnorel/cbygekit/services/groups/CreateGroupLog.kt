/*
 * Captures a group-creation request by name and location id together with its result, and produces
 * log text each time the function is invoked.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.services.locations.LocationId
import com.github.michaelbull.result.Result

private class CreateGroupLog(
    private val name: String,
    private val id: LocationId,
    private val result: Result<GroupModel, GEError>
) : () -> String {
    override fun invoke(): String {
        return "createGroup: name = $name, id = $id, group = $result"
    }
}
