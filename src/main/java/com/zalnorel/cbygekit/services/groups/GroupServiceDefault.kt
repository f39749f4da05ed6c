package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.services.devices.DeviceControllerService
import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.locations.OperationManager
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

internal class GroupServiceDefault(
  private val locationService: LocationService,
  private val operationManager: OperationManager,
  private val groupRepository: GroupRepository,
  private val subgroupRepository: SubgroupRepository,
  private val deviceService: () -> DeviceService,
  private val deviceControllerService: () -> DeviceControllerService
) : GroupService {
  /**
   * trace is a getter, so the tracing flag is re-read from the SDK config on every access.
   */
  private companion object {
    val log = Logging.getLogger("GroupService")

    // Trace output is only emitted when service tracing is enabled in the SDK config.
    val trace: Logger
      get() = log.flag(GEManager.sdkConfig.traceServices)
  }


  // MARK: - fetchAllGroups

  override suspend fun fetchAllGroups(id: LocationId): Result<List<GroupModel>, GEError> {
    // The repository is read only after the location fetch succeeds; a location error is passed
    // through unchanged and no groups are read.
    val result = when (val loaded = locationService.fetch(id)) {
      is Ok -> {
        val groups = groupRepository.getForLocation(id)
        Ok(groups)
      }
      is Err -> Err(loaded.error)
    }
    trace.d { "fetchAllGroups($id) = $result" }
    return result
  }


  // MARK: - getAllGroups

  override suspend fun getAllGroups(id: LocationId): List<GroupModel> {
    // Unlike fetchAllGroups, this reads the repository directly and never fetches the location
    // first.
    val groups = groupRepository.getForLocation(id)
    trace.d { "getAllGroups($id) = $groups" }
    return groups
  }


  // MARK: - fetchGroup

  override suspend fun fetchGroup(id: GroupId): Result<GroupModel, GEError> {
    // The location is fetched through the group's own locationId, so a location failure takes
    // priority over a missing group.
    val loadedGroup: Result<GroupModel?, GEError> = when (val loaded = locationService.fetch(id.locationId)) {
      is Ok -> {
        val group = groupRepository.get(id)
        Ok(group)
      }
      is Err -> Err(loaded.error)
    }
    // A missing group is reported as an error rather than a null value.
    val result: Result<GroupModel, GEError> = when (loadedGroup) {
      is Ok -> when (val group = loadedGroup.value) {
        null -> Err(GEError(GEErrorCode.GroupNotFound))
        else -> Ok(group)
      }
      is Err -> loadedGroup
    }
    trace.d { "fetchGroup($id) = $result" }
    return result
  }


  // MARK: - getGroup

  override suspend fun getGroup(id: GroupId): GroupModel? {
    // Returns null for a missing group, where fetchGroup returns GroupNotFound.
    val group = groupRepository.get(id)
    trace.d { "getGroup($id) = $group" }
    return group
  }


  // MARK: - observeAllGroups

  override fun observeAllGroups(id: LocationId): Flow<List<GroupModel>> {
    // The trace line runs once per emitted list, and only logs its size.
    return groupRepository
      .observeForLocation(id)
      .onEach { trace.d { "observeAllGroups($id) -> ${it.size} groups" } }
  }


  // MARK: - observeGroup

  override fun observeGroup(id: GroupId): Flow<GroupModel?> {
    return groupRepository
      .observe(id)
      .onEach { trace.d { "observeGroup($id) -> $it" } }
  }

}
