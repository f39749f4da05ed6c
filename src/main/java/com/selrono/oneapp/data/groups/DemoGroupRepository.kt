/*
 * Keeps every demo group in memory in one MutableStateFlow, ignoring locationId and filtering by
 * roomId. The observe methods map that flow, so collectors see later create, delete and rename
 * changes. The fetch methods read a snapshot of the current list.
 */
package com.selrono.oneapp.data.groups

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.extensions.updateItems
import com.selrono.oneapp.data.demo.DemoData
import com.selrono.oneapp.domain.GroupNotFound
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.groups.Group
import com.selrono.oneapp.domain.groups.GroupRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlin.random.Random

/**
 * Demo group repository used for demo mode. Uses static lists of demo data.
 */
@Singleton
class DemoGroupRepository @Inject constructor() : GroupRepository {
    /**
     * Seeded from DEMO_GROUPS; each write replaces the whole list, which gives the derived flows a
     * new emission.
     */
    private val demoGroups = MutableStateFlow(DemoData.Groups.DEMO_GROUPS)

    override fun observeAll(locationId: String, roomId: String) = demoGroupsInRoom(roomId)

    /**
     * A missing id throws GroupNotFound inside the map instead of returning Err, which ends the
     * collector's flow, even when a later delete removes the group.
     */
    override fun observe(locationId: String, roomId: String, groupId: String) =
        demoGroupsInRoom(roomId)
            .map { groups -> groups.firstOrNull { it.id == groupId } ?: throw GroupNotFound() }


    /**
     * Reads the current demoGroups state, so groups created, deleted or renamed through demoGroups
     * appear here.
     */
    override suspend fun fetchAll(locationId: String, roomId: String) =
        Ok(demoGroups.value.filter { it.roomId == roomId })

    /**
     * Matches room and id together, so an id that exists only in another room gives
     * Err(GroupNotFound).
     */
    override suspend fun fetch(locationId: String, roomId: String, groupId: String): Result<Group, OneAppError> {
        val group = demoGroups.value
            .filter { it.roomId == roomId }
            .firstOrNull { it.id == groupId }
            ?: return Err(GroupNotFound())

        return Ok(group)
    }

    /**
     * The new group is appended without a duplicate check, so creating one name twice yields two
     * entries.
     */
    override suspend fun create(name: String, locationId: String, roomId: String): Result<Group, OneAppError> {
        val newGroup = Group(name, name, roomId)
        demoGroups.value = demoGroups.value.plus(newGroup)
        return Ok(newGroup)
    }

    /**
     * Removing an absent group leaves the list unchanged and still returns Ok.
     */
    override suspend fun delete(locationId: String, roomId: String, groupId: String): Result<Unit, OneAppError> {
        demoGroups.value = demoGroups.value.filterNot { it.id == groupId && it.roomId == roomId }
        return Ok(Unit)
    }

    override suspend fun rename(name: String, locationId: String, roomId: String, groupId: String): Result<Group, OneAppError> {
        // Simulated latency: nextLong excludes its upper bound, so the wait is 250 to 999 ms.
        delay(Random.nextLong(250, 1000))

        demoGroups.value = demoGroups.value.updateItems(
            predicate = { it.id == groupId && it.roomId == roomId },
            transform = { group -> group.copy(name = name) }
        )

        // Looked up after the update, so the result carries the new name, or Err(GroupNotFound) if
        // nothing matched.
        val group = demoGroups.value.firstOrNull { it.id == groupId && it.roomId == roomId } ?: return Err(GroupNotFound())
        return Ok(group)
    }

    private fun demoGroupsInRoom(roomId: String) =
        demoGroups.map { groups -> groups.filter { it.roomId == roomId } }
}
