package com.selrono.oneapp.domain.scenes

/**
 * The schedule is nullable, so a scene may have no schedule.
 */
data class Scene(
    val id: String,
    val name: String,
    val states: List<SceneDeviceState>,
    val schedule: SceneSchedule?
)
