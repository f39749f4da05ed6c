/*
 * Holds one scene's display data, actions and optional schedule, and derives its composite SceneId
 * key and a mesh address from the scene number.
 */
package com.zalnorel.cbygekit.services.scenes

import com.zalnorel.cbygekit.foundation.model.HasId
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.locations.LocationId

data class SceneModel(
    val sceneId: Int,
    val index: Int,
    val locationId: LocationId,
    val name: String,
    val sceneType: SceneType,
    val iconName: String?,
    val isReal: Boolean,
    val showOnHome: Boolean,
    val sceneActions: List<SceneActionModel>,
    val schedule: ScheduleModel?
) : HasId<SceneId> {
    override val id: SceneId = SceneId(locationId, sceneId, index)
    /**
     * toUShort keeps only the low 16 bits, so a sceneId of 65537 gives address 1.
     */
    val meshAddress: MeshAddress = MeshAddress(id.id.toUShort())

    companion object {
        const val DEFAULT_SCENE_NAME_PREFIX = "Scene"
    }
}
