package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.foundation.GEErrorCode
import com.zalnorel.cbygekit.foundation.GEManager
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.mapToCompletion
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.DeviceControllerService
import com.zalnorel.cbygekit.services.devices.command.AddDeviceGroupCommand
import com.zalnorel.cbygekit.services.devices.command.RemoveDeviceGroupCommand
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError

/**
 * The controller service is taken as a factory and looked up again on every command, not once at
 * construction.
 */
internal class GroupServiceDefault(
  private val deviceControllerService: () -> DeviceControllerService,
) : GroupService {

  private suspend fun removeMeshGroupFromDevice(
    deviceId: DeviceId,
    groupId: GroupId,
  ): Result<Unit, GEError> {
    // An unknown group id fails with GroupNotFound before any command reaches the device.
    val group =
      getGroup(groupId)
        ?: return Err(GEError(GEErrorCode.GroupNotFound))
    val groupAddress = group.meshAddress
    return removeMeshGroupFromDevice(deviceId, groupAddress)
  }

  private suspend fun removeMeshSubgroupFromDevice(
    deviceId: DeviceId,
    subgroupId: SubgroupId,
  ): Result<Unit, GEError> {
    // An unknown subgroup id fails with SubgroupNotFound; known subgroups are removed through the
    // same mesh-address path as groups.
    val subgroup =
      getSubgroup(subgroupId)
        ?: return Err(GEError(GEErrorCode.SubgroupNotFound))
    val groupAddress = subgroup.meshAddress
    return removeMeshGroupFromDevice(deviceId, groupAddress)
  }

  private suspend fun removeMeshGroupFromDevice(
    deviceId: DeviceId,
    groupAddress: MeshAddress,
  ): Result<Unit, GEError> {
    val deviceController = deviceControllerService().getDeviceController(deviceId)
    val cmd = RemoveDeviceGroupCommand(groupAddress)
    // The device's own error is dropped, so callers only ever see DeviceCommandError.
    return deviceController.sendCommand(cmd).mapError {
      GEError(GEErrorCode.DeviceCommandError)
    }.mapToCompletion()
  }

  private suspend fun addMeshGroupToDevice(
    deviceId: DeviceId,
    params: AddDeviceGroupCommand.Params,
  ): Result<Unit, GEError> {
    val deviceController = deviceControllerService().getDeviceController(deviceId)
    val cmd = AddDeviceGroupCommand(params.groupAddress, params.flag)
    // As with removal, any device failure becomes DeviceCommandError and its detail is lost.
    return deviceController.sendCommand(cmd).mapError {
      GEError(GEErrorCode.DeviceCommandError)
    }
  }

  private companion object {
    val log = Logging.getLogger("GroupService")

    // Logger that only emits when service tracing is enabled in the SDK config
    val trace get() = log.flag(GEManager.sdkConfig.traceServices)
  }
}
