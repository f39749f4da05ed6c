/*
 * Builds a getGroup log line from a group id and its model, on invoke.
 */
package com.zalnorel.cbygekit.services.groups

internal class GetGroupLogMessage(
    private val id: GroupId,
    private val model: GroupModel
) : () -> String {
    override operator fun invoke(): String {
        return "getGroup: $id = id, group = $model"
    }
}
