/*
 * Builds the getSubgroup log line from a subgroup id and its model, formatted when invoked.
 */
package com.zalnorel.cbygekit.services.groups

internal class GetSubgroupLogMessage(
    private val id: SubgroupId,
    private val model: SubgroupModel
) : () -> String {
    override operator fun invoke(): String {
        return "getSubgroup id = $id, subgroup = $model"
    }
}
