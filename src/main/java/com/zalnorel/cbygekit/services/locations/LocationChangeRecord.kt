/*
 * Bundles one location's change with the changes to what it holds, from groups and subgroups to
 * devices, scenes and schedules.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.zalnorel.cbygekit.services.devices.model.UnknownDevice
import com.zalnorel.cbygekit.services.groups.GroupModel
import com.zalnorel.cbygekit.services.groups.SubgroupModel
import com.zalnorel.cbygekit.services.scenes.SceneModel
import com.zalnorel.cbygekit.services.scenes.ScheduleModel

/**
 * Only the location change is required; every other list defaults to empty, so a record can
 * describe a location change alone.
 */
data class LocationChangeRecord(
  val location: Change<LocationModel>,
  val groups: List<Change<GroupModel>> = emptyList(),
  val subgroups: List<Change<SubgroupModel>> = emptyList(),
  val devices: List<Change<DeviceModel>> = emptyList(),
  val unknownDevices: List<Change<UnknownDevice>> = emptyList(),
  val scenes: List<Change<SceneModel>> = emptyList(),
  val schedules: List<Change<ScheduleModel>> = emptyList(),
  val standaloneDevices: List<Change<StandaloneDeviceModel>> = emptyList(),
)
