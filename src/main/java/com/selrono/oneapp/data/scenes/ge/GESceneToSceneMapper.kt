/*
 * Flattens one SceneModel into a domain Scene: it builds an id and display name from the scene id
 * and index, maps every action to a device state, and maps the optional schedule.
 */
package com.selrono.oneapp.data.scenes.ge

import com.zalnorel.cbygekit.services.scenes.SceneModel
import com.selrono.oneapp.data.Mapper
import com.selrono.oneapp.domain.scenes.Scene

import javax.inject.Inject

class GESceneToSceneMapper  @Inject  constructor(
    private val actionMapper: GESceneActionModelToDeviceStateMapper,
    private val scheduleMapper: GESceneScheduleToScheduleMapper,
) : Mapper<SceneModel, Scene> {

    override suspend fun map(from: SceneModel): Scene {
        return Scene(
            id = "${from.sceneId}.${from.index}",
            name = if (from.index == 0) from.name else "${from.name} ${from.index}",
            states = from.sceneActions.map { actionMapper.map(it) },
            schedule = from.schedule?.let { scheduleMapper.map(it) }
        )
    }

}
