package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.permission.AccessLevel
import com.zalnorel.cbygekit.foundation.permission.Permission
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.locations.LocationService
import com.zalnorel.cbygekit.services.locations.OperationManager
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class GroupServiceDefault(
	internal val locationService: LocationService,
	private val operationManager: OperationManager,
	internal val subgroupRepository: SubgroupRepository
) : GroupService {
	private companion object {
		val log = Logging.getLogger("GroupService")
		/**
		 * A getter rather than a stored value, so the traceServices setting is read again on every
		 * log call and a change to it applies without rebuilding the service.
		 */
		val trace get() = log.flag(GEManager.sdkConfig.traceServices)
	}

	override suspend fun moveStandaloneDeviceToGroup(
		newGroupId: GroupId,
		deviceId: StandaloneDeviceId
	): Result<Unit, GEError> {
		// Every check throws before anything is inserted, so a missing location, denied permission
		// or unknown device leaves the device where it was.
		val result = operationManager.transaction(newGroupId.locationId) {
			val location = locationService.getLocation(newGroupId.locationId).let { model ->
				model ?: throw GEError(GEErrorCode.LocationNotFound)
			}
			if (!AccessLevel.checkPermission(location.accessLevel, Permission.ADD_DEVICE)) {
				val tag = log.tag
				// The message is only built when ERROR is loggable; if formatMessage returns null,
				// nothing is logged.
				if (log.isLoggable(tag, LogLevel.ERROR)) {
					log.formatMessage("Add Device failed - Permission Denied.", null)?.let { message ->
						log.log(LogLevel.ERROR, tag, message, null)
					}
				}
				throw GEError(GEErrorCode.PermissionDenied)
			}

			// find device or throw
			insertStandaloneDevice(
				standaloneDevices[deviceId]?.copy(devicePath = DevicePath.Group(newGroupId))
					?: throw GEError(GEErrorCode.DeviceDoesNotExist)
			)
			// Makes the block's value Unit whatever insertStandaloneDevice returns.
			Unit
		}

		trace.d { "moveStandaloneDeviceToGroup($newGroupId): $result" }
		return result
	}

	override suspend fun fetchSubgroup(id: SubgroupId): Result<SubgroupModel, GEError> {
		// The location is fetched first so the subgroup is read after a refresh; a fetch error is
		// passed through unchanged.
		val result = when (val operationResult = locationService.fetch(id.locationId)) {
			is Ok -> subgroupRepository.get(id)?.let { Ok(it) }
				?: Err(GEError(GEErrorCode.SubgroupNotFound))
			is Err -> Err(operationResult.error)
		}

		trace.d { "fetchSubgroup($id): $result" }
		return result
	}

	/**
	 * Reads the repository only, with no fetch; gives null when the subgroup is absent.
	 */
	override suspend fun getSubgroup(id: SubgroupId): SubgroupModel? {
		val result = subgroupRepository.get(id)
		trace.d { "getSubgroup($id): $result" }
		return result
	}

	override suspend fun fetchAllSubgroups(groupId: GroupId): Result<List<SubgroupModel>, GEError> {
		val result = when (val operationResult = locationService.fetch(groupId.locationId)) {
			is Ok -> Ok(subgroupRepository.getForGroup(groupId))
			is Err -> Err(operationResult.error)
		}

		trace.d { "fetchAllSubgroups($groupId): $result" }
		return result
	}

	override suspend fun fetchAllSubgroups(id: LocationId): Result<List<SubgroupModel>, GEError> {
		val result = when (val operationResult = locationService.fetch(id)) {
			is Ok -> Ok(subgroupRepository.getForLocation(id))
			is Err -> Err(operationResult.error)
		}

		trace.d { "fetchAllSubgroups($id): $result" }
		return result
	}

	override suspend fun getAllSubgroups(groupId: GroupId): List<SubgroupModel> {
		val result = subgroupRepository.getForGroup(groupId)
		trace.d { "getAllSubgroups($groupId): $result" }
		return result
	}

	/**
	 * Logs each emitted list without changing it.
	 */
	override fun observeAllSubgroups(groupId: GroupId): Flow<List<SubgroupModel>> = subgroupRepository
		.observeForGroup(groupId)
		.onEach { subgroups -> trace.d { "observeAllSubgroups($groupId): $subgroups" } }
}
