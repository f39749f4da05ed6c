/*
 * Builds the observeGroup log line; a null model prints as the word null in the text.
 */
package com.zalnorel.cbygekit.services.groups

internal class ObserveGroupLogMessage(
    private val id: GroupId,
    private val model: GroupModel?
) : () -> String {
    override operator fun invoke(): String {
        return "observeGroup: id = $id, group = $model"
    }
}
