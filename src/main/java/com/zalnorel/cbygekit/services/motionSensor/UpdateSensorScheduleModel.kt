/*
 * Replaces the stored sensor schedules of one group or subgroup, after logging the request and
 * target path.
 */
package com.zalnorel.cbygekit.services.motionSensor

import com.zalnorel.cbygekit.foundation.db.LocationSnapshot
import com.zalnorel.cbygekit.services.devices.model.DevicePath
import com.zalnorel.cbygekit.services.groups.SensorScheduleModel

/**
 * Inserts new sensor schedule into local database
 */
internal suspend fun LocationSnapshot.updateSensorScheduleModel(
    path: DevicePath,
    service: MotionSensorServiceDefault,
    schedules: List<SensorScheduleModel>
) {
    MotionSensorServiceDefault.log.d(MotionSensorServiceDefaultUpdateSensorScheduleModel21(schedules, path))
    // The current record is read from the service's repository and a copy with only
    // sensorSchedules changed is written through the snapshot; other path kinds, or ids not found,
    // leave the snapshot unchanged.
    when (path) {
        is DevicePath.Group -> service.groupRepository.get(path.groupId)?.let { insertGroup(it.copy(sensorSchedules = schedules)) }
        is DevicePath.Subgroup -> service.subgroupRepository.get(path.subgroupId)?.let { insertSubgroup(it.copy(sensorSchedules = schedules)) }
        else -> Unit
    }
}
