/*
 * Suspend callback that sends a received group, possibly null, with its id to the debug trace.
 */
package com.zalnorel.cbygekit.services.groups

internal class ObserveGroupAction(val id: GroupId) : suspend (GroupModel?) -> Unit {
    override suspend fun invoke(model: GroupModel?) {
        GroupServiceDefault.trace.d(ObserveGroupLogMessage(id, model))
    }
}
