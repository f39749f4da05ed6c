/*
 * Builds debug text for an observed scene, whose model may be null.
 */
package com.zalnorel.cbygekit.services.scenes

internal class ObserveSceneLog(private val id: SceneId, private val model: SceneModel?) : () -> String {
    override fun invoke() = "observeScene: id = $id, scene = $model"
}
