/*
 * Exposes rooms for a location by calling a group service, where each room is a group identified
 * by a location id plus an integer group id. String ids from callers become that pair through
 * toGELocationId and toInt; a roomId that is not an integer makes toInt throw before any service
 * call. One-shot calls return Result values, with successes turned into Room by roomMapper and
 * failures into OneAppError by errorMapper. Flow methods map each emission the same way and
 * rethrow any upstream failure as the mapped error.
 */
package com.selrono.oneapp.data.rooms.ge

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupModel
import com.zalnorel.cbygekit.services.groups.GroupService
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.motionSensor.MotionSensorService
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.selrono.oneapp.data.errors.GEErrorMapper
import com.selrono.oneapp.data.extensions.toGELocationId
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.rooms.Room
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class GERoomDataSource @Inject constructor(
    private val roomService: GroupService,
    private val motionSensorService: MotionSensorService,
    private val roomMapper: GERoomToRoomMapper,
    private val errorMapper: GEErrorMapper
) {
    suspend fun create(locationId: String, name: String): Result<Room, OneAppError> {
        return when (val result = roomService.createGroup(name, locationId.toGELocationId())) {
            is Ok -> Ok(roomMapper.map(result.value))
            is Err -> Err(errorMapper.map(result.error))
        }
    }

    suspend fun fetch(locationId: String, roomId: String): Result<Room, OneAppError> {
        return when (val result = roomService.fetchGroup(GroupId(locationId.toGELocationId(), roomId.toInt()))) {
            is Ok -> Ok(roomMapper.map(result.value))
            is Err -> Err(errorMapper.map(result.error))
        }
    }

    suspend fun fetchAll(locationId: String): Result<List<Room>, OneAppError> {
        return when (val result = roomService.fetchAllGroups(locationId.toGELocationId())) {
            is Ok -> Ok(result.value.map { roomMapper.map(it) })
            is Err -> Err(errorMapper.map(result.error))
        }
    }

    /**
     * Emissions of null from the service are dropped, so the flow stays silent rather than failing
     * while the group is absent.
     */
    fun observe(locationId: String, roomId: String): Flow<Room> {
        return roomService.observeGroup(GroupId(locationId.toGELocationId(), roomId.toInt()))
            .filterNotNull()
            .map { roomMapper.map(it) }
            .catch { throw errorMapper.map(it) }
    }

    fun observeAll(locationId: String): Flow<List<Room>> {
        return roomService.observeAllGroups(locationId.toGELocationId())
            .map { it.map { room -> roomMapper.map(room) } }
            .catch { throw errorMapper.map(it) }
    }

    /**
     * The device is moved to the group's path only after the add succeeds, since andThen skips the
     * move on Err. Errors from either step come back as raw Throwable, not mapped through
     * errorMapper.
     */
    suspend fun addDeviceToRoom(device: DeviceModel, locationId: String, roomId: String): Result<Unit, Throwable> {
        val groupId = GroupId(locationId.toGELocationId(), roomId.toInt())
        return roomService.addDeviceToGroup(groupId, device).andThen {
            motionSensorService.moveDeviceToPath(device.id, device.path, DevicePath.Group(groupId))
        }
    }

    suspend fun rename(locationId: String, roomId: String, name: String): Result<Room, OneAppError> {
        return when (val result = roomService.renameGroup(GroupId(locationId.toGELocationId(), roomId.toInt()), name)) {
            is Ok -> Ok(roomMapper.map(result.value))
            is Err -> Err(errorMapper.map(result.error))
        }
    }

    suspend fun delete(locationId: String, roomId: String): Result<Unit, OneAppError> {
        return when (val result = roomService.deleteGroup(GroupId(locationId.toGELocationId(), roomId.toInt()))) {
            is Ok -> result
            is Err -> Err(errorMapper.map(result.error))
        }
    }

    /**
     * Rooms are keyed by their GroupId, so if two share an id the later one wins.
     * distinctUntilChanged suppresses a new map that equals the previous one, so an unchanged room
     * list does not trigger downstream work.
     */
    internal fun observeRoomMap(locationId: LocationId): Flow<Map<GroupId, GroupModel>> {
        return roomService.observeAllGroups(locationId).map { rooms ->
            rooms.associateBy { room -> room.id }
        }.distinctUntilChanged()
    }
}
